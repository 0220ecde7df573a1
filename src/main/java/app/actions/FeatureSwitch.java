/*
 * On/off flag fixed at construction; isEnabled returns the stored value.
 */
package app.actions;

/**
 * One feature of the screen turned on or off by the build (board input, focus navigation).
 */
public final class FeatureSwitch {
	public final boolean enabled;

	public FeatureSwitch(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
