package app.widgets;

/**
 * Supplies one int on demand; WidgetFactory holds one, and rows read it as their button width.
 */
public interface ValueProvider {

  int value();

  /** The width of a row's button (Row.addActorRow): the one int this supplies. */
  default int getButtonWidth() {
    return value();
  }
}
