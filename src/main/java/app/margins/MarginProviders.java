/*
 * Groups the margin supplier contract with the type it answers; the private constructor keeps the
 * outer class from being instantiated.
 */
package app.margins;

import app.geometry.Margin;

/** The world margins kept free for the banner (WorldMarginProvider). */
public final class MarginProviders {
    private MarginProviders() {
    }

    /** Supplies the current margins. */
    public interface MarginSupplier {
        Margins margins();
    }

    /** The margins a supplier answers. */
    public static final class Margins {
        public final Margin margin;

        /**
         * The single Margin is final, so a Margins cannot be changed after it is built.
         */
        public Margins(Margin margin) {
            this.margin = margin;
        }
    }
}
