/*
 * Accepts a piece type only when the assets are not locked, the current settings are TWO_PLAYER
 * and the piece belongs to the SECOND side. Settings are read on each test call, so a change of
 * mode takes effect at once.
 */
package app.di;

import com.rensalix.serializable.antichess.models.AntichessPieceType;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.side.GameSide;

import chess.promo.Assets;
import filter.PieceFilter;
import settings.GameSettingsProvider;

public final class SecondSidePieceFilter implements PieceFilter<AntichessPieceType> {
  public final Assets state;
  public final GameSettingsProvider settingsHolder;

  public SecondSidePieceFilter(Assets state, GameSettingsProvider settingsHolder) {
    this.state = state;
    this.settingsHolder = settingsHolder;
  }

  @Override
  public boolean test(AntichessPieceType pieceType) {
    return !state.isLocked() && settingsHolder.getSettings().getType() == GameSettingsType.TWO_PLAYER &&
      pieceType.getSide() == GameSide.SECOND;
  }
}
