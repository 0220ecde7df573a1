/*
 * Holds the difficulty levels on offer, weakest first; the list is stored as it is given.
 */
package ai;

import com.rensalix.serializable.settings.AIDifficulty;

import java.util.List;

/**
 * The computer opponents this edition offers, weakest first.
 */
public final class DifficultyLevels {
  public final List<AIDifficulty> difficulties;

  public DifficultyLevels(List<AIDifficulty> difficulties) {
    this.difficulties = difficulties;
  }
}
