package com.rensalix.serializable.tile;

/**
 * A place on a board.
 */
public interface Coordinate {
}
