/*
 * A single-method source of text; EmptyTextSupplier returns the empty string.
 */
package app.injection;

public interface TextSupplier {

    String text();

}
