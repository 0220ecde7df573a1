/*
 * Contract for analytics output: named events under a category, optionally with a numeric value, a
 * text label or string parameters, plus screen views and exceptions.
 */
package app.analytics;

import java.util.Map;

public interface AnalyticsLogger {
	void logEvent(String category, String event);

	void logEventWithValue(String category, String event, long value);

	void logEventWithLabel(String category, String event, String label);

	void logScreenView(String screenName);

	void logEventWithParams(String category, String event, Map<String, String> params);

	void logException(String tag, Exception exception);
}
