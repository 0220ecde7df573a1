package app.widgets;

/**
 * Supplies one int on demand; WidgetFactory stores one but does not call it.
 */
public interface ValueProvider {

  int value();
}
