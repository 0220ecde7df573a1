/*
 * Each get wraps the current result of paramsProvider in an AiPlayerFactory. That factory then
 * reuses those parameters for every player it creates.
 */
package app.di;

import com.rensalix.serializable.antichess.models.AntichessPieceMove;

import app.player.AiPlayer;
import javax.inject.Provider;

/**
 * Fetches the AI player parameters on every get and wraps them in a new player factory.
 */
public final class PlayerFactoryProvider implements Provider {
  public final AntichessModule module;
  public final Provider<AiPlayer.Factory<AntichessPieceMove>> paramsProvider;


  public PlayerFactoryProvider(AntichessModule module, Provider<AiPlayer.Factory<AntichessPieceMove>> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }


  @Override
  public Object get() {
    // The generic move type does not survive, because AiPlayerFactory takes a raw
    // AiPlayer.Factory.
    return new AiPlayerFactory(paramsProvider.get());
  }
}
