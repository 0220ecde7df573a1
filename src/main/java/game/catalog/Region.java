/*
 * The markets a build targets; only WORLDWIDE leaves the bundle key without a suffix.
 */
package game.catalog;

/** The market a catalog entry is built for. */
public enum Region {
  WORLDWIDE, AMERICAN, BRAZILIAN, CHINESE, DUTCH, FRENCH, GERMAN, ITALIAN, RUSSIAN, SPANISH, THAI,
  VIETNAMESE
}
