/*
 * Holds one rule constant, whose name is what the settings store.
 */
package com.rensalix.serializable.settings;

/** The Gomoku rule a board is played with; stored by name in the custom settings. */
public enum GomokuRuleConfig {
  FREE_GOMOKU_5
}
