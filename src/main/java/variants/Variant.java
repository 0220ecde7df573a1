/*
 * Mutable holder of a variant's name, public and unchecked.
 */
package variants;

/** A variant as the evaluation names it: its name ("chess" takes the lazy exits). */
public class Variant {
  public String name = "";
}
