/*
 * Holds what a controller is built with: its texts, its resources and an observable, all in
 * immutable fields.
 */
package app.navigation;

import app.injection.TextSupplier;
import app.observable.Observable;

/**
 * A navigation controller: its texts, its resources and the value it watches.
 */
public class Controller {
  public final TextSupplier texts;
  public final Resources resources;
  /**
   * The observable's value type is left open.
   */
  public final Observable<?> observable;

  public Controller(TextSupplier texts, Resources resources, Observable<?> observable) {
    this.texts = texts;
    this.resources = resources;
    this.observable = observable;
  }
}
