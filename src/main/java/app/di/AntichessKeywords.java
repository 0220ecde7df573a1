/*
 * A KeywordProvider whose constructor ignores its argument and adds no behavior.
 */
package app.di;

import chess.promo.KeywordProvider;

/**
 * Keeps no reference to the component it is built with.
 */
public class AntichessKeywords extends KeywordProvider {
  public AntichessKeywords(AppComponent wiring) {
  }
}
