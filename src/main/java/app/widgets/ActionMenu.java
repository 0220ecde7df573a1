/*
 * Holds a menu's title, subtitle and a list of label and action pairs. The list starts empty, and
 * callers add to it directly through the final field.
 */
package app.widgets;

import java.util.ArrayList;
import java.util.List;

public final class ActionMenu {

  public static class ActionItem {

    public final String label;

    public final Runnable action;

    public ActionItem(final String label, final Runnable action) {
      this.label = label;
      this.action = action;
    }
  }

  public final String title;

  public final String subtitle;

  public final List<ActionItem> items;

  public ActionMenu(final String title, final String subtitle) {
    this.items = new ArrayList<>();
    this.title = title;
    this.subtitle = subtitle;
  }
}
