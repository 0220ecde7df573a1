/*
 * Wraps an app.player.Outcome that may be null. empty() always returns the same shared instance,
 * whose value is null.
 */
package app.outcome;

/**
 * The result a game reports to its players; empty while there is none.
 */
public final class Outcome {

  private static final Outcome EMPTY = new Outcome(null);

  public final app.player.Outcome value;

  public Outcome(app.player.Outcome value) {
    this.value = value;
  }

  public static Outcome empty() {
    return EMPTY;
  }

}
