package com.rensalix.serializable.timecontrol;

/**
 * A time profile of a two-player game.
 */
public interface TwoPlayerTimeProfile extends TimeProfile {
}
