/*
 * Describes a move by its start and end cells and an onboard flag.
 */
package com.rensalix.serializable.move;

import com.rensalix.serializable.tile.Cell;

/**
 * A move from one cell to another.
 */
public interface ChessBasedPieceMove extends PieceMove {

  Cell getFromCell();

  Cell getToCell();

  boolean isOnboardMove();

}
