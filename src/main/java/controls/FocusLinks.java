/*
 * Sets the directional focus targets of widgets from their order in a list. Each method first
 * keeps only the items that are Selectable and have navigation links, then writes targets into
 * those links, and any target a method does not set stays as it was. arrange and alignRows link
 * neighbours along one axis, while chain links every item of one group to the whole other group.
 */
package controls;

import app.focus.NavigationLinks;
import app.focus.Selectable;

import java.util.ArrayList;
import java.util.List;

/**
 * Links the focus neighbours of widgets laid out together: a row (west/east), a column
 * (north/south), or one group above another. Items that focus cannot reach are passed over; wrap
 * links the two ends of a row or column.
 */
public final class FocusLinks {
  private FocusLinks() {
  }

  /**
   * Drops the items focus cannot use, meaning non-Selectable objects and those whose links are
   * null, so the index arithmetic below sees only linkable widgets.
   */
  private static List<Selectable> selectables(List<?> items) {
    List<Selectable> result = new ArrayList<>();
    for (Object item : items) {
      if (item instanceof Selectable && ((Selectable) item).getNavigationLinks() != null) {
        result.add((Selectable) item);
      }
    }
    return result;
  }

  /**
   * Wraps one target in a fresh list, so no two items share a target list.
   */
  private static List<Selectable> one(Selectable s) {
    List<Selectable> list = new ArrayList<>();
    list.add(s);
    return list;
  }

  /** A row: each item's east is the next one, its west the one before. */
  public static void arrange(List<?> items, boolean wrap) {
    List<Selectable> row = selectables(items);
    int n = row.size();
    for (int i = 0; i < n; i++) {
      NavigationLinks links = row.get(i).getNavigationLinks();
      // With three items and no wrap, item 0 gets east 1, item 1 gets east 2 and item 2 gets no
      // east. With wrap, item 2's east is (2+1)%3 = 0. A single item never links to itself,
      // because wrap needs n > 1.
      if (i + 1 < n || (wrap && n > 1)) {
        links.eastTargets = one(row.get((i + 1) % n));
      }
      if (i > 0 || (wrap && n > 1)) {
        // Adding n before the modulo keeps the index non-negative: for i = 0 and n = 3 the west
        // target is (0+3-1)%3 = 2.
        links.westTargets = one(row.get((i + n - 1) % n));
      }
    }
  }

  /** A column: each item's south is the next one, its north the one before. */
  public static void alignRows(List<?> items, boolean wrap) {
    List<Selectable> column = selectables(items);
    int n = column.size();
    for (int i = 0; i < n; i++) {
      NavigationLinks links = column.get(i).getNavigationLinks();
      if (i + 1 < n || (wrap && n > 1)) {
        links.southTargets = one(column.get((i + 1) % n));
      }
      if (i > 0 || (wrap && n > 1)) {
        links.northTargets = one(column.get((i + n - 1) % n));
      }
    }
  }

  /** One group above another: going south from the upper reaches the lower, and back north. */
  public static void chain(List<?> upper, List<?> lower) {
    List<Selectable> up = selectables(upper);
    List<Selectable> down = selectables(lower);
    for (Selectable s : up) {
      // Every upper item gets the same list instance as its south targets, so a later change to
      // that list reaches all of them.
      s.getNavigationLinks().southTargets = down;
    }
    for (Selectable s : down) {
      s.getNavigationLinks().northTargets = up;
    }
  }
}
