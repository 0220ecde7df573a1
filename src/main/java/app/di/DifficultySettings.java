/*
 * Tunes the AI per difficulty. Each value is picked from a list of five by AIDifficulty.get,
 * except the depth cap, which is 1000 for VERY_EASY and 14 for every other level.
 */
package app.di;

import com.rensalix.serializable.settings.AIDifficulty;

import ai.DifficultyConfig;

public class DifficultySettings implements DifficultyConfig {
  public DifficultySettings(AppComponent component) {
  }

  @Override
  public int getSearchDepth(AIDifficulty difficulty) {
    return AIDifficulty.get(difficulty, 1000, 10, 4, 1, 0);
  }

  @Override
  public int getRandomness(AIDifficulty difficulty) {
    return AIDifficulty.get(difficulty, 1, 1, 3, 5, 7);
  }

  @Override
  public int getMistakeChance(AIDifficulty difficulty) {
    return AIDifficulty.get(difficulty, 99, 70, 50, 10, 0);
  }

  @Override
  public int getDepthCap(AIDifficulty difficulty) {
    return difficulty == AIDifficulty.VERY_EASY ? 1000 : 14;
  }
}
