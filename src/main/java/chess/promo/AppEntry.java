/*
 * Holds a promoted app's display name and package name, both fixed at construction.
 */
package chess.promo;

/**
 * A promoted app: its name and its package.
 */
public class AppEntry {
  public final String name;
  public final String packageName;

  public AppEntry(String name, String packageName) {
    this.name = name;
    this.packageName = packageName;
  }
}
