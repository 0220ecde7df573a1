/*
 * Formats the two stats labels for wins against the computer as fixed English text; the difficulty
 * wording comes from the configurator, so changes there show up here.
 */
package app.stats;

import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;

/**
 * The messages of a win against the computer: the number of such wins, and the difficulty beaten.
 */
public class WinMessages implements StatsLabelFormatter {
  public final AIDifficultyRenderingConfigurator configurator;

  public WinMessages(AIDifficultyRenderingConfigurator configurator) {
    this.configurator = configurator;
  }

  @Override
  public String formatCount(int count) {
    // For example, 3 gives "Games won against the computer: 3".
    return "Games won against the computer: " + count;
  }

  @Override
  public String formatDifficulty(AIDifficulty difficulty) {
    return "Won at " + configurator.getDescription(difficulty);
  }
}
