/*
 * A TextSupplier whose text is the empty string on every call.
 */
package app.injection;

public class EmptyTextSupplier implements TextSupplier {

    @Override
    public String text() {
        return "";
    }
}
