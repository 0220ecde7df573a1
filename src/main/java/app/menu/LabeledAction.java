package app.menu;

public final class LabeledAction {
    /**
     * Creates a new {@code LabeledAction} instance.
     *
     * @param label  the label string
     * @param action the action runnable
     */
    public LabeledAction(final String label, final Runnable action) {
      // This form always leaves the action disabled. Use the three-argument constructor to enable
      // it.
      this.label = label; this.action = action; this.enabled = false;
    }

    public LabeledAction(final String label, final Runnable action, final boolean enabled) {
      this.label = label; this.action = action; this.enabled = enabled;
    }

    /**
     * The label string.
     */
		public final String label;

    /**
     * The action runnable.
     */
		public final Runnable action;

    /**
     * The enabled flag.
     */
		public final boolean enabled;
	}
