package app.store;

/**
 * The layout config under the name the game's provider gives it.
 */
public class PurchaseSource extends app.layout.LayoutConfig {
}
