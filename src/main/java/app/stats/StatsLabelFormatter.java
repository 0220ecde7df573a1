/*
 * Turns a win count or a difficulty into a message; the listener shows nothing for a null result.
 */
package app.stats;

import com.rensalix.serializable.settings.AIDifficulty;

public interface StatsLabelFormatter {
    String formatCount(int count);

    String formatDifficulty(AIDifficulty difficulty);
}
