package com.rensalix.serializable.state;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;

import java.io.Serializable;
import java.util.List;

/**
 * A saved game: its settings, the clocks, the board's dimension, the moves played (kept as a list,
 * or packed in the extra moves text), and the game's id.
 */
public final class TwoPlayerBoardGameState<COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove>
    implements Serializable {

  private final TwoPlayerBoardGameSettings gameSettings;
  private final TwoPlayerImmutableTimeProfile timeProfile;
  private final DIM dimension;
  private final List<MOVE> moves;
  private final String id;
  private final String extraMovesInfo;

  public TwoPlayerBoardGameState(TwoPlayerBoardGameSettings gameSettings, TwoPlayerImmutableTimeProfile timeProfile,
      DIM dimension, List<MOVE> moves, String id, String extraMovesInfo) {
    this.gameSettings = gameSettings;
    this.timeProfile = timeProfile;
    this.dimension = dimension;
    this.moves = moves;
    this.id = id;
    this.extraMovesInfo = extraMovesInfo;
  }

  public TwoPlayerBoardGameSettings getGameSettings() {
    return gameSettings;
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
