package app.widgets;

/** The widget set that DefaultProviderSwitch index 0 passes through. */
public final class WidgetSet {
}
