package app.store;

/**
 * The UI layout under the name the game's provider gives it.
 */
public class Rewards extends app.layout.UiLayout {
}
