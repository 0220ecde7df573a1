/*
 * Turns a difficulty into the text shown for it.
 */
package com.rensalix.serializable.settings;

/**
 * How a difficulty is described to the player.
 */
public interface AIDifficultyRenderingConfigurator {
  String getDescription(AIDifficulty difficulty);
}
