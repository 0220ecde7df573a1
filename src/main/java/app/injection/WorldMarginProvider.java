/*
 * Computes screen margins in pixels from the Activity's display density, but only when the Assets
 * report enabled; otherwise every side is zero. It logs the density, then scales the fixed values
 * 48 and 27 by it.
 */
package app.injection;

import java.util.Objects;

import app.geometry.Margin;
import logging.LogWriter;
import logging.LogWriterFactory;
import app.margins.MarginProviders;
import chess.promo.Assets;

public final class WorldMarginProvider implements MarginProviders.MarginSupplier {
    public final Shift shift;
    public final LogWriterFactory logger;
    public final Assets assets;

    public WorldMarginProvider(Shift shift, LogWriterFactory logger, Assets assets) {
        this.shift = shift;
        this.logger = logger;
        this.assets = assets;
    }

    @Override
    public final MarginProviders.Margins margins() {
        final Shift shift = WorldMarginProvider.this.shift;
        final LogWriterFactory logger = WorldMarginProvider.this.logger;
        final Assets assets = WorldMarginProvider.this.assets;
        Objects.requireNonNull(shift);

        ((LogWriter) logger.getLogger(Shift.class)).write(
                "Calculate WorldPxMargin: Density " + shift.activity.getResources().getDisplayMetrics().density,
                new Object[0]
        );
        final int portraitMargin = 48;
        final int landscapeMargin = 27;
        // The int cast truncates the product: at density 2.625, 48 gives 126 and 27 gives 70 (from
        // 70.875).
        final int portrait = (int) (portraitMargin * shift.activity.getResources().getDisplayMetrics().density);
        final int landscape = (int) (landscapeMargin * shift.activity.getResources().getDisplayMetrics().density);

        // Margin receives the landscape value for its first two sides and the portrait value for
        // its last two; at density 2.0 that is 54, 54, 96, 96.
        return new MarginProviders.Margins(assets.isEnabled()
                ? new Margin(landscape, landscape, portrait, portrait)
                : new Margin(0f, 0f, 0f, 0f)
        );
    }
}
