/*
 * The fixed list of checkers rule sets that a GameConfig can name.
 */
package game.catalog;

/** The checkers rules a catalog entry plays. */
public enum CheckerVariant {
  CHECKERS_WW, CHECKERS_AMERICAN, CHECKERS_BRAZILIAN, CHECKERS_GERMAN, CHECKERS_INTL,
  CHECKERS_ITALIAN, CHECKERS_SPANISH, CHECKERS_THAI
}
