/*
 * Gives a board's cell count and iteration over every coordinate.
 */
package com.rensalix.serializable.tile;

/**
 * A board's size; iterates over its coordinates.
 */
public interface DimensionType<C extends Coordinate> extends Iterable<C> {

  int getSize();

}
