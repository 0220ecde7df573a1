/*
 * Pairs the set of display flags that are on with the dispatcher that change events go to.
 */
package app.menu;

import app.events.Event;
import app.events.EventDispatcher;

import java.util.Set;

/**
 * The display flags that are on (such as "GameKidMode"), and the bus their changes go to.
 */
public class ThemeSource {
  /**
   * A flag counts as on exactly when its name is in this set.
   */
  public final Set<String> flags;
  public final EventDispatcher<Event> dispatcher;

  public ThemeSource(Set<String> flags, EventDispatcher<Event> dispatcher) {
    this.flags = flags;
    this.dispatcher = dispatcher;
  }
}
