/*
 * Runs a negamax alpha-beta search. search recurses over the board, applying and undoing each
 * move, cuts off through the transposition table, and hands depth-0 nodes to quiesce, which
 * follows captures only. The Table of Slots bounds recursion through ss. killerMoves (per ply) and
 * historyTable (per piece and target) persist across calls and are updated on quiet cutoffs to
 * steer order. At the root, moves come from the Profile's entries between from and to, and their
 * scores are written back for sorting by Entry.compareTo. Mate scores are shifted by ply when
 * stored and read.
 */
package app.game;

import java.util.ArrayList;
import java.util.List;

/** Root moves, per-ply search slots and the alpha-beta search over the engine board. */
public class Search {
  /**
   * One above MATE, so -INFINITE lies below every real score and marks a move as not scored.
   */
  public static final int INFINITE = 32001;
  public static final int MATE = 32000;

  /** A root move and the line found for it; moves.get(0) is the root move. Best score first. */
  public static class Entry implements Comparable<Entry> {
    public int score;
    public int base;
    public final List<Integer> moves = new ArrayList<>();

    public Entry(int move) {
      moves.add(move);
      score = -INFINITE;
      base = -INFINITE;
    }

    @Override
    public int compareTo(Entry other) {
      // Compares other before this, so a sort puts the highest score first.
      return Integer.compare(other.score, score);
    }
  }

  /** Move statistics by piece and target square. */
  public static class Node {
    public final int[][][][] children = {{new int[128][120]}};
  }

  /** One search: the board, the root moves, and the iteration's depth and root range. */
  public static class Profile {
    public Board board;
    public final Node[][] grid = {{new Node(), new Node()}, {new Node(), new Node()}};
    public final List<Entry> entries = new ArrayList<>();
    public int depth;
    public int from;
    public int to;
    // Nodes visited.
    public int count;
    public int seed;

    public void reset() {
      depth = 0;
      from = 0;
      to = 0;
      count = 0;
      seed = 0;
    }
  }

  /** A ply's slot: its statistics table, its ply (index) and its line buffer. */
  public static class Slot {
    public int[][] children;
    public int index;
    public int[] buffer;
  }

  public static class Table {
    public final Slot[] slots;

    public Table(int size) {
      slots = new Slot[size];
      for (int i = 0; i < size; i++) {
        slots[i] = new Slot();
      }
    }
  }

