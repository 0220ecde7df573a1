package app.navigation;

/**
 * The resources a navigation controller is built with.
 */
public class Resources {
}
