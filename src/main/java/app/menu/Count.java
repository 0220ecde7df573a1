/*
 * Immutable int holder; MainMenu adds its last header button only when value is 3.
 */
package app.menu;

public final class Count {
  public final int value;
  public Count(int value) {
    this.value = value;
  }
}
