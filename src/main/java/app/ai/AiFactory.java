/*
 * Builds the computer's move source for one difficulty; each call makes a new one.
 */
package app.ai;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.AIDifficulty;

import strategy.MoveSource;

/**
 * Makes the computer's move chooser for a difficulty.
 */
public interface AiFactory<MOVE extends PieceMove> {

  MoveSource<MOVE> create(AIDifficulty difficulty);

}
