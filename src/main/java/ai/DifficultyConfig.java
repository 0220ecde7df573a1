/*
 * Numbers per difficulty that the engine factory reads to build the computer: depth, thinking
 * seconds, mistake percentage and depth cap.
 */
package ai;

import com.rensalix.serializable.settings.AIDifficulty;

/** The computer's settings for each level. */
public interface DifficultyConfig {
  int getSearchDepth(AIDifficulty difficulty);

  int getRandomness(AIDifficulty difficulty);

  int getMistakeChance(AIDifficulty difficulty);

  int getDepthCap(AIDifficulty difficulty);
}
