/*
 * A static-only helper with a private constructor, which wraps Flow.layout and packs the resulting
 * table.
 */
package app.helpers;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.List;

import layout.Flow;

/**
 * Lays widgets out in a grid as wide as given (layout.Flow.layout) and packs it.
 */
public final class LayoutHelper {

  private LayoutHelper() {
  }

  public static Table grid(float width, float cellSize, List<? extends Actor> actors) {
    Table table = Flow.layout(width, cellSize, actors);
    // pack sizes the table to its preferred size, so callers can read that size at once.
    table.pack();
    return table;
  }
}
