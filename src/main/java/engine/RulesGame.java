/*
 * Keeps a local cell board and move list in step with a separate search engine, which decides
 * legality, outcomes and FEN text. An ordinary move is encoded for the engine, applied to the
 * local board through movePiece, and then a board copy is pushed onto history, so undo can restore
 * the previous copy and roll back the engine's last move. A move for which isMultiStep holds is
 * first played only on the board, leaving a list of pieces to choose from. A following move with
 * no source and a chosen piece then completes it on the engine. reset must run before any call
 * that touches the engine, because only reset creates the settings and the search object.
 */
package engine;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import app.game.AttackTables;
import app.game.MoveGenerator;
import app.game.PositionEvaluator;
import app.game.Settings;
import app.game.Utils;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import boards.Board;
import grids.IndexedGrid;
import indexing.CellIndexer;
import logging.LogWriter;
import logging.Logger;
import logging.LogWriterFactory;
import outcome.CheckState;
import pieces.Piece;
import pieces.SideResolver;
import scoring.Row;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class RulesGame<TYPE extends Piece, MOVE extends PieceMove> extends AbstractGame<TYPE, MOVE>
		implements actions.FenText, app.game.CellSelector<Cell> {

	public final Logger log;
	/**
	 * Null until the first reset; together with gameSearch it backs checkStatus, isLegal, undo,
	 * findPieceCell and text.
	 */
	public Settings engine;
	public app.game.Game gameSearch;
	/**
	 * Pieces offered for completing a pending multi-step move; emptied whenever no choice is
	 * pending.
	 */
	public List<TYPE> pieces;
	/**
	 * Holds one board copy per recorded move plus the initial copy pushed by reset, so after reset
	 * it holds one more entry than moves.
	 */
	public final List<BoardSnapshot<TYPE>> history;

	public RulesGame(LogWriterFactory loggerFactory, SideResolver<TYPE> sideResolver, Board<TYPE> newBoard, List<MOVE> newMoves) {
		super(sideResolver, newBoard, newMoves);
		this.pieces = ImmutableList.of();
		this.history = new ArrayList<>();
		this.log = loggerFactory.getLogger(this.getClass());
	}

	public final void movePiece(MOVE move) {
		Cell start = getSourceCell(move);
		Cell end = getTargetCell(move);
		// A move whose source and target are the same cell leaves the board untouched.
		if (start.equals(end)) {
			return;
		}
		Board<TYPE> current = board;
		// The source must hold a piece; an empty source fails with IllegalStateException.
		Preconditions.checkState(!current.isEmpty(start));
		// Owner and kind live in two parallel grids indexed through CellIndexer. Each value is
		// copied from source to target, overwriting whatever stood on the target, and only then is
		// the source set to -1 in both grids.
		IndexedGrid owners = current.owners;
		int owner = owners.values[CellIndexer.indexOf(start, owners.dimension)];
		owners.values[CellIndexer.indexOf(end, owners.dimension)] = owner;
		IndexedGrid kinds = current.kinds;
		int kind = kinds.values[CellIndexer.indexOf(start, kinds.dimension)];
		kinds.values[CellIndexer.indexOf(end, kinds.dimension)] = kind;
		owners.values[CellIndexer.indexOf(start, owners.dimension)] = -1;
		kinds.values[CellIndexer.indexOf(start, kinds.dimension)] = -1;
	}

	public void pushHistory() {
		history.add(new BoardSnapshot<>(board.copy()));
	}

	@Override
	public GameSide getSide() {
		// The side to move follows the parity of the move count: 0 or 2 moves give FIRST, 1 gives
		// SECOND. A pending multi-step move is already counted, so it flips the side before the
		// piece choice is made.
		return (moves.size() % 2 == 0) ? GameSide.FIRST : GameSide.SECOND;
	}

	@Override
	public boolean undo() {
		if (moves.isEmpty()) {
			return false;
		}
		// The last move and its snapshot are dropped together; the snapshot now on top is the
		// board to restore.
		MOVE removed = moves.remove(moves.size() - 1);
		history.remove(history.size() - 1);
		// The initial snapshot from reset must remain, since it is the board restored after
		// undoing the first move.
		if (history.isEmpty()) {
			throw new NoSuchElementException();
		}
		BoardSnapshot<TYPE> snapshot = history.get(history.size() - 1);
		Board<TYPE> current = board;
		Board<TYPE> saved = snapshot.board;
		// The saved state and both grids are copied into the existing board object, which requires
		// both boards to have the same signature.
		Preconditions.checkState(current.signature == saved.signature);
		current.state = saved.state;
		current.owners.copyFrom(saved.owners);
		current.kinds.copyFrom(saved.kinds);
		// A move still waiting for its piece was never played on the engine.
		if (isMultiStep(removed)) {
			pieces = ImmutableList.of();
			return true;
		}
		// The engine keeps its own list of played encoded moves; its last entry is undone and
		// removed so the engine and the local board stay in step.
		app.game.Game search = gameSearch;
		app.game.Board searchBoard = search.board;
		Settings settings = search.settings;
		AttackTables attackTables = settings.attackTables;
		PositionEvaluator evaluator = settings.evaluator;
		searchBoard.undoMove(attackTables, evaluator, search.history.get(search.history.size() - 1).intValue());
		search.history.remove(search.history.size() - 1);
		search.refreshObservables();
		return true;
	}

	public List<TYPE> getPieces() {
		return pieces;
	}

	@Override
	public CheckState checkStatus() {
		app.game.Game search = gameSearch;
		app.game.Board searchBoard = search.board;
		Settings settings = search.settings;
		// A decided outcome from the engine is used first. Without one, an empty list from the
		// move generator marks a terminal position, scored by evaluateTerminal or by the first
		// scratch row, depending on the flags.
		app.game.Board.Outcome outcome = searchBoard.checkOutcome(settings.attackTables, settings.evaluator, settings.layout, 0);
		boolean found = outcome.found;
		int sign = outcome.score;
		if (!found) {
			if (MoveGenerator.generateMoves(settings.attackTables, settings.evaluator, settings.layout, 6, searchBoard).size() == 0) {
				sign = searchBoard.options.flags.isEnabled() ? searchBoard.evaluateTerminal(settings.evaluator)
						: Row.scoreAt(searchBoard.scratch.rows, 0);
				found = true;
			}
		}
		if (found) {
			if (sign == 0) {
				searchBoard.resetCheck();
				sign = Utils.isNonZero(0) ? 0 : sign;
				if (sign == 0) {
					return CheckState.DRAW;
				}
			}
			// The score is negated when the engine's side is 1, so a positive value favours FIRST;
			// for example, side 1 with score -5 gives 5 and returns FIRST's state.
			if ((searchBoard.side == 1 ? (-sign) : sign) > 0) {
				return CheckState.of(GameSide.FIRST);
			}
			return CheckState.of(GameSide.SECOND);
		}
		return CheckState.NONE;
	}

	@Override
	public boolean isLegal(MOVE move) {
		// While the last recorded move is a pending multi-step move, a move is legal only if its
		// piece is among those offered in pieces. Otherwise legality is asked of the engine, with
		// the move encoded without a chosen piece.
		PieceMove last = moves.isEmpty() ? null : moves.get(moves.size() - 1);
		if (last != null && isMultiStep((MOVE) last)) {
			return getMovedPiece(move) != null && pieces.contains(getMovedPiece(move));
		} else {
			return gameSearch.containsMove(encodeMove(move, null));
		}
	}

	@Override
	public void reset() {
		// Settings and the search object are built on the first reset only and are reused by every
		// later reset.
		if (engine == null) {
			((LogWriter) log).write("Init PokoBrainContext.", new Object[0]);
			engine = new Settings(log, getInitialFen());
			gameSearch = new app.game.Game(engine);
			((LogWriter) log).write("Done init PokoBrainContext.", new Object[0]);
		}
		moves.clear();
		history.clear();
		// initSearch runs, then the current board is pushed as the initial snapshot that undo
		// falls back to. The engine position then comes from the saved FEN when there is one, or
		// else from the settings' start FEN.
		initSearch();
		pushHistory();
		String fenString = getSavedFen();
		if (fenString != null) {
			gameSearch.loadFrom(fenString);
		} else {
			gameSearch.loadFrom(gameSearch.settings.startPosition.fen);
		}
	}

	@Override
	public List<MOVE> getLegalMoves() {
		List<MOVE> list = new ArrayList<>();
		// Every source holding a piece of the side to move is paired with every cell as a target,
		// and each candidate is checked with isLegal; a board of n cells costs up to n times n
		// checks per such piece.
		for (Cell fromCell : this.getCells()) {
			TYPE movedPiece = this.board.pieceAt(fromCell);
			if (movedPiece == null || this.sideResolver.sideOf(movedPiece) != getSide()) {
				continue;
			}
			for (Cell endCell : this.getCells()) {
				MOVE move = this.createMoveBetween(fromCell, endCell);
				if (isLegal(move)) {
					list.add(move);
				}
			}
		}
		return list;
	}

	@Override
	public Cell findPieceCell() {
		Cell pieceCell = null;
		app.game.Game game = this.gameSearch;
		// The search runs only when the engine's flags are enabled. It returns the first cell
		// whose piece is the same object as getKing for the side to move, or null otherwise.
		if (game.board.options.flags.isEnabled()) {
			GameSide side = getSide();
			for (Cell cell : this.getCells()) {
				TYPE piece = this.board.pieceAt(cell);
				if ((side == GameSide.FIRST && piece == getKing(side)) ||
						(side == GameSide.SECOND && piece == getKing(side))) {
					pieceCell = cell;
					break;
				}
			}
		}
		return pieceCell;
	}

	@Override
	public void makeMove(MOVE move) {
		// A move with no source but with a piece is the choice that completes a pending multi-step
		// move; when no such move is pending, it changes nothing.
		if ((getSourceCell(move) == null) && (getMovedPiece(move) != null)) {
			TYPE chosen = getMovedPiece(move);
			if (!moves.isEmpty()) {
				PieceMove pseudo = moves.get(moves.size() - 1);
				if (isMultiStep((MOVE) pseudo)) {
					// The pending move and its snapshot are replaced. If the chosen piece is the
					// one already on the target, the move is played as a plain move. Otherwise the
					// engine receives the choice encoded with the move, and the target cell is
					// given the chosen piece.
					TYPE selected = board.pieceAt(getTargetCell((MOVE) pseudo));
					moves.remove(moves.size() - 1);
					history.remove(history.size() - 1);
					if (selected == chosen) {
						Integer pos = encodeMove((MOVE) pseudo, null);
						gameSearch.play(pos);
						moves.add(toPlainMove((MOVE) pseudo));
					} else {
						Integer pos = encodeMove((MOVE) pseudo, chosen);
						gameSearch.play(pos);
						board.setPiece(getTargetCell((MOVE) pseudo), chosen);
						moves.add(toPromotion((MOVE) pseudo, chosen));
					}
					pieces = ImmutableList.of();
					pushHistory();
				}
			}
		} else {
			// A multi-step move that is valid for the side to move is applied to the board only,
			// and that side's pieces are offered; the engine receives it only when the choice
			// arrives.
			if (isMultiStep(move) && isValidFor(move, getSide())) {
				pieces = pieceListFor(getSide());
				movePiece(move);
				moves.add(move);
			} else {
				// An ordinary move goes to the engine first and then to the board; the kind bits
				// of the encoded value decide any extra change to the board.
				Integer pos = encodeMove(move, null);
				gameSearch.play(pos);
				movePiece(move);
				Cell newPosition = getTargetCell(move);
				// Kind bits of the encoded move.
				int capturedType = pos.intValue() & 0x3c000;
				if (capturedType == 49152) {
					// The piece chosen for the move replaces the one that arrived.
					board.setPiece(newPosition, getMovedPiece(move));
				} else if (capturedType == 16384) {
					// The captured piece stands beside the source, in the target's column.
					Cell capturedPieceSquare = Cell.of(getSourceCell(move).getRow(), getTargetCell(move).getColumn());
					board.removePiece(capturedPieceSquare);
				}
				moves.add(capturedType == 49152 ? toPromotion(move, getMovedPiece(move)) : toPlainMove(move));
			}
			// Both branches end by pushing a snapshot, which keeps history one entry ahead of
			// moves.
			pushHistory();
		}
	}

	/**
	 * Maps a row-major index over rows of 12 cells; for example, index 25 gives row 2, column 1.
	 */
	public Cell cellAt(int i) {
		return Cell.of(0 + (i / 12), i % 12);
	}

	public abstract String getInitialFen();

	public abstract TYPE getMovedPiece(MOVE move);

	public abstract String getSavedFen();

	public abstract Cell getTargetCell(MOVE move);

	public abstract boolean isMultiStep(MOVE move);

	public abstract boolean isValidFor(MOVE move, GameSide side);

	public abstract MOVE toPlainMove(MOVE move);

	public abstract MOVE toPromotion(MOVE move, TYPE chosen);

	public abstract void initSearch();

	public abstract int encodeMove(MOVE move, TYPE type);

	public abstract List<TYPE> pieceListFor(GameSide side);

	public abstract MOVE decodeMove(int val, GameSide side);

	public abstract Cell getSourceCell(MOVE move);

	public abstract TYPE getKing(GameSide side);

	/** The engine's position is copied as FEN. */
	@Override
	public int mode() {
		return 2;
	}

	/** The board, as the game's one-line description names it: its size. */
	@Override
	public String describe() {
		Dimension size = getCells();
		return size.getNumberOfRows() + "x" + size.getNumberOfColumns();
	}

	@Override
	public String text() {
		// The FEN text comes from the engine's board, not from the local board.
		return ((app.game.GenerationState) gameSearch.board).fen();
	}

	/**
	 * Holds one board copy made by pushHistory; undo copies its state and grids back into the live
	 * board.
	 */
	public static final class BoardSnapshot<TYPE extends Piece> {

		public final Board<TYPE> board;

		public BoardSnapshot(Board<TYPE> newBoard) {
			this.board = newBoard;
		}
	}

}
