/*
 * Returns a boxed Long so that a missing id can come back as null.
 */
package scheduling;

/** Finds the current value under an id, or null when there is none. */
public interface Lookup {
  Long find(String id);
}
