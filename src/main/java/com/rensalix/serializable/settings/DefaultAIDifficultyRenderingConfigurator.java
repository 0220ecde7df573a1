/*
 * Delegates the description to the difficulty's own star description, adding nothing of its own.
 */
package com.rensalix.serializable.settings;

/**
 * Describes a difficulty by its stars.
 */
public class DefaultAIDifficultyRenderingConfigurator implements AIDifficultyRenderingConfigurator {
  @Override
  public String getDescription(AIDifficulty difficulty) {
    return difficulty.getStarDescription();
  }
}
