/*
 * Builds and shows an ActionMenu whose title is the points gained and whose text is the level
 * change, and wires its only button to the follow-up task.
 */
package app.stats;

import navigation.NavigationHost;
import app.observable.Observable;
import app.widgets.ActionMenu;
import progress.ProgressLevel;

/**
 * The progress popup: after a game it shows the points won and the level reached (or kept) on the
 * navigator's menu; its button closes it and runs the follow-up task, if any. With no points to
 * show, the follow-up runs at once.
 */
public class ProgressPopup {
  public final Observable<NavigationHost> navigator;
  public ActionMenu shown;

  public ProgressPopup(Observable<NavigationHost> navigator) {
    this.navigator = navigator;
  }

  public void show(long span, NamedLevel end, ProgressLevel start, Runnable then) {
    // A null follow-up becomes a no-op, so both the early exit and the OK button can call run
    // unconditionally.
    Runnable next = then != null ? then : () -> { };
    // Zero or negative points skip the popup, so a span of 0 runs the follow-up at once and shows
    // nothing.
    if (span <= 0) {
      next.run();
      return;
    }
    // start must not be null. With an end level the text reads, for example, "Bronze > Silver";
    // with a null end only the start's name is shown.
    String level = end != null ? start.getName() + " > " + end.getName() : start.getName();
    ActionMenu menu = new ActionMenu("+" + span, level);
    menu.items.add(new ActionMenu.ActionItem("OK", next));
    // Keeps the last menu shown; a later call replaces it.
    shown = menu;
    // The navigator's value is read now, so the host current at show time gets the menu.
    navigator.getValue().showMenu(menu);
  }
}
