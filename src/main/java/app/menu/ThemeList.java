/*
 * Holds the board theme options that ThemeSelectionScreen offers. Each ThemeItem's name serves as
 * both its suffix and its label, and its cost is reported as the rating.
 */
package app.menu;

import java.util.List;

public class ThemeList {
  public final List<ThemeItem> items;

  public ThemeList(List<ThemeItem> items) {
    this.items = items;
  }

  public static class ThemeItem implements PieceSetItem {
    public final String name;
    public final int cost;
    public final String label;

    public ThemeItem(String name, int cost) {
      this.name = name;
      this.cost = cost;
      this.label = name;
    }

    @Override
    public String getSuffix() {
      return this.name;
    }

    @Override
    public int getRating() {
      return this.cost;
    }
  }
}