  /**
   * Alpha-beta search of board to depth plies; nodeType 3 is the root, which searches the
   * profile's entries from..to and scores each one. Scores are for the side to move.
   */
  public static int search(AttackTables tables, PositionEvaluator evaluator, Board.Layout layout,
      XorShiftRandom zobrist, int[][] killerMoves, int[][] historyTable, LongArrayPair pawnHash,
      TranspositionTable transposition, int nodeType, Board board, Table stack, int ss, int alpha,
      int beta, int depth, boolean cutNode) {
    boolean root = nodeType == 3;
    // The ply comes from the slot's index, not from ss, so callers must set each slot's index.
    int ply = stack.slots[ss].index;
    Profile profile = board.profile;
    // At the root the profile must be present, because the root reads profile.entries.
    if (profile != null) {
      profile.count++;
    }
    if (!root) {
      Board.Outcome outcome = board.checkOutcome(tables, evaluator, layout, ply);
      if (outcome.found) {
        return outcome.score;
      }
      // Stops one slot short of the end, because every child call uses ss + 1.
      if (ss + 1 >= stack.slots.length - 1) {
        return evaluate(tables, evaluator, board);
      }
    }
    if (depth <= 0) {
      return quiesce(tables, evaluator, layout, board, stack, ss, alpha, beta, 0);
    }
    long key = board.frame.hash;
    TranspositionTable.ProbeResult probe = transposition.probe(key);
    int hashMove = 0;
    if (probe.found) {
      TranspositionTable.EntryData data = transposition.read(probe.index);
      // The low 14 bits hold the move: the from square in bits 7 to 13 and the target in bits 0 to
      // 6.
      hashMove = data.extra & 0x3fff;
      int value = fromTable(data.score, ply);
      // Bound 3 is exact, 2 a lower bound (stored when best reached beta) and 1 an upper bound.
      // The root never returns here, so its entries are always searched and scored.
      if (!root && data.depth >= depth && (data.bound == 3 || (data.bound == 2 && value >= beta)
          || (data.bound == 1 && value <= alpha))) {
        return value;
      }
    }

    // A subList view. The root moves are never reordered, so index i keeps matching entry i.
    List<Entry> rootEntries = root ? profile.entries.subList(profile.from, profile.to) : null;
    int[] moves;
    if (root) {
      moves = new int[rootEntries.size()];
      for (int i = 0; i < moves.length; i++) {
        moves[i] = rootEntries.get(i).moves.get(0);
      }
    } else {
      List<?> legal = MoveGenerator.generateMoves(tables, evaluator, layout, 6, board);
      moves = new int[legal.size()];
      for (int i = 0; i < moves.length; i++) {
        moves[i] = ((ExtMove) legal.get(i)).move;
      }
    }
    if (moves.length == 0) {
      return terminal(evaluator, board, ply);
    }
    if (!root) {
      order(board, moves, hashMove, killerMoves[ply], historyTable);
    }

    int startAlpha = alpha;
    int best = -INFINITE;
    int bestMove = 0;
    for (int i = 0; i < moves.length; i++) {
      int move = moves[i];
      board.applyMove(tables, evaluator, layout, move, new Board.Frame());
      // The window is negated and swapped for the child. nodeType 0 stays 0; otherwise the first
      // move passes 1 and later moves 0, so the root's first child gets 1.
      int score = -search(tables, evaluator, layout, zobrist, killerMoves, historyTable, pawnHash,
          transposition, nodeType == 0 ? 0 : (i == 0 ? 1 : 0), board, stack, ss + 1, -beta, -alpha,
          depth - 1, !cutNode);
      board.undoMove(tables, evaluator, move);
      if (root) {
        Entry entry = rootEntries.get(i);
        // alpha here is still the value before this move. A later move that fails to raise it gets
        // -INFINITE, because its score is only a bound; the first move always keeps its real
        // score.
        entry.score = i == 0 || score > alpha ? score : -INFINITE;
      }
      // best may exceed beta and is returned as is.
      if (score > best) {
        best = score;
        bestMove = move;
        if (score > alpha) {
          alpha = score;
          if (alpha >= beta) {
            // Only quiet moves that cause a cutoff update the killer slots and the history table.
            if (!board.isCapture(move)) {
              int[] killers = killerMoves[ply];
              if (killers[0] != move) {
                killers[1] = killers[0];
                killers[0] = move;
              }
              // Indexed by the piece code masked to 127 and by the target square; depth 3 adds 9.
              historyTable[board.squares[(move >> 7) & 0x7f] & 127][move & 0x7f] += depth * depth;
            }
            break;
          }
        }
      }
    }
    // For example, best 50 against a window of 10..40 stores bound 2, while best 5 stores bound 1.
    int bound = best >= beta ? 2 : best > startAlpha ? 3 : 1;
    transposition.store(probe.index, key, 0, bound == 3, bound, depth, toTable(best, ply), bestMove & 0x3fff);
    return best;
  }

