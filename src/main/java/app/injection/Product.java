package app.injection;

/**
 * A product of the store (the coin wallet and the screen actions hold the current one).
 */
public interface Product {
}
