package game;

import app.game.PositionEvaluator;

/** The piece values and square tables under the name the evaluation gives them (Settings builds this one). */
public class Board extends PositionEvaluator {
}
