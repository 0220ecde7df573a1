package app.di;

import chess.promo.KeywordProvider;

/**
 * Keeps no reference to the component it is built with.
 */
public class DefaultScreen extends KeywordProvider {
  public DefaultScreen(AppComponent wiring) {
  }
}
