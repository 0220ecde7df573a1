/*
 * Lists the three ways players can be matched for a game.
 */
package com.rensalix.serializable.settings;

/**
 * Who plays a game: one person against the computer, two people on one device, or online.
 */
public enum GameSettingsType {
  ONE_PLAYER,
  TWO_PLAYER,
  NETWORK
}
