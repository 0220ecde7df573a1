package app.di;

import com.rensalix.serializable.antichess.models.AntichessPieceMove;

import app.player.AiPlayer;
import provision.InstanceProvider;

/**
 * Fetches the AI player parameters on every get and wraps them in a new player factory.
 */
public final class ControllerFactoryProvider implements InstanceProvider {
  public final AntichessModule module;
  public final InstanceProvider<AiPlayer.Factory<AntichessPieceMove>> paramsProvider;


  public ControllerFactoryProvider(AntichessModule module, InstanceProvider<AiPlayer.Factory<AntichessPieceMove>> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }


  @Override
  public Object get() {
    return new GameControllerFactory(paramsProvider.get());
  }
}
