/*
 * Carries one game's saved state as public mutable fields, so a reflection-based writer such as
 * the libGDX Json translator can read and fill them; the getters return those fields directly,
 * with no copy. The type parameters tie the dimension to its coordinate type and fix the move type
 * held in moves. Java serialization also needs the values placed in the fields to be serializable.
 */
package com.rensalix.serializable.state;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;

import java.util.List;

/**
 * A saved game: its settings, the clocks, the board's dimension, the moves played (or, packed, in
 * extraMovesInfo) and the game's id.
 */
public class TwoPlayerBoardGameState<COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove>
    implements java.io.Serializable {
  public TwoPlayerBoardGameSettings settings;
  public TwoPlayerImmutableTimeProfile timeProfile;
  public DIM dimension;
  public List<MOVE> moves;
  public String id;
  public String extraMovesInfo;

  /** For readers that fill the fields. */
  public TwoPlayerBoardGameState() {
  }

  public TwoPlayerBoardGameState(TwoPlayerBoardGameSettings settings, TwoPlayerImmutableTimeProfile timeProfile, DIM dimension,
      List<MOVE> moves, String id, String extraMovesInfo) {
    this.settings = settings;
    this.timeProfile = timeProfile;
    this.dimension = dimension;
    // The list is kept as passed, so changes the caller makes to it later show in this state.
    this.moves = moves;
    this.id = id;
    this.extraMovesInfo = extraMovesInfo;
  }

  public TwoPlayerBoardGameSettings getGameSettings() {
    return settings;
  }

  public TwoPlayerImmutableTimeProfile getTimeProfile() {
    return timeProfile;
  }

  public DIM getDimension() {
    return dimension;
  }

  public List<MOVE> getMoves() {
    return moves;
  }

  public String getId() {
    return id;
  }

  public String getExtraMovesInfo() {
    return extraMovesInfo;
  }
}
