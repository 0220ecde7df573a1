package app.menu;

/**
 * The filter that leaves every item as it is.
 */
public class IdentityFilter {
}