  /**
   * Resolves captures before scoring. Where captures are compulsory a position with a capture is
   * searched on (a few plies at most), as the side to move cannot decline it.
   */
  static int quiesce(AttackTables tables, PositionEvaluator evaluator, Board.Layout layout,
      Board board, Table stack, int ss, int alpha, int beta, int qply) {
    int ply = stack.slots[ss].index;
    if (qply > 0) {
      Board.Outcome outcome = board.checkOutcome(tables, evaluator, layout, ply);
      if (outcome.found) {
        return outcome.score;
      }
    }
    boolean forced = board.position.mustCapture;
    int best = -INFINITE;
    // Standing pat is skipped only when captures are compulsory, one exists, fewer than 8 capture
    // plies have passed and stack slots remain.
    if (!forced || qply >= 8 || ss + 1 >= stack.slots.length - 1
        || !board.hasCapture(tables, evaluator, layout)) {
      best = evaluate(tables, evaluator, board);
      // In a forced position with no capture the static score is final.
      if (forced || best >= beta || qply >= 8 || ss + 1 >= stack.slots.length - 1) {
        return best;
      }
      // The static score becomes the floor, so a capture must beat it to count.
      alpha = Math.max(alpha, best);
    }
    List<?> legal = MoveGenerator.generateMoves(tables, evaluator, layout, 6, board);
    if (legal.isEmpty()) {
      return terminal(evaluator, board, ply);
    }
    for (Object item : legal) {
      int move = ((ExtMove) item).move;
      if (!board.isCapture(move)) {
        continue;
      }
      board.applyMove(tables, evaluator, layout, move, new Board.Frame());
      int score = -quiesce(tables, evaluator, layout, board, stack, ss + 1, -beta, -alpha, qply + 1);
      board.undoMove(tables, evaluator, move);
      if (score > best) {
        best = score;
        if (score > alpha) {
          alpha = score;
          if (alpha >= beta) {
            break;
          }
        }
      }
    }
    return best;
  }

  /** The value of having no legal move, for the side to move; nearer results count more. */
  static int terminal(PositionEvaluator evaluator, Board board, int ply) {
    int value = board.options.flags.isEnabled() ? board.evaluateTerminal(evaluator) : board.scratch.rows[0];
    // A win of 32000 found at ply 4 becomes 31996, so nearer wins score higher and nearer losses
    // score lower.
    return value > 0 ? value - ply : value < 0 ? value + ply : 0;
  }

  private static final Evaluator.TraceLog NO_TRACE = new Evaluator.TraceLog(false);

  /** The static evaluation (Evaluator) for the side to move; Game builds every board as a GenerationState. */
  public static int evaluate(AttackTables tables, PositionEvaluator evaluator, Board board) {
    GenerationState state = (GenerationState) board;
    // The state is loaded with the evaluator before the evaluation reads state.info.
    state.load(evaluator);
    // The evaluation does not read the transposition table.
    return Evaluator.evaluate(tables, evaluator, state.info, null, NO_TRACE, board.rules, state);
  }

  /** Hash move first, then captures by victim less attacker, killers, then history. */
  static void order(Board board, int[] moves, int hashMove, int[] killers, int[][] history) {
    int[] keys = new int[moves.length];
    for (int i = 0; i < moves.length; i++) {
      int move = moves[i];
      int from = (move >> 7) & 0x7f;
      int to = move & 0x7f;
      int key;
      // hashMove 0 means no hash move, so no move is promoted on its account.
      if ((move & 0x3fff) == hashMove && hashMove != 0) {
        key = 1 << 30;
      } else if (board.isCapture(move)) {
        // A type-5 victim taken by a type-1 attacker gets 2^29 + 320 - 1, so cheaper attackers
        // rank first among captures of the same victim.
        key = (1 << 29) + 64 * (board.squares[to] & 63) - (board.squares[from] & 63);
      } else if (move == killers[0] || move == killers[1]) {
        key = 1 << 28;
      } else {
        // History is capped below the killer key, so a quiet move never outranks a killer.
        key = Math.min(history[board.squares[from] & 127][to], (1 << 28) - 1);
      }
      keys[i] = key;
    }
    // An insertion sort by descending key. The strict less-than test keeps equal keys in
    // generation order.
    for (int i = 1; i < moves.length; i++) {
      int move = moves[i];
      int key = keys[i];
      int j = i - 1;
      while (j >= 0 && keys[j] < key) {
        moves[j + 1] = moves[j];
        keys[j + 1] = keys[j];
        j--;
      }
      moves[j + 1] = move;
      keys[j + 1] = key;
    }
  }

  static int toTable(int score, int ply) {
    // A mate score of 31990 stored at ply 5 becomes 31995; fromTable read at ply 3 returns 31992.
    return score > MATE - 1000 ? score + ply : score < -MATE + 1000 ? score - ply : score;
  }

  static int fromTable(int score, int ply) {
    return score > MATE - 1000 ? score - ply : score < -MATE + 1000 ? score + ply : score;
  }
}
