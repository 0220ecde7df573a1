package app.di;

import com.rensalix.serializable.tile.Dimension;

import provision.InstanceProvider;

/**
 * Switch id 0 wraps the provided game in a board adapter.
 */
public final class ModelProvider implements InstanceProvider {
  public final int switchId;
  public final InstanceProvider provider;

  public ModelProvider(InstanceProvider provider, int switchId){
    this.switchId = switchId;
    this.provider = provider;
  }

  @Override
  public Object get(){
    switch (this.switchId) {
      case 0:
        return new AntichessBoardAdapter((AntichessGame)this.provider.get());
      default:
        // Any other id treats the provided value as a Dimension and builds a move reader from it.
        return new AntichessPieceMoveReader((Dimension)this.provider.get());
    }
  }
}
