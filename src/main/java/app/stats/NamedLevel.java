/*
 * Gives a level its display name; ProgressPopup writes it after the start level's name.
 */
package app.stats;

/**
 * A level reached on the progress scale, as the progress popup shows it.
 */
public interface NamedLevel {
  String getName();
}
