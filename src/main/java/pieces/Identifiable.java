/*
 * Small ids, plus a factory interface that turns an id back into the enum constant, for storing
 * and restoring values.
 */
package pieces;

/**
 * Something with a small, stable id.
 */
public interface Identifiable {

  int getId();

  /**
   * Gives the constant of an enum by its id.
   */
  interface EnumFactory<T extends Identifiable> {

    T create(int id);

  }

}
