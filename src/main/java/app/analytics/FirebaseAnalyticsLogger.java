/*
 * Sends each analytics call both to a log writer and to Firebase Analytics, catching
 * RuntimeException around the Firebase work so that analytics failures do not reach callers. The
 * constructor gets the Firebase instance, leaving the field null if that throws. It then tags the
 * user with app_type (instant or installed) and ui_mode (tv or mobile). Event methods store the
 * category under item_category and the event name under item_name, and reuse the event name as the
 * Firebase event name. Only logScreenView tests the instance for null. In the other methods a null
 * instance throws NullPointerException, which their catch absorbs.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.instantapps.InstantApps;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import logging.LogWriter;
import logging.Logger;
import logging.LogWriterFactory;

import chess.promo.Assets;

public final class FirebaseAnalyticsLogger implements AnalyticsLogger {
	public final Logger logger;
	public final Activity activity;
	public final FirebaseAnalytics firebaseAnalytics;

	public FirebaseAnalyticsLogger(LogWriterFactory loggerFactory, Activity activity, Assets device) {
		logger = loggerFactory.getLogger(FirebaseAnalyticsLogger.class);
		this.activity = activity;
		// Stays null if getInstance throws, so the field is final but may be null.
		FirebaseAnalytics instance = null;
		try {
			instance = FirebaseAnalytics.getInstance(activity);
		}
		catch (RuntimeException e) {
			// ignored
		}
		firebaseAnalytics = instance;

		// If the instance is null, the first setUserProperty throws NullPointerException, which is
		// caught below, so neither user property is set.
		try {
			if (InstantApps.isInstantApp(activity)) {
				firebaseAnalytics.setUserProperty("app_type", "instant");
			}
			else {
				firebaseAnalytics.setUserProperty("app_type", "installed");
			}

			// Only this boolean chooses between "tv" and "mobile"; no other mode is reported.
			if (device.isTv()) {
				firebaseAnalytics.setUserProperty("ui_mode", "tv");
			}
			else {
				firebaseAnalytics.setUserProperty("ui_mode", "mobile");
			}
		}
		catch (RuntimeException e) {
			e.getMessage();
		}
	}

	@Override
	public void logEventWithParams(String category, String event, Map<String, String> params) {
		((LogWriter) logger).log("Log category = %s, event = %s, params = %s", new Object[] {category, event, params});
		try {
			Bundle bundle = new Bundle();
			bundle.putString("item_category", category);
			bundle.putString("item_name", event);

			// Params go in after the fixed keys, so a params key named item_category or item_name
			// replaces those values in the bundle.
			for (Map.Entry<String, String> entry : params.entrySet()) {
				bundle.putString(entry.getKey(), entry.getValue());
			}

			firebaseAnalytics.logEvent(event, bundle);
		}
		catch (RuntimeException e) {
			e.getMessage();
		}
	}

	@Override
	public void logEvent(String category, String event) {
		((LogWriter) logger).log("Log category = %s, event = %s", new Object[] {category, event});
		try {
			Bundle bundle = new Bundle();
			bundle.putString("item_category", category);
			bundle.putString("item_name", event);
			firebaseAnalytics.logEvent(event, bundle);
		}
		catch (RuntimeException e) {
			e.getMessage();
		}
	}

	@Override
	public void logException(String event, Exception exception) {
		// Exceptions go only to the log writer, not to Firebase. A null exception makes getMessage
		// throw NullPointerException, which the catch absorbs.
		try {
			((LogWriter) logger).log("Log exception: tag = %s message = %s", new Object[] {event, exception.getMessage()});
		}
		catch (RuntimeException e) {
			e.getMessage();
		}
	}

	@Override
	public void logEventWithLabel(String category, String event, String label) {
		((LogWriter) logger).log("Log category = %s, event = %s, label = %s", new Object[] {category, event, label});
		try {
			Bundle bundle = new Bundle();
			bundle.putString("item_category", category);
			bundle.putString("item_name", event);
			// The label is stored under "content"; a null label is put into the bundle as is.
			bundle.putString("content", label);
			firebaseAnalytics.logEvent(event, bundle);
		}
		catch (RuntimeException e) {
			e.getMessage();
		}
	}

	@Override
	public void logEventWithValue(String category, String event, long value) {
		((LogWriter) logger).log("Log category = %s, event = %s, value = %d", new Object[] {category, event, value});
		try {
			Bundle bundle = new Bundle();
			bundle.putString("item_category", category);
			bundle.putString("item_name", event);
			// Stored as a long under "value", so callers passing an int are widened.
			bundle.putLong("value", value);
			firebaseAnalytics.logEvent(event, bundle);
		}
		catch (RuntimeException e) {
			e.getMessage();
		}
	}

	@Override
	public void logScreenView(String screenName) {
		try {
			((LogWriter) logger).log("Log screen view: screen = %s", new Object[] {screenName});
			// The instance is null when getInstance failed in the constructor.
			if (firebaseAnalytics != null) {
				firebaseAnalytics.setCurrentScreen(activity, screenName, null);
			}
		}
		catch (RuntimeException e) {
			e.getMessage();
		}
	}
}
