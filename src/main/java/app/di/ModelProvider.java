/*
 * Builds a board model from another provider's value. Id 0 wraps an AntichessGame in an
 * AntichessBoardAdapter, and any other id turns a Dimension into an AntichessPieceMoveReader. A
 * value of the wrong type throws ClassCastException.
 */
package app.di;

import com.rensalix.serializable.tile.Dimension;

import javax.inject.Provider;

public final class ModelProvider implements Provider {
  public final int switchId;
  public final Provider provider;

  public ModelProvider(Provider provider, int switchId){
    this.switchId = switchId;
    this.provider = provider;
  }

  @Override
  public Object get(){
    switch (this.switchId) {
      case 0:
        return new AntichessBoardAdapter((AntichessGame)this.provider.get());
      default:
        return new AntichessPieceMoveReader((Dimension)this.provider.get());
    }
  }
}
