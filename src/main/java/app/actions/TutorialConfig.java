/*
 * Two fixed flags: whether a tutorial exists, and whether it opens by itself on the first start.
 */
package app.actions;

/**
 * Whether the game has a tutorial, and whether it opens by itself on the first start.
 */
public final class TutorialConfig {
	public final boolean enabled;
	public final boolean showOnStart;

	public TutorialConfig(boolean enabled, boolean showOnStart) {
		this.enabled = enabled;
		this.showOnStart = showOnStart;
	}
}
