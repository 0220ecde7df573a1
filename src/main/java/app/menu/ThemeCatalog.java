/*
 * Lists the background entries on offer. Each entry is a PieceSetItem whose suffix is its name and
 * whose rating is its cost.
 */
package app.menu;

import chess.promo.Assets;
import chess.promo.Toggle;

import java.util.List;

/**
 * The backgrounds on offer, each an image "<name>.jpg" with its price in coins.
 */
public class ThemeCatalog {
  public final List<Entry> entries;

  public ThemeCatalog(List<Entry> entries) {
    this.entries = entries;
  }

  public static class Entry implements PieceSetItem {
    public final String name;
    /**
     * The price in coins, which is also what getRating returns.
     */
    public final int cost;

    public Entry(String name, int cost) {
      this.name = name;
      this.cost = cost;
    }

    @Override
    public String getSuffix() {
      return name;
    }

    @Override
    public int getRating() {
      return cost;
    }

    /**
     * The path is built from the name alone; for example, the entry "oak" gives "oak.jpg".
     */
    public static String getTexturePath(Entry entry, Assets assets, Toggle toggle) {
      return entry.name + ".jpg";
    }
  }
}
