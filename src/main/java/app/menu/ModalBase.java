/*
 * Abstract screen type that adds nothing to BaseScreen and serves only as a shared supertype.
 */
package app.menu;

public abstract class ModalBase extends BaseScreen {
}
