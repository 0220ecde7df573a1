/*
 * Serializes a saved game with a fresh libGDX Json per call in strict JSON output, where names are
 * quoted; toJson pretty-prints and toJsonCompact writes it without indentation.
 */
package com.rensalix.serializable.state;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

/**
 * Writes a saved game as JSON, laid out for reading (toJson) or on one line (toJsonCompact).
 */
public final class TwoPlayerBoardGameStateJsonTranslator {
  private TwoPlayerBoardGameStateJsonTranslator() {
  }

  public static String toJson(TwoPlayerBoardGameState<?, ?, ?> state) {
    return new Json(JsonWriter.OutputType.json).prettyPrint(state);
  }

  public static String toJsonCompact(TwoPlayerBoardGameState<?, ?, ?> state) {
    return new Json(JsonWriter.OutputType.json).toJson(state);
  }
}
