/*
 * Builds a scene2d Table that flows actors into rows. The column count comes from how many cells
 * fit the width, and each cell stretches so the columns share the width evenly.
 */
package layout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.List;

/**
 * Lays widgets out in a table: as many cells to a row as fit the width, each cell at least
 * cellSize wide and cellSize high, so a narrow panel gets one column.
 */
public final class Flow {
  public static final float GAP = 10;

  private Flow() {
  }

  /** How many cells of a size, with gaps between them, fit a length: at least one. */
  public static final class Sizing {
    public final int count;

    public Sizing(int count) {
      this.count = count;
    }
  }

  public static Sizing sizing(float total, float cell, float gap) {
    // Every cell except the last needs cell plus gap, so adding one gap to total counts n cells
    // with n-1 gaps; e.g. total 330, cell 100, gap 10 gives 340/110 = 3.
    return new Sizing(Math.max(1, (int) ((total + gap) / (cell + gap))));
  }

  public static Table layout(float width, float cellSize, List<? extends Actor> actors) {
    Table table = new Table();
    // Capped at the actor count so that a few actors leave no empty columns, and kept at 1 or more
    // even for an empty list, so the division below never divides by zero.
    int columns = Math.max(1, Math.min(actors.size(), sizing(width, cellSize, GAP).count));
    // E.g. width 330, cellSize 100 and three columns give (330 - 20) / 3 ≈ 103.3; a cell never
    // drops below cellSize, so a width that is too narrow overflows instead.
    float cellWidth = Math.max(cellSize, (width - GAP * (columns - 1)) / columns);
    int index = 0;
    for (Actor actor : actors) {
      // A new row with a gap above it starts at every multiple of columns after the first actor.
      if (index > 0 && index % columns == 0) {
        table.row().padTop(GAP);
      }
      // The first cell of each row has no left padding, so gaps fall only between cells.
      table.add(actor).prefWidth(cellWidth).prefHeight(cellSize).padLeft(index % columns == 0 ? 0 : GAP);
      index++;
    }
    return table;
  }

  /** A landscape screen, where the board and a side panel stand side by side. */
  public static boolean isWide() {
    // Compares the current size in pixels, so a square screen does not count as wide.
    return Gdx.graphics.getWidth() > Gdx.graphics.getHeight();
  }
}
