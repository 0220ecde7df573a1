/*
 * Computes a static score for the position held by a GenerationState. The score is built as a
 * packed midgame/endgame int and returned as one clamped number. evaluate takes a material entry
 * and a pawn entry from caches keyed by the two halves of the position hash, then adds square
 * scores and tempo. In the variant named chess it jumps straight to scorePosition when that
 * running total already clears a margin. Otherwise an EvalContext builds both colours' attack maps
 * first, then adds piece, hand, king, passed, variant, threat and space terms as colour 0 minus
 * colour 1; later terms read the maps and counters that earlier ones filled. Squares are numbered
 * rank * 12 + file throughout, so sq % 12 is the file and sq / 12 the rank.
 */
package app.game;

import app.util.Limits;

import scoring.IntMath;

import text.TextUtils;

import flags.TraceFlags;

import geometry.Geometry;

import geometry.BoardEdges;

import moves.Direction;

import kotlin.ranges.IntRange;

import scoring.Row;

import variants.Variant;


import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

/**
 * Static evaluation. Scores are packed: the midgame part sits in the low 16 bits,
 * the endgame part in the high 16 bits.
 */
public class Evaluator {
    /**
     * Read with index Math.min(kind, 6), so every type from 6 upward shares the last entry.
     * pieceSquareScore adds the entry to kingAttackersWeight once per attacking piece. pieceScore
     * multiplies it by the hand count and adds it to kingZoneCounts.
     */
    public static final int[] KING_ATTACK_WEIGHTS = {0, 0, 81, 52, 44, 10, 40};
    /**
     * kingScore picks the row by type: row 1 for type 1, rows 2 to 4 for those types, row 5 for
     * type 5, and row 6 for type 19 and every other type except 63. Column 1 replaces column 0
     * when more than one safe checking square exists. The values are plain danger points, not
     * packed scores.
     */
    public static final int[][] SAFE_CHECK = {new int[0], {600, 600}, {803, 1292}, {639, 974}, {1087, 1878}, {759, 1132}, {600, 900}};
    /**
     * Packed mobility scores. The row is kind - 2 for types 2 to 5, and the column is the number
     * of attacked squares inside mobilityArea, starting at a count of 0. The rows hold 9, 14, 15
     * and 28 entries.
     */
    public static final int[][] MOBILITY_BONUS = {{-5177406, -3735605, -2031628, -1114115, 458755, 851980, 1048597, 1376284, 1703973}, {-3866671, -1638420, -524274, 786461, 1376295, 2621493, 3670069, 3801148, 4259902, 4718661, 5111886, 5701715, 5767259, 6422624}, {-5374012, -983064, 1114112, 2818051, 4718596, 6553614, 6684692, 7995422, 8716329, 9109545, 10027049, 10485805, 10813497, 11141178, 11468867}, {-3211293, -1900560, -524296, 1114104, 2555922, 3538969, 3866647, 4784165, 4980777, 6225974, 6225985, 6619204, 8126533, 8388678, 8650822, 8716358, 8912967, 9175112, 9633866, 9764940, 10027098, 11075688, 11206761, 11206762, 11665520, 12124274, 12255346, 14483575}};
    /**
     * Indexed in pieceSquareScore by BoardEdges.edgeDistance of a bishop's file.
     */
    public static final int[] BISHOP_PAWNS = Utils.padArray(new int[]{524291, 589827, 524290, 524291}, 6, 0);
    /**
     * Index 1 serves type 3 and index 0 serves type 2. pieceSquareScore multiplies the entry by
     * the distance to the own type-63 piece and subtracts the product.
     */
    public static final int[] KING_PROTECTOR = {589832, 589830};
    /**
     * Index 1 serves type 3 and index 0 serves type 2. The entry is added once when the piece
     * itself stands on an outpost square.
     */
    public static final int[] OUTPOST = {2490425, 1572895};
    /**
     * Indexed by the type, taken from the low six bits of the square entry, of an enemy piece that
     * own type-2 or type-3 pieces attack. Entry 0 adds nothing.
     */
    public static final int[] THREAT_BY_MINOR = {0, 2097157, 2687031, 3670093, 7798873, 10616911};
    /**
     * Padded to 64 entries, so any type read through the 0x3f mask in threatScore has a slot.
     * Every type past the first six adds zero.
     */
    public static final int[] THREAT_BY_ROOK = Utils.padArray(new int[]{0, 2883587, 4456485, 3932202, 2555904, 2818106}, 64, 0);
    /**
     * pieceSquareScore multiplies this weight by the number of type-1 pieces of both colours on
     * the flank of a type-2 outpost that few enemy pieces guard.
     */
    public static final int TEMPO_BONUS = 655361;
    /**
     * Together with ROOK_ON_KING_RING, a small plain bonus added only when the piece's attacks
     * miss the enemy king zone but its file, or its diagonal through pawns only, still meets it.
     */
    public static final int BISHOP_ON_KING_RING = 24;
    public static final int BISHOP_XRAY_PAWNS = 327684;
    /**
     * kingScore multiplies this by the flank attack count and then by 1, or by 6 in the extended
     * rules.
     */
    public static final int FLANK_ATTACKS = 8;
    /**
     * threatScore adds this once per weak enemy piece that is either unattacked by its own side or
     * is a non-pawn that colorIdx attacks twice.
     */
    public static final int HANGING = 2359365;
    public static final int KNIGHT_ON_QUEEN = 720912;
    public static final int LONG_DIAGONAL_BISHOP = 45;
    public static final int MINOR_BEHIND_PAWN = 196626;
    public static final int PASSED_FILE = 524299;
    /**
     * Subtracted from the shelter score when no type-1 piece of either colour stands on the flank
     * files around the type-63 piece.
     */
    public static final int PAWNLESS_FLANK = 6225937;
    public static final int REACHABLE_OUTPOST = 1441823;
    public static final int RESTRICTED_PIECE = 458759;
    public static final int ROOK_ON_KING_RING = 16;
    public static final int SLIDER_ON_QUEEN = 1179708;
    /**
     * THREAT_BY_KING is added at most once per call. THREAT_BY_SAFE_PAWN counts once per enemy
     * piece and THREAT_BY_PAWN_PUSH once per square, as threatScore shows.
     */
    public static final int THREAT_BY_KING = 5832728;
    public static final int THREAT_BY_PAWN_PUSH = 2555952;
    public static final int THREAT_BY_SAFE_PAWN = 6160557;
    public static final int TRAPPED_ROOK = 852023;
    public static final int WEAK_QUEEN_PROTECTION = 14;
    public static final int WEAK_QUEEN = 983096;
    /**
     * Used only in the extended rules. It is multiplied by the product of the piece's distances to
     * both type-63 pieces, and the result is subtracted.
     */
    public static final int ENDGAME_SCALE = 393218;
    /**
     * Applied to types 6 and 9 as (distance to own type-63 piece - 2) times this value. A distance
     * of 1 therefore adds it back as a bonus.
     */
    public static final int PIN_PENALTY = 655360;
    /**
     * Added when another own type-29 piece stands on the same rank in an adjacent file.
     */
    public static final int TRAPPED_BONUS = 1310740;
    /**
     * Indexed by the scaled rank that passedScore derives from edgeRank and the relative rank,
     * which ranges over entries 0 to 6.
     */
    public static final int[] PASSED_RANK = new int[]{0, 1769479, 2097168, 2621457, 4653120, 11403434, 17170710};
    public static final int ROOK_ON_CLOSED_FILE = 327690;
    /**
     * Index 1 applies when the file is semi-open for both colours, and index 0 when it is
     * semi-open only for the piece's own colour.
     */
    public static final int[] ROOK_ON_FILE = new int[]{393235, 1703983};

    /**
     * attackers is the position being scored: it backs the EvalContext, the draw-limit scaling and
     * the final trace key. board is passed only to scorePosition, for its scale functions.
     */
    public static int evaluate(AttackTables tables, PositionEvaluator table, GenerationState.SearchInfo board, TranspositionTable nodes, TraceLog trace, Variant vars, GenerationState attackers) {
        // A fresh context is built on every call, so attack maps, threat maps and king counters
        // never carry over between evaluations.
        EvalContext ctx = new EvalContext(attackers, 1);
        GenerationState state = ctx.board;
        long materialKey = state.info.keyLow;
        // The slot for keyLow is reused in place. When its stored key differs, every field is
        // rebuilt before the entry is used.
        Material.HashEntry entry = state.caches.materialCache.get(materialKey);
        int cachedValue = entry.value;
        long cachedKey = entry.key;
        int noTurn = 0;
        if (cachedKey != materialKey) {
            // Zeroing every field first ensures nothing from the slot's previous position survives
            // into the rebuilt entry.
            entry.key = 0L;
            entry.value = 0;
            entry.score = 0;
            entry.extra = 0;
            for (int i = 0; i < 2; i++) {
                entry.scaleFactors[i] = 0;
            }
            entry.key = materialKey;
            byte[] bytes = entry.scaleFactors;
            // Both scale factors start at 64. scorePosition divides the endgame half by 64 after
            // multiplying by the factor, so 64 leaves it unchanged.
            bytes[1] = 64;
            bytes[0] = 64;
            int whiteMaterial = state.materialOf(0);
            // Both colours' material is summed and kept within 3915 to 15258. That range maps onto
            // a phase of 0 to 128 below.
            int material = Utils.clamp(state.materialOf(1) + whiteMaterial, 3915, 15258);
            Position rules = state.rules;
            if (!rules.extended) {
                state.updateMobility();
                // The phase rises with material. For example, material 9587 gives (9587 - 3915) *
                // 128 / 11343 = 64, half-way. scorePosition gives the midgame half a weight of
                // phase / 128.
                entry.score = (short) ((material - 3915) * 128 / 11343);
            } else {
                int handMaterial = 0;
                // In the extended rules, pieces held in either hand add their midgame piece value
                // to the total. Material on the board then counts as a smaller share of it.
                for (Integer integer : rules.pieceTypes) {
                    int type = integer;
                    handMaterial += state.inBothHands(type) * table.pieceScores[0][type + 0];
                }
                int totalMaterial = material + handMaterial;
                // For example, material 9000 with 3000 in hand gives 9000 * 128 / 12000 = 96.
                // Math.max keeps the divisor at least 1.
                entry.score = (short) (material * 128 / Math.max(totalMaterial, 1));
                int whitePieces = state.countWithHand(0, 0);
                int pieces = state.countWithHand(1, 0) + whitePieces;
                int weighted = (state.countOfBoth(1) * 126 + totalMaterial) * pieces;
                Position boardRules = state.rules;
                int files = boardRules.maxFile + 1;
                // rows and cols hold the highest rank and file index, so (rows + 1) * (cols + 1)
                // is the square count. extra is therefore a weighted density per square.
                // kingScore later divides it by 11000 when scaling king danger.
                entry.extra = weighted / ((boardRules.maxRank + 1) * files);
            }
            Objects.requireNonNull(state.rules);
            // One row per colour. Slot 0 is 1 when that colour has more than one type-3 piece, and
            // slots 1 to 5 hold its counts of types 1 to 5.
            int[][] groups = {{state.countOf(0, 3) > 1 ? 1 : 0, state.countOf(0, 1), state.countOf(0, 2), state.countOf(0, 3), state.countOf(0, 4), state.countOf(0, 5)},
                    {state.countOf(1, 3) > 1 ? 1 : 0, state.countOf(1, 1), state.countOf(1, 2), state.countOf(1, 3), state.countOf(1, 4), state.countOf(1, 5)}};
            // Material.evaluate scores each colour from the shared groups. The difference goes
            // through divideScore by 16, and the packed result is added to the total below.
            entry.value = IntMath.divideScore(Material.evaluate(state, groups, 0) - Material.evaluate(state, groups, 1), 16);
        }
        // scorePosition later reads this entry's score, scaleFunctions and scaleFactors, and
        // kingScore reads its extra field.
        ctx.materialEntry = entry;
        // psqScore is the running square score kept on the board. It is the base every later stage
        // adds to.
        int carry = ctx.board.psqScore;
        // Each sv-* key records the running total at one stage, so two traces of the same position
        // can be compared stage by stage.
        if (trace.enabled) {
            String s = String.valueOf(carry);
            if (trace.enabled) {
                trace.entries.put("sv-00", s);
            }
        }
        // Row 64 of the counters holds the square-score carry as its first column, with the second
        // column zeroed.
        if (Utils.isNonZero(TraceFlags.flagFor(ctx.side))) {
            int[][] counters = trace.counters;
            counters[64][0] = carry;
            counters[64][1] = 0;
        }
        // The material value, the cached tempo score and the square score are packed ints, so one
        // addition combines both halves.
        int withTempo = ctx.materialEntry.value + ctx.board.caches.tempoScore + carry;
        if (trace.enabled) {
            String s = String.valueOf(withTempo);
            if (trace.enabled) {
                trace.entries.put("sv-01", s);
            }
        }
        GenerationState scoreBoard = ctx.board;
        // The pawn cache uses the other hash half, keyHigh, so its slot is chosen independently of
        // the material slot.
        long scoreKey = scoreBoard.info.keyHigh;
        Scoring.PawnEntry s1 = scoreBoard.caches.pawnCache.get(scoreKey);
        // A hit needs both a matching high key and an empty pieceBoards[19] set. With any type-19 piece
        // on the board the entry is rebuilt on every call, even when the key matches.
        if (s1.signature == scoreKey && !scoreBoard.pieceBoards[19].isNonZero()) {
            Objects.toString(s1.passedPawns[0]);
            Objects.toString(s1.passedPawns[1]);
        } else {
            // The signature is written and total reset before both Scoring.evaluate calls. Each
            // call fills its colour's share of the entry, such as passedPawns and pawnAttacks, and
            // returns its base score.
            s1.signature = scoreKey;
            s1.total = 0;
            s1.bases[0] = Scoring.evaluate(tables, 0, scoreBoard, s1);
            s1.bases[1] = Scoring.evaluate(tables, 1, scoreBoard, s1);
            Objects.toString(s1.passedPawns[0]);
            Objects.toString(s1.passedPawns[1]);
        }
        // Every later pawn-based term reads this entry through ctx.pawnEntry: computeAttacks,
        // passedScore, spaceScore, kingScore's shelter cache and scorePosition.
        ctx.pawnEntry = s1;
        Objects.toString(s1.passedPawns[0]);
        Objects.toString(ctx.pawnEntry.passedPawns[1]);
        int[] bases = ctx.pawnEntry.bases;
        // The pawn structure enters as colour 0's base minus colour 1's base.
        int withPawns = bases[0] - bases[1] + withTempo;
        if (trace.enabled) {
            String s = String.valueOf(withPawns);
            if (trace.enabled) {
                trace.entries.put("sv-02", s);
            }
        }
        Scoring.PawnEntry c3 = ctx.pawnEntry;
        long signatureAfterPawns = c3.signature;
        Objects.toString(c3.passedPawns[0]);
        Objects.toString(ctx.pawnEntry.passedPawns[1]);
        int result;
        // An early exit. For example, a midgame half of 2000 and an endgame half of 1800 average
        // 1900. With gamePhase() / 64 at 0 that exceeds 1565, so the piece terms are skipped and
        // scorePosition blends the total directly.
        if (EvalContext.isDecisive(withPawns, 1565, ctx.board) && vars.name.equals("chess")) {
            result = ctx.scorePosition(tables, table, board, withPawns);
        } else {
            // Every attack map is emptied before computeAttacks and the piece loops OR into them,
            // so each union starts from nothing.
            for (Bitboard[] maps : ctx.attackMaps) {
                for (Bitboard map : maps) {
                    map.clear();
                }
            }
            // Both colours' attack maps must exist before any piece loop runs. pieceSquareScore
            // for one colour reads the other colour's king zone (kingZone) and king map
            // (attackMaps[opp][63]).
            ctx.computeAttacks(tables, trace, 0);
            ctx.computeAttacks(tables, trace, 1);
            Scoring.PawnEntry c5 = ctx.pawnEntry;
            long signatureAfterAttacks = c5.signature;
            Objects.toString(c5.passedPawns[0]);
            Objects.toString(ctx.pawnEntry.passedPawns[1]);
            // The TreeSet copy visits piece types in ascending order, whatever order pieceTypes
            // iterates in. That keeps the trace keys and the accumulation order stable. Types 19,
            // 1 and 63 are skipped because computeAttacks has already filled their attack maps.
            for (Integer integer : new TreeSet<>(ctx.board.rules.pieceTypes)) {
                int k = integer;
                if (k != 19 && k != 1 && k != 63) {
                    // Besides its returned packed score, each call ORs into attackMaps, threatMaps
                    // and mobilityScores and raises the king-zone counters. Those side effects
                    // feed the later king, threat, space and passed terms.
                    int s = ctx.pieceSquareScore(tables, table, 0, k);
                    int w2 = ctx.pieceSquareScore(tables, table, 1, k);
                    withPawns += s - w2;
                    if (trace.enabled) {
                        trace.add("sv-pieces-white-" + k, String.valueOf(s));
                    }
                    if (trace.enabled) {
                        trace.add("sv-pieces-black-" + k, String.valueOf(w2));
                    }
                }
            }
            if (trace.enabled) {
                String s = String.valueOf(withPawns);
                if (trace.enabled) {
                    trace.entries.put("sv-03", s);
                }
            }
            Scoring.PawnEntry c6 = ctx.pawnEntry;
            long signatureAfterPieces = c6.signature;
            Objects.toString(c6.passedPawns[0]);
            Objects.toString(ctx.pawnEntry.passedPawns[1]);
            GenerationState handBoard = ctx.board;
            Position handRules = handBoard.rules;
            // With mobilityFlag set, pieces in hand are scored through pieceScore. Its return is
            // nonzero only for the passSquare type; its larger effect is on mobilityScores and the
            // king-zone counters.
            if (!handRules.mobilityFlag) {
                handBoard.refreshLists();
            } else {
                for (Integer integer : handRules.pieceTypes) {
                    int mk = integer;
                    withPawns += ctx.pieceScore(tables, table, 0, mk) - ctx.pieceScore(tables, table, 1, mk);
                }
            }
            if (trace.enabled) {
                String s = String.valueOf(withPawns);
                if (trace.enabled) {
                    trace.entries.put("sv-04", s);
                }
            }
            Scoring.PawnEntry c7 = ctx.pawnEntry;
            long signatureAfterHand = c7.signature;
            Objects.toString(c7.passedPawns[0]);
            Objects.toString(ctx.pawnEntry.passedPawns[1]);
            int[] mobility = ctx.mobilityScores;
            // Read after both piece loops and the hand loop, so it already holds every mobility
            // entry they made for each colour.
            int baseSpread = mobility[0] - mobility[1];
            GenerationState mobilityBoard = ctx.board;
            Position mobilityRules = mobilityBoard.rules;
            // The multiplier for the early spread is 1, plus 1 in the extended rules, plus 1 when
            // captures are compulsory. With both flags set, baseSpread counts three times.
            int side = (mobilityRules.extended ? 1 : 0) + 1 + (mobilityRules.mustCapture ? 1 : 0);
            mobilityBoard.advance();
            Scoring.PawnEntry sp = ctx.pawnEntry;
            long signatureAfterMobility = sp.signature;
            Objects.toString(sp.passedPawns[0]);
            Objects.toString(ctx.pawnEntry.passedPawns[1]);
            int[] mobilityAfter = ctx.mobilityScores;
            int selfMat = mobilityAfter[0];
            int oppMat = mobilityAfter[1];
            // kingScore is the king-danger term for each colour, so a higher value for colour 1
            // lowers the total.
            int v2 = ctx.kingScore(tables, table, 0) - ctx.kingScore(tables, table, 1) + ((side + 0) * baseSpread + withPawns);
            if (trace.enabled) {
                String s = String.valueOf(v2);
                if (trace.enabled) {
                    trace.entries.put("sv-05-pre", s);
                }
            }
            Scoring.PawnEntry s8 = ctx.pawnEntry;
            long signatureAfterKing = s8.signature;
            Objects.toString(s8.passedPawns[0]);
            Objects.toString(ctx.pawnEntry.passedPawns[1]);
            Scoring.PawnEntry s9 = ctx.pawnEntry;
            long signatureBeforePassed = s9.signature;
            Objects.toString(s9.passedPawns[0]);
            Objects.toString(ctx.pawnEntry.passedPawns[1]);
            // passedScore and variantScore must run after pieceSquareScore and pieceScore, because
            // they read the attack, threat and king-zone counters those loops fill.
            int ks = ctx.passedScore(tables, table, 0) - ctx.passedScore(tables, table, 1);
            int v3 = ctx.variantScore(tables, table, 0) + ks - ctx.variantScore(tables, table, 1) + v2;
            if (trace.enabled) {
                String s = String.valueOf(v3);
                if (trace.enabled) {
                    trace.entries.put("sv-05", s);
                }
            }
            Scoring.PawnEntry sq1 = ctx.pawnEntry;
            long signatureAfterPassed = sq1.signature;
            Objects.toString(sq1.passedPawns[0]);
            Objects.toString(ctx.pawnEntry.passedPawns[1]);
            // A second early exit with a tighter margin of 1102, now that piece, king, passed and
            // variant terms are included. Threats and space are skipped when it fires.
            if (EvalContext.isDecisive(v3, 1102, ctx.board) && vars.name.equals("chess")) {
                result = ctx.scorePosition(tables, table, board, v3);
            } else {
                // Threat and space terms are each computed per colour and added as colour 0 minus
                // colour 1 before the final blend.
                int v4 = ctx.threatScore(tables, 0) - ctx.threatScore(tables, 1) + v3;
                if (trace.enabled) {
                    String s = String.valueOf(v4);
                    if (trace.enabled) {
                        trace.entries.put("sv-06-pre", s);
                    }
                }
                int v5 = ctx.spaceScore(tables, 0) - ctx.spaceScore(tables, 1) + v4;
                if (trace.enabled) {
                    String s = String.valueOf(v5);
                    if (trace.enabled) {
                        trace.entries.put("sv-06", s);
                    }
                }
                result = ctx.scorePosition(tables, table, board, v5);
            }
        }
        // Scales the result by (2T - phase) / 2T, where T is drawMoveLimit. For example, T = 50 and
        // phase 20 give result * 80 / 100. The nonzero test keeps the divisor away from zero.
        if (Utils.isNonZero(attackers.rules.drawMoveLimit)) {
            int r = attackers.rules.drawMoveLimit * 2;
            result = (r - attackers.info.phase) * result / r;
            if (Utils.isNonZero(0)) {
                result += 0 / (Math.max(attackers.rules.drawMoveLimit * 2 - attackers.info.phase, 1) * 10);
            }
        }
        attackers.updateMobility();
        // The blended and draw-scaled score is held within plus or minus 31507 before it is traced
        // and returned.
        int clamped = Utils.clamp(result, -31507, 31507);
        attackers.fen();
        for (int rank = attackers.rules.maxRank; rank >= 0; rank--) {
            for (int file = 0; file <= attackers.rules.maxFile; file++) {
                for (; file <= attackers.rules.maxFile && attackers.isEmpty(rank * 12 + file); file++) {}
                if (file <= attackers.rules.maxFile) {
                    int square = rank * 12 + file;
                    if (Utils.isNonZero(attackers.originalTypes[square])) {
                        attackers.rules.pieceLetters.charAt(attackers.originalTypes[square]);
                    } else {
                        attackers.rules.pieceLetters.charAt(attackers.squares[square]);
                        if (attackers.rules.extended) {
                            attackers.markPromoted(tables, square);
                        }
                    }
                }
            }
        }
        Objects.requireNonNull(attackers.rules);
        if (!attackers.rules.mobilityFlag) {
            attackers.refreshLists();
            Objects.requireNonNull(attackers.rules);
        } else if ("" == "-") {
            Iterator iterator = new IntRange(0, 1).iterator();
            while (iterator.hasNext()) {
                int color = (Integer) iterator.next();
                for (int type = 63; type >= 1; type--) {
                    TextUtils.repeat(String.valueOf(attackers.rules.pieceLetters.charAt((color << 6) + type)), attackers.handCounts[color][type]);
                }
            }
        }
        if (attackers.chess960 && attackers.hasRights(3) && attackers.pieceBoard(0, attackers.rules.castlingRookType).and(AttackTables.rankMask(attackers.baseRank(0))).popCount() > 1) {
            attackers.castlingRook(0);
        }
        if (attackers.hasRights(1) && attackers.chess960) {
            int rookFile = attackers.castlingRookSquares[1] % 12;
        }
        if (attackers.hasRights(2) && attackers.chess960) {
            int rookFile = attackers.castlingRookSquares[2] % 12;
        }
        attackers.endCastling();
        if (attackers.chess960 && attackers.hasRights(12) && attackers.pieceBoard(1, attackers.rules.castlingRookType).and(AttackTables.rankMask(attackers.baseRank(1))).popCount() > 1) {
            attackers.castlingRook(1);
        }
        if (attackers.hasRights(4) && attackers.chess960) {
            int rookFile = attackers.castlingRookSquares[4] % 12;
        }
        if (attackers.hasRights(8) && attackers.chess960) {
            int rookFile = attackers.castlingRookSquares[8] % 12;
        }
        attackers.endCastling();
        if (!attackers.hasRights(15)) {
            attackers.endCastling();
        }
        if (Utils.isNonZero(attackers.info.captured)) {
            if (!attackers.hasMoved(0)) {
                int checkers = attackers.info.captured;
            }
        } else {
            int h30 = attackers.info.enPassantSquare;
            if (h30 != 120) {
                int epRank = h30 / 12;
                if (epRank < 9) {
                    new StringBuilder().append(String.valueOf((char) (h30 % 12 + 97)))
                            .append(String.valueOf((char) (epRank % 10 + 49)));
                } else {
                    StringBuilder builder = new StringBuilder().append(String.valueOf((char) (h30 % 12 + 97)));
                    epRank++;
                    builder.append(String.valueOf((char) (epRank / 10 + 48))).append(String.valueOf(epRank % 10 + 48));
                }
            }
        }
        attackers.advance();
        if (Utils.isNonZero(attackers.info.captured)) {
            attackers.checks(0);
        } else {
            int halfmoves = attackers.info.phase;
        }
        int rep = (attackers.ply - (attackers.turn == 1 ? 1 : noTurn)) / 2;
        if (trace.enabled) {
            // The last trace entry keys the clamped score by the position string that fen()
            // returns.
            trace.add("evaluation-" + attackers.fen(), String.valueOf(clamped));
        }
        return clamped;
    }

    /**
     * Per-evaluation scratch state. All arrays are indexed by colour 0/1. attackMaps[colour][type]
     * holds the squares attacked by that type, and slot 0 holds the union. threatMaps holds
     * squares attacked at least twice. kingZone holds the squares around the king. The
     * counters are filled by computeAttacks and the piece loops and read by kingScore.
     */
    public static class EvalContext {
        /**
         * Set by evaluate before any scoring method runs. scorePosition and kingScore dereference
         * it.
         */
        public Material.HashEntry materialEntry;
        public Scoring.PawnEntry pawnEntry;
        /**
         * Per colour, the squares that count towards mobility. computeAttacks fills it, and
         * pieceSquareScore and threatScore read it.
         */
        public Bitboard[] mobilityArea;
        /**
         * Packed mobility totals per colour. pieceSquareScore and pieceScore add to them, and
         * kingScore uses the opponent-minus-own midgame difference.
         */
        public int[] mobilityScores;
        public Bitboard[][] attackMaps;
        public Bitboard[] threatMaps;
        public Bitboard[] kingZone;
        /**
         * Indexed by the attacking colour. computeAttacks for one colour seeds the opponent's
         * entry with the number of its own king-zone squares hit by enemy type-1 and type-19
         * attacks. pieceSquareScore then adds one per attacking piece.
         */
        public int[] kingAttackersCount;
        /**
         * Per attacking colour, the number of hand pieces whose drop squares reach the enemy king
         * zone. pieceScore adds to it.
         */
        public int[] attackWeights;
        /**
         * Per attacking colour, the sum of KING_ATTACK_WEIGHTS over pieces whose attacks reach the
         * enemy king zone.
         */
        public int[] kingAttackersWeight;
        /**
         * Per attacking colour, the weighted hand contribution from pieceScore. kingScore
         * multiplies it by kingAttackersCount.
         */
        public int[] kingZoneCounts;
        /**
         * Per attacking colour, the number of attacked squares that are also attacked by the enemy
         * type-63 piece. kingScore weighs it at 69 each.
         */
        public int[] kingAttacksCount;
        public final GenerationState board;
        public final int side;

        /**
         * attackMaps gets 64 slots per colour, so any type index up to 63 has its own map, with
         * slot 0 used as the union. s is stored as side and used for trace flags.
         */
        public EvalContext(GenerationState b, int s) {
            this.mobilityArea = Utils.newBitboards(2);
            this.mobilityScores = new int[] {0, 0};
            this.attackMaps = Utils.newBitboardGrid(2, 64);
            this.threatMaps = Utils.newBitboards(2);
            this.kingZone = Utils.newBitboards(2);
            this.kingAttackersCount = new int[2];
            this.attackWeights = new int[2];
            this.kingAttackersWeight = new int[2];
            this.kingZoneCounts = new int[2];
            this.kingAttacksCount = new int[2];
            this.board = b;
            this.side = s;
        }

        /**
         * Compares the mean of the two halves against a margin that grows with gamePhase(). For
         * example, gamePhase 6400 adds 100 to the margin.
         */
        public static boolean isDecisive(int score, int margin, GenerationState b) {
            int mg = IntMath.midgame(score);
            return Math.abs(IntMath.endgame(score) + mg) / 2 > b.gamePhase() / 64 + margin;
        }

        /**
         * Returns the colour's attack map for this kind. When drops are allowed and the colour
         * holds that kind in hand, the empty squares it could drop on are added as well.
         */
        public final Bitboard attackMap(AttackTables tables, int colorIdx, int kind) {
            Bitboard base = this.attackMaps[colorIdx][kind];
            GenerationState state = this.board;
            return base.or(state.rules.mobilityFlag && state.handCounts[colorIdx][kind] > 0
                    ? state.dropTargets(tables, colorIdx, kind).and(this.board.occupied().not())
                    : AttackTables.emptyBitboard());
        }

        /**
         * Scores pieces held in hand. The drop squares are the empty ones not doubly attacked by
         * the opponent unless this colour also attacks them; these feed the king-zone counters and
         * mobility. The returned value is nonzero only for the passSquare type, and type 63 is
         * never scored.
         */
        public final int pieceScore(AttackTables tables, PositionEvaluator table, int colorIdx, int kind) {
            int oppIdx = colorIdx ^ 1;
            GenerationState state = this.board;
            int count = state.handCounts[colorIdx][kind];
            int score = 0;
            if (count > 0 && kind != 63) {
                // A drop square counts only if it is empty, and is either not doubly attacked by
                // the opponent or attacked by this colour at least once.
                Bitboard attacks = state.dropTargets(tables, colorIdx, kind).and(this.board.occupied().not())
                        .and(this.threatMaps[oppIdx].not().or(this.attackMaps[colorIdx][0]));
                if (attacks.and(this.kingZone[oppIdx]).isNonZero() && kind != 19) {
                    this.attackWeights[colorIdx] += this.board.handCounts[colorIdx][kind];
                    int[] zoneCounts = this.kingZoneCounts;
                    int zoneBefore = zoneCounts[colorIdx];
                    // For example, two type-3 pieces in hand add 52 * 2 = 104 to this colour's
                    // kingZoneCounts.
                    zoneCounts[colorIdx] = KING_ATTACK_WEIGHTS[Math.min(kind, 6)] * this.board.handCounts[colorIdx][kind] + zoneBefore;
                    int[] material = this.kingAttacksCount;
                    int materialBefore = material[colorIdx];
                    Bitboard kingHits = attacks.and(this.attackMaps[oppIdx][63]);
                    Bitboard darkSquares = AttackTables.DARK_SQUARES;
                    material[colorIdx] = materialBefore + kingHits.popCount();
                }
                Bitboard base = this.board.sideMask(tables);
                int rows = this.board.rules.maxRank;
                // front removes the squares that ranksAhead returns for the opponent from its rank
                // (rows - 1) / 2. On a board with maxRank 7 that is the opponent-relative rank 3.
                Bitboard front = base.and(tables.ranksAhead(oppIdx, Geometry.absoluteRank(oppIdx, (rows - 1) / 2, rows)).not());
                int[] mobility = this.mobilityScores;
                int mobilityBefore = mobility[colorIdx];
                int[] weights = KING_ATTACK_WEIGHTS;
                // Each drop square in front that the opponent does not attack adds the constant
                // once to this colour's mobility.
                mobility[colorIdx] = attacks.and(front.and(this.attackMaps[oppIdx][0].not())).popCount() * 655370 + mobilityBefore;
                GenerationState promotionBoard = this.board;
                if (promotionBoard.rules.promotedTypes[kind] != 0) {
                    promotionBoard.pieceCountAt();
                }
                Objects.requireNonNull(this.board.rules);
                if (Utils.isNonZero(0)) {
                    int[] extraMobility = this.mobilityScores;
                    int extraBefore = extraMobility[colorIdx];
                    extraMobility[colorIdx] = attacks.popCount() * 32768500 + extraBefore;
                }
                Objects.requireNonNull(this.board.rules);
                GenerationState passBoard = this.board;
                if (kind == passBoard.rules.passSquare) {
                    // A penalty applies only when the distance passed to countWithHand exceeds cols
                    // + 1, and it grows by 1310770 per step beyond that.
                    score = 0 - Math.max(passBoard.countWithHand(colorIdx, kind) - this.board.rules.maxFile - 1, 0) * 1310770;
                }
            }
            return score;
        }

        /**
         * Fills the attack maps for types 63, 1 and 19, their union in slot 0, the doubly-attacked
         * threat map, the king zone and the mobility area for one colour. It also resets the
         * opponent's king counters. Both colours must run before any piece loop, or the resets
         * would wipe counts that the loops had added.
         */
        public void computeAttacks(AttackTables tables, TraceLog trace, int colorIdx) {
            int oppIdx = colorIdx ^ 1;
            int dir = Direction.sign(colorIdx);
            int dirInv = -dir;
            // The colour's first two relative ranks. Own type-1 pieces there count as blocked for
            // the mobility area.
            Bitboard pawnRanks = AttackTables.rankMask(Geometry.absoluteRank(colorIdx, 1, this.board.rules.maxRank))
                    .or(AttackTables.rankMask(Geometry.absoluteRank(colorIdx, 2, this.board.rules.maxRank)));
            int kingIndex = (colorIdx << 6) + 63;
            int kingSq;
            // 120 stands in when the colour has no type-63 piece. The later uses at the attack map
            // and the king zone test the count again, so that value is not read.
            if (Utils.isNonZero(this.board.pieceCounts[kingIndex])) {
                kingSq = this.board.pieceSquare(63, colorIdx);
            } else {
                kingSq = 120;
            }
            GenerationState state = this.board;
            // Squares attacked twice by the colour's own type-1 pieces. They join threatMaps and
            // are removed from the opponent's reading of this king zone.
            Bitboard doubleAttacks = tables.pawnDoubleAttacks(colorIdx, state.sideBoards[colorIdx].and(state.pieceBoards[1]));
            GenerationState pawnBoard = this.board;
            // Own type-1 pieces with an occupied square directly ahead, or still on the first two
            // relative ranks.
            Bitboard blockedPawns = pawnBoard.sideBoards[colorIdx].and(pawnBoard.pieceBoards[1])
                    .and(this.board.occupied().shiftByDirection(tables, dirInv).or(pawnRanks));
            GenerationState areaBoard = this.board;
            if (areaBoard.rules.mustCapture) {
                // When captures are compulsory, mobility counts every square.
                this.mobilityArea[colorIdx] = AttackTables.ALL_SQUARES;
            } else {
                // Squares leave the mobility area if they hold blocked own type-1 pieces, own
                // type-63 or type-5 pieces, guard-mask squares, squares the enemy's type-1 pieces
                // attack, or any of the shifted type-19, type-29 and slider-ray sets. The
                // complement of that union is what remains.
                Bitboard excluded = blockedPawns.or(areaBoard.piecesOf(colorIdx, 63, 5));
                Bitboard guard = this.board.info.guardMasks[colorIdx];
                long guardLow = guard.low;
                long guardHigh = guard.high;
                long low = excluded.low | guardLow;
                long high = guardHigh | excluded.high;
                Bitboard enemyPawnAttacks = this.pawnEntry.pawnAttacks[oppIdx];
                Bitboard acc = new Bitboard(enemyPawnAttacks.low | low, enemyPawnAttacks.high | high);
                GenerationState stepBoard = this.board;
                this.mobilityArea[colorIdx] = acc
                        .or(stepBoard.sideBoards[colorIdx].and(stepBoard.pieceBoards[19]).and(this.board.sideBoards[colorIdx].shiftByDirection(tables, dirInv)))
                        .or(this.board.piecesOf(oppIdx, 19, 29).shiftByDirection(tables, dirInv))
                        .or(this.board.sliderRays(tables, oppIdx).shiftByDirection(tables, 1))
                        .or(this.board.sliderRays(tables, oppIdx).shiftByDirection(tables, -1))
                        .not();
            }
            this.attackMaps[colorIdx][63] = Utils.isNonZero(this.board.pieceCounts[kingIndex])
                    ? this.board.attacksFrom(tables, colorIdx, 63, kingSq)
                    : AttackTables.emptyBitboard();
            // Type-1 attacks are taken from the pawn entry rather than recomputed here.
            this.attackMaps[colorIdx][1] = this.pawnEntry.pawnAttacks[colorIdx];
            if (trace.enabled) {
                trace.add("attackedBy-" + colorIdx + "-PAWN", this.attackMaps[colorIdx][1].toString());
            }
            GenerationState forwardBoard = this.board;
            // Type-19 pieces attack only the single square one step forward.
            this.attackMaps[colorIdx][19] = forwardBoard.sideBoards[colorIdx].and(forwardBoard.pieceBoards[19]).shiftByDirection(tables, dir);
            // The union starts from these three types. pieceSquareScore ORs each further type into
            // it.
            this.attackMaps[colorIdx][0] = this.attackMaps[colorIdx][63].or(this.attackMaps[colorIdx][1]).or(this.attackMaps[colorIdx][19]);
            // A square counts as doubly attacked when two of the three base maps overlap on it, or
            // own type-1 pieces hit it twice.
            this.threatMaps[colorIdx] = this.attackMaps[colorIdx][63].and(this.attackMaps[colorIdx][1])
                    .or(this.attackMaps[colorIdx][63].and(this.attackMaps[colorIdx][19]))
                    .or(this.attackMaps[colorIdx][1].and(this.attackMaps[colorIdx][19]))
                    .or(doubleAttacks);
            if (!Utils.isNonZero(this.board.pieceCounts[kingIndex])) {
                this.kingZone[colorIdx] = AttackTables.emptyBitboard();
            } else {
                // The zone centre is pulled off the edge so an edge piece still gets a full ring.
                // For example, a type-63 piece at square 0 (file 0, rank 0) is centred on square
                // 13, and the zone is that square plus its type-63 pseudo-attacks.
                int cc = Utils.clamp(kingSq % 12, 1, this.board.rules.maxFile - 1);
                int sq = Utils.clamp(kingSq / 12, 1, this.board.rules.maxRank - 1) * 12 + cc;
                this.kingZone[colorIdx] = tables.pseudoAttacks(sq, 63).or(tables.squareMasks[sq]);
            }
            // This reset is why computeAttacks must precede the piece loops. The opponent's
            // attacker count restarts from enemy type-1 and type-19 hits on this colour's zone,
            // and its other counters go to zero.
            this.kingAttackersCount[oppIdx] = this.kingZone[colorIdx]
                    .and(this.pawnEntry.pawnAttacks[oppIdx].or(this.board.pieceBoard(oppIdx, 19).shiftByDirection(tables, dirInv))).popCount();
            this.kingAttackersWeight[oppIdx] = 0;
            this.kingAttacksCount[oppIdx] = 0;
            this.kingZoneCounts[oppIdx] = 0;
            this.attackWeights[oppIdx] = 0;
            // Squares doubly covered by own type-1 pieces are dropped from the zone, and it is
            // then limited to sideMask.
            this.kingZone[colorIdx].andAssign(doubleAttacks.not());
            this.kingZone[colorIdx].andAssign(this.board.sideMask(tables));
        }

        /**
         * Returns the king-safety term for colorIdx, or 0 when the colour has no type-63 piece or
         * the fastPath and evaluateRoot test fails. It starts from a cached shelter score and
         * builds a danger sum from the opponent's counters, safe checks, weak ring squares and
         * flank attacks. Once the danger passes 100 it subtracts a penalty that grows with its
         * square.
         */
        public final int kingScore(AttackTables tables, PositionEvaluator table, int colorIdx) {
            int oppIdx = colorIdx ^ 1;
            int rows = this.board.rules.maxRank;
            // camp covers this colour's half: ranks not ahead of rank min((rows - 1) / 2 + 1,
            // rows). For maxRank 7 that is rank 4.
            int rank = Geometry.absoluteRank(colorIdx, Math.min((rows - 1) / 2 + 1, rows), this.board.rules.maxRank);
            Bitboard camp = this.board.sideMask(tables).and(tables.ranksAhead(colorIdx, rank).not());
            this.board.evaluateRoot(table, 0);
            if (Utils.isNonZero(this.board.pieceCounts[(colorIdx << 6) + 63])) {
                GenerationState rootBoard = this.board;
                if (rootBoard.rules.fastPath && rootBoard.evaluateRoot(table, 0) == -32000) {
                    Bitboard h2 = AttackTables.emptyBitboard();
                    int h1 = this.board.pieceSquare(63, colorIdx);
                    Scoring.PawnEntry ms = this.pawnEntry;
                    GenerationState shelterBoard = this.board;
                    int h3;
                    // The shelter score is cached in the pawn entry per colour. It is reused only
                    // while both the type-63 square and that colour's castling rights match what
                    // was stored.
                    if (ms.limits[colorIdx] == shelterBoard.pieceSquare(63, colorIdx)
                            && ms.offsets[colorIdx] == Limits.castlingRightsOf(colorIdx, shelterBoard.info.castlingRights)) {
                        h3 = ms.spans[colorIdx];
                    } else {
                        int[] sb = ms.spans;
                        int kingSq = shelterBoard.pieceSquare(63, colorIdx);
                        ms.limits[colorIdx] = kingSq;
                        ms.offsets[colorIdx] = Limits.castlingRightsOf(colorIdx, shelterBoard.info.castlingRights);
                        // The shelter cost is taken at the current square and at each castling
                        // square the colour still has rights for. The one with the highest midgame
                        // half wins.
                        int base = ms.computeCost(tables, colorIdx, shelterBoard, kingSq);
                        if (shelterBoard.hasRights(Limits.castlingRightsOf(colorIdx, 5))) {
                            int file = shelterBoard.rules.shortCastleFile;
                            int castled = ms.computeCost(tables, colorIdx, shelterBoard, shelterBoard.baseRank(colorIdx) * 12 + file);
                            if (IntMath.midgame(base) < IntMath.midgame(castled)) {
                                base = castled;
                            }
                        }
                        if (shelterBoard.hasRights(Limits.castlingRightsOf(colorIdx, 10))) {
                            int file = shelterBoard.rules.longCastleFile;
                            int castled = ms.computeCost(tables, colorIdx, shelterBoard, shelterBoard.baseRank(colorIdx) * 12 + file);
                            if (IntMath.midgame(base) < IntMath.midgame(castled)) {
                                base = castled;
                            }
                        }
                        Bitboard h12 = shelterBoard.sideBoards[colorIdx].and(shelterBoard.pieceBoards[1]);
                        int h10;
                        // h10 is the distance to the nearest own type-1 piece, set to 1 when one
                        // stands adjacent and capped at 6 when there are none.
                        if (h12.and(tables.pseudoAttacks(kingSq, 63)).isNonZero()) {
                            h10 = 1;
                        } else {
                            h10 = 6;
                            while (h12.isNonZero()) {
                                h10 = Math.min(h10, tables.distance(kingSq, AttackTables.popLowestBit(h12)));
                            }
                        }
                        // For example, a nearest own type-1 piece at distance 3 takes 48 off the
                        // endgame half of the shelter.
                        h3 = base - ((h10 * 16 << 16) + 0);
                        sb[colorIdx] = h3;
                    }
                    // Weak squares: attacked by the opponent, not doubly attacked by this colour,
                    // and either unattacked by it or attacked only by its type-63 or type-5
                    // pieces.
                    Bitboard h4 = this.attackMaps[oppIdx][0].and(this.threatMaps[colorIdx].not())
                            .and(this.attackMaps[colorIdx][0].not().or(this.attackMaps[colorIdx][63]).or(this.attackMaps[colorIdx][5]));
                    // A checking square is safe if the opponent's pieces do not stand on it and it
                    // is either unattacked by this colour or a weak square the opponent attacks
                    // twice.
                    Bitboard safe = this.board.sideBoards[oppIdx].not();
                    this.board.advance();
                    safe.andAssign(this.attackMaps[colorIdx][0].not().or(h4.and(this.threatMaps[oppIdx])));
                    Bitboard occupied = this.board.occupied();
                    GenerationState rookBoard = this.board;
                    // Rook-like and bishop-like rays from the type-63 square, with own type-5
                    // pieces removed from occupancy so checks through them are seen.
                    Bitboard lowZone = tables.sliderAttacks(h1, occupied.xor(rookBoard.sideBoards[colorIdx].and(rookBoard.pieceBoards[5])), 4);
                    Bitboard occupiedAgain = this.board.occupied();
                    GenerationState bishopBoard = this.board;
                    Bitboard highZone = tables.sliderAttacks(h1, occupiedAgain.xor(bishopBoard.sideBoards[colorIdx].and(bishopBoard.pieceBoards[5])), 3);
                    int total = 0;
                    // Types are visited in ascending order. Safe checks add a SAFE_CHECK entry,
                    // while unsafe checking squares are collected in h2 and counted at 148 each.
                    for (Integer integer : new TreeSet<>(this.board.rules.pieceTypes)) {
                        int k = integer;
                        if (k == 1) {
                            GenerationState reachBoard = this.board;
                            // Type-1 checks count only when drops are allowed and the opponent
                            // holds that type in hand. The checking squares are then empty drop
                            // squares.
                            if (!reachBoard.rules.mobilityFlag || reachBoard.inHand(oppIdx, k) <= 0) {
                                continue;
                            }
                            Bitboard sq = tables.attacksFrom(colorIdx, k, h1, this.board.occupied())
                                    .and(this.board.occupied().not()).and(this.board.sideMask(tables));
                            if (!sq.and(safe).isNonZero()) {
                                h2.orAssign(sq);
                                continue;
                            }
                            // Safe checks add one SAFE_CHECK entry per type, and the larger
                            // column applies when more than one safe check square exists.
                            total += SAFE_CHECK[1][AttackTables.hasMultipleBits(sq.and(safe)) ? 1 : 0];
                        } else if (k == 2 || k == 3 || k == 4) {
                            Bitboard zone = this.board.occupied();
                            GenerationState queenBoard = this.board;
                            // The squares this type would check from, kept only where the
                            // opponent's type k could reach them, drop squares included.
                            Bitboard reachable = tables.attacksFrom(colorIdx, k, h1, zone.xor(queenBoard.sideBoards[colorIdx].and(queenBoard.pieceBoards[5])))
                                    .and(this.attackMap(tables, oppIdx, k)).and(this.board.sideMask(tables));
                            if (!reachable.and(safe).isNonZero()) {
                                h2.orAssign(reachable);
                                continue;
                            }
                            total += SAFE_CHECK[k][AttackTables.hasMultipleBits(reachable.and(safe)) ? 1 : 0];
                        } else if (k == 5) {
                            // Type-5 checks use both ray sets. They exclude squares this colour's
                            // type-5 pieces cover, and rook-like squares the opponent's type-4
                            // pieces already cover.
                            Bitboard sq = lowZone.or(highZone).and(this.attackMap(tables, oppIdx, 5)).and(this.board.sideMask(tables))
                                    .and(safe).and(this.attackMaps[colorIdx][5].not())
                                    .and(lowZone.and(this.attackMaps[oppIdx][4]).not());
                            if (!sq.isNonZero()) {
                                continue;
                            }
                            total += SAFE_CHECK[5][AttackTables.hasMultipleBits(sq) ? 1 : 0];
                        } else if (k == 19) {
                            // Type 19 counts only when primaryPiece(19) is nonzero, using that
                            // piece's moves limited to the opponent's promotion zone.
                            if (!Utils.isNonZero(this.board.primaryPiece(k))) {
                                continue;
                            }
                            Bitboard pa = tables.attacksFrom(colorIdx, this.board.primaryPiece(k), h1, this.board.occupied())
                                    .and(this.attackMaps[oppIdx][k]);
                            Position rules = this.board.rules;
                            pa = pa.and(tables.promotionZone(oppIdx, rules.edgeRank, rules.maxRank)).and(this.board.sideMask(tables));
                            if (!pa.and(safe).isNonZero()) {
                                h2.orAssign(pa);
                                continue;
                            }
                            total += SAFE_CHECK[6][AttackTables.hasMultipleBits(pa.and(safe)) ? 1 : 0];
                        } else if (k != 63) {
                            Bitboard checks = tables.attacksFrom(colorIdx, k, h1, this.board.occupied())
                                    .and(this.attackMap(tables, oppIdx, k)).and(this.board.sideMask(tables));
                            if (checks.and(safe).isNonZero()) {
                                total += SAFE_CHECK[6][AttackTables.hasMultipleBits(checks.and(safe)) ? 1 : 0];
                            } else {
                                h2.orAssign(checks);
                            }
                        }
                    }
                    this.board.updateMobility();
                    this.board.advance();
                    // dx keeps the original file for the KING_FLANK lookup, while h1 is moved one
                    // file inward from an edge for the file-based flank.
                    int dx = h1 % 12;
                    if (dx == 0) {
                        h1++;
                    } else if (dx == this.board.rules.maxFile) {
                        h1--;
                    }
                    Bitboard nearPlane;
                    if (this.board.rules.maxFile == 7) {
                        nearPlane = AttackTables.KING_FLANK[dx];
                    } else {
                        nearPlane = tables.fileOf(h1).or(tables.adjacentFiles(h1));
                    }
                    // flankAttack counts opponent attacks on the camp flank, counting doubly
                    // attacked squares twice. cntSelf counts this colour's attacks there.
                    Bitboard h9 = this.attackMaps[oppIdx][0].and(nearPlane.and(camp));
                    Bitboard h10 = h9.and(this.threatMaps[oppIdx]);
                    Bitboard h11 = this.attackMaps[colorIdx][0].and(nearPlane).and(camp);
                    int cntAny = h9.popCount();
                    int flankAttack = h10.popCount() + cntAny;
                    int cntSelf = h11.popCount();
                    int[] counts = this.kingAttackersCount;
                    int[] mobility = this.kingAttackersWeight;
                    // The danger sum takes attacker count times weight, plus hand count times
                    // weight, plus attacker count times hand zone weight, on top of the safe-check
                    // total.
                    int danger = counts[oppIdx] * mobility[oppIdx] + total;
                    danger = this.attackWeights[oppIdx] * mobility[oppIdx] + danger;
                    danger = counts[oppIdx] * this.kingZoneCounts[oppIdx] + danger;
                    // Each king-zone square that is weak, or not an allowed target for type 63,
                    // adds 183. The extended rules count it twice.
                    int ringWeak = this.kingZone[colorIdx].and(h4.or(this.board.allowedTargets(tables, colorIdx, 63).not())).popCount() * 183;
                    GenerationState ringBoard = this.board;
                    int ringFactor = (ringBoard.rules.extended ? 1 : 0) + 1;
                    ringBoard.advance();
                    int unsafeChecks = h2.popCount() * 148;
                    this.board.advance();
                    Bitboard g = this.board.info.guardMasks[colorIdx];
                    long guardLow = g.low;
                    long guardHigh = g.high;
                    int bitCount = Long.bitCount(guardLow);
                    int guarded = (Long.bitCount(guardHigh) + bitCount) * 98;
                    int kingAttacks = this.kingAttacksCount[oppIdx] * 69;
                    this.board.advance();
                    // Outside the extended rules this is kingAttacks * 2 / 2, so 69 per square.
                    // The extended rules raise the weight to 3/2. Guard-mask squares add 98 each.
                    int attackTerm = ((this.board.rules.extended ? 1 : 0) + 2) * kingAttacks / 2 + guarded;
                    // For example, flankAttack 6 adds 6 * 3 * 6 / 8 = 13.
                    int summed = flankAttack * 3 * flankAttack / 8 + attackTerm + (unsafeChecks * 1 + ((ringFactor + 0) * ringWeak + danger));
                    int[] attackScores = this.mobilityScores;
                    int mobilityDiff = IntMath.midgame(attackScores[oppIdx] - attackScores[colorIdx]);
                    GenerationState queenBoard = this.board;
                    // Outside the extended rules, an opponent with more mobility (midgame half)
                    // raises the danger by the difference.
                    int withMobility = mobilityDiff * (!queenBoard.rules.extended ? 1 : 0) + summed;
                    Bitboard enemies = queenBoard.sideBoards[oppIdx];
                    Bitboard[] pieces = queenBoard.pieceBoards;
                    // -1746 when the opponent has none of types 5, 10, 12, 13 or 14, outside the
                    // extended rules. Otherwise 0.
                    int noQueen = -873 * (!enemies.and(pieces[5].or(pieces[10].or(pieces[12].or(pieces[13].or(pieces[14]))))).isNonZero() && !this.board.rules.extended ? 1 : 0) * 2;
                    this.board.advance();
                    this.board.updateMobility();
                    Objects.requireNonNull(this.board.rules);
                    Position rules = this.board.rules;
                    // The divisor is 2 when specialPieceType is 63, 3 when special squares exist,
                    // and 4 otherwise. For example, -1746 / 2 = -873.
                    int withQueen = noQueen / ((rules.specialPieceType != 63 ? 1 : 0) * (rules.specialSquares.isNonZero() ? 1 : 2) + 2) + withMobility;
                    // Type-2 cover near the type-63 piece lowers the danger by 100. A strong
                    // shelter midgame lowers it by three quarters of that value, and each own
                    // flank attack lowers it by 4.
                    int kingDanger = (this.attackMaps[colorIdx][2].and(this.attackMaps[colorIdx][63]).isNonZero() ? 1 : 0) * -100
                            - IntMath.midgame(h3) * 6 / 8 - cntSelf * 4 + 37 + withQueen;
                    // For example, danger 800 takes 800 * 800 / 4096 = 156 off the midgame half
                    // and 800 / 16 = 50 off the endgame half.
                    if (kingDanger > 100) {
                        int r = Math.min(kingDanger, 3500) * kingDanger / 4096;
                        h3 -= (kingDanger / 16 << 16) + r;
                    }
                    int withFlank = !this.board.pieceBoards[1].and(nearPlane).isNonZero() ? h3 - PAWNLESS_FLANK : h3;
                    int flankPenalty = FLANK_ATTACKS * flankAttack;
                    GenerationState flankBoard = this.board;
                    int flankFactor = (flankBoard.rules.extended ? 1 : 0) * 5 + 1;
                    flankBoard.advance();
                    // The flank-attack penalty is multiplied by 1, or by 6 in the extended rules.
                    int result = withFlank - (flankFactor + 0) * flankPenalty;
                    this.board.advance();
                    // With specialPieceType 34, half of the midgame half is added into the endgame
                    // half.
                    if (this.board.rules.specialPieceType == 34) {
                        result += (IntMath.midgame(result) / 2 << 16) + 0;
                    }
                    GenerationState scaleBoard = this.board;
                    if (!scaleBoard.rules.extended) {
                        scaleBoard.updateMobility();
                    } else {
                        // In the extended rules both halves become the midgame value scaled by
                        // materialEntry.extra / 11000. The endgame half is replaced, not scaled.
                        int scaledMid = IntMath.midgame(result) * this.materialEntry.extra / 11000;
                        result = (IntMath.midgame(result) * this.materialEntry.extra / 11000 << 16) + scaledMid;
                    }
                    return result;
                }
            }
            return 0;
        }

        /**
         * Returns the distance from the colour's type-63 piece to from, capped at 5. It returns 0
         * when markerValue is 32000 and 5 when the piece is absent.
         */
        public final int kingDistance(AttackTables tables, int colorIdx, int from) {
            int marker = this.board.markerValue();
            int bestSq = 5;
            if (marker == 32000) {
                bestSq = 0;
            } else if (Utils.isNonZero(this.board.pieceCounts[(colorIdx << 6) + 63])) {
                bestSq = Math.min(tables.distance(this.board.pieceSquare(63, colorIdx), from), 5);
            }
            return bestSq;
        }

        /**
         * Blends the packed base into a single number. An optional complexity term first pulls
         * each half towards zero. The strong side's scale factor then multiplies the endgame half,
         * and the halves are weighted by the material phase. Complexity is only computed when
         * markerValue is 32002 outside the extended rules; every other path sets complexity 0 and
         * bothFlanks 1.
         */
        public int scorePosition(AttackTables tables, PositionEvaluator table, GenerationState.SearchInfo board, int base) {
            int marker = this.board.markerValue();
            boolean disabled = Utils.isNonZero(0);
            int bothFlanks;
            int complexity;
            if (marker == 32002) {
                GenerationState state = this.board;
                if (!state.rules.extended) {
                    state.prepare();
                    if (!disabled) {
                        this.board.finish();
                        if (!disabled) {
                            int outflanking;
                            if (Utils.isNonZero(this.board.countOf(0, 63)) && Utils.isNonZero(this.board.countOf(1, 63))) {
                                int whiteKing = this.board.pieceSquare(63, 0);
                                int blackKing = this.board.pieceSquare(63, 1);
                                int fileDistance = Math.abs(whiteKing % 12 - blackKing % 12);
                                // Rank difference of the two type-63 pieces plus their file
                                // distance. A negative value feeds the almostUnwinnable test.
                                outflanking = this.board.pieceSquare(63, 0) / 12 - this.board.pieceSquare(63, 1) / 12 + fileDistance;
                            } else {
                                outflanking = 0;
                            }
                            if (this.board.pieceBoards[1].and(AttackTables.QUEEN_SIDE).isNonZero() && this.board.pieceBoards[1].and(AttackTables.KING_SIDE).isNonZero()) {
                                bothFlanks = 1;
                            } else {
                                bothFlanks = 0;
                            }
                            int almostUnwinnable;
                            if (outflanking < 0) {
                                GenerationState rulesBoard = this.board;
                                Objects.requireNonNull(rulesBoard.rules);
                                Objects.requireNonNull(rulesBoard.rules);
                                // The position counts as almost unwinnable when outflanking is
                                // negative, rankLimit's first value is 0, and type-1 pieces are
                                // not present on both flanks.
                                if (Row.valueAt(rulesBoard.rules.rankLimit, 0) == 0 && bothFlanks == 0) {
                                    almostUnwinnable = 1;
                                } else {
                                    almostUnwinnable = 0;
                                }
                            } else {
                                almostUnwinnable = 0;
                            }
                            // infiltration is 1 when colour 0's type-63 piece is beyond rank 3 or
                            // colour 1's is below rank 4.
                            int infiltration = Utils.isNonZero(this.board.countOf(0, 63)) && this.board.pieceSquare(63, 0) / 12 > 3
                                    || Utils.isNonZero(this.board.countOf(1, 63)) && this.board.pieceSquare(63, 1) / 12 < 4 ? 1 : 0;
                            Bitboard[] passed = this.pawnEntry.passedPawns;
                            int passedCount = passed[0].or(passed[1]).popCount() * 9;
                            int pawnTerm = this.board.countOfBoth(1) * 12 + passedCount;
                            int sum = infiltration * 24 + (bothFlanks * 21 + (outflanking * 9 + (this.board.countOfBoth(29) * 15 + pawnTerm)));
                            // A sum of passed and total type-1 counts, type-29 counts,
                            // outflanking, both flanks and infiltration. It gains 51 at gamePhase
                            // 0, loses 43 when almost unwinnable, and has 110 subtracted.
                            complexity = (!Utils.isNonZero(this.board.gamePhase()) ? 1 : 0) * 51 + sum - almostUnwinnable * 43 - 110;
                        } else {
                            bothFlanks = 1;
                            complexity = 0;
                        }
                    } else {
                        bothFlanks = 1;
                        complexity = 0;
                    }
                } else {
                    bothFlanks = 1;
                    complexity = 0;
                }
            } else {
                bothFlanks = 1;
                complexity = 0;
            }
            int mg = IntMath.midgame(base);
            int eg = IntMath.endgame(base);
            int mgSign = (mg > 0 ? 1 : 0) - (mg < 0 ? 1 : 0);
            // The midgame half can only move towards zero, never past it. For example, mg 300 with
            // complexity -110 gives clamp(-60, -300, 0) = -60, so midgame becomes 240.
            int mgBonus = Utils.clamp(complexity + 50, -Math.abs(mg), 0) * mgSign;
            int egSign = (eg > 0 ? 1 : 0) - (eg < 0 ? 1 : 0);
            // For example, eg 40 with complexity -110 gives max(-110, -40) = -40, so endgame
            // becomes 0. A positive complexity of 30 would push eg 200 to 230.
            int egBonus = Math.max(complexity, -Math.abs(eg)) * egSign;
            int midgame = mg + mgBonus;
            int endgame = eg + egBonus;
            int idx;
            // The scale entry for colour 0 is used when the endgame half is positive, and the one
            // for colour 1 otherwise, including when it is zero.
            if (endgame > 0) {
                idx = 0;
            } else {
                idx = 1;
            }
            Material.HashEntry ht = this.materialEntry;
            GenerationState state = this.board;
            TranspositionTable.ScaleFunction[] functions = ht.scaleFunctions;
            int result;
            // A scale function result of 255, or a missing function, falls back to the stored byte
            // scale factor.
            if (functions[idx] != null) {
                result = functions[idx].scale(tables, table, board, state);
            } else {
                result = 255;
            }
            if (result == 255) {
                result = ht.scaleFactors[idx];
            }
            // Only the neutral factor 64 is recomputed from the board, and only outside the
            // extended rules.
            if (result == 64) {
                GenerationState scaleBoard = this.board;
                if (!scaleBoard.rules.extended) {
                    scaleBoard.finish();
                    if (!disabled) {
                        GenerationState bishopBoard = this.board;
                        int oppositeBishops;
                        // With twelve files, a square's parity equals its file's parity, so adding
                        // sq / 12 gives rank + file parity. For example, a = 0 and b = 1 sum to 1,
                        // odd, so the two pieces stand on different square colours.
                        if (bishopBoard.countOf(0, 3) == 1 && bishopBoard.countOf(1, 3) == 1) {
                            int a = bishopBoard.pieceSquare(3, 0);
                            int b = bishopBoard.pieceSquare(3, 1);
                            int sum = a / 12 + a + b;
                            if (Utils.isNonZero(b / 12 + sum & 1)) {
                                oppositeBishops = 1;
                            } else {
                                oppositeBishops = 0;
                            }
                        } else {
                            oppositeBishops = 0;
                        }
                        int factor = 36;
                        scale: {
                            if (oppositeBishops != 0) {
                                // For opposite-colour type-3 pieces: when both sides have material
                                // 825, the factor is 18 plus 4 per entry of passedPawns[idx]; otherwise
                                // it is 22 plus 3 per countOf(idx, 0).
                                factor = this.board.materialOf(0) == 825 && this.board.materialOf(1) == 825
                                        ? this.pawnEntry.passedPawns[idx].popCount() * 4 + 18
                                        : this.board.countOf(idx, 0) * 3 + 22;
                            } else {
                                if (this.board.materialOf(0) == 1276 && this.board.materialOf(1) == 1276) {
                                    int pawns = this.board.countOf(idx, 1);
                                    GenerationState pawnBoard = this.board;
                                    int oppIdx = idx ^ 1;
                                    if (pawns - pawnBoard.countOf(oppIdx, 1) <= 1
                                            && AttackTables.KING_SIDE.and(this.board.pieceBoard(idx, 1)).isNonZero() != AttackTables.QUEEN_SIDE.and(this.board.pieceBoard(idx, 1)).isNonZero()
                                            && Utils.isNonZero(this.board.countOf(oppIdx, 63))
                                            && tables.pseudoAttacks(this.board.pieceSquare(63, oppIdx), 63).and(this.board.pieceBoard(oppIdx, 1)).isNonZero()) {
                                        // When both material totals are 1276, type-1 counts differ
                                        // by at most one, one side's type-1 pieces sit on a single
                                        // flank, and the other type-63 piece touches its own
                                        // type-1 pieces, the factor stays 36.
                                        break scale;
                                    }
                                }
                                if (this.board.countOfBoth(5) == 1) {
                                    int bishops;
                                    int knights;
                                    if (this.board.countOf(0, 5) == 1) {
                                        bishops = this.board.countOf(1, 3);
                                        knights = this.board.countOf(1, 2);
                                    } else {
                                        bishops = this.board.countOf(0, 3);
                                        knights = this.board.countOf(0, 2);
                                    }
                                    // With exactly one type-5 piece on the board, the factor is 37
                                    // plus 3 per type-2 and type-3 piece of the colour without it.
                                    factor = (knights + bishops) * 3 + 37;
                                } else {
                                    // For example, 3 type-1 pieces and no type-29 give min(64, 57)
                                    // = 57.
                                    int pawns = this.board.countOf(idx, 1);
                                    // The single-flank reduction follows the block, once.
                                    factor = Math.min(result, (this.board.countOf(idx, 29) + pawns) * 7 + 36);
                                }
                            }
                        }
                        // The 4-point cut applies only when bothFlanks is 0, which happens only on
                        // the complexity path.
                        result = factor - (bothFlanks ^ 1) * 4;
                    }
                }
            }
            short phase = this.materialEntry.score;
            // For example, phase 64, midgame 100, endgame 200 and factor 64 give (12800 + 6400) /
            // 128 = 150, rounded to 144 by the / 16 * 16 step.
            int scaled = ((128 - phase) * endgame * result / 64 + midgame * phase) / 128 / 16 * 16;
            GenerationState turnBoard = this.board;
            // Negated when turn is nonzero. The extended rules add 80 after the sign is set.
            int signed = turnBoard.turn != 0 ? -scaled : scaled;
            return (turnBoard.rules.extended ? 1 : 0) * 80 + signed;
        }

        /**
         * Scores the squares in passedPawns[colourIdx] of the pawn entry. When an enemy type-1
         * piece stands directly ahead, a square is kept only if an own type-1 piece could step
         * beside it. Bonuses grow with relative rank and with king proximity to the stop square.
         * The sum is then scaled by the best promotion piece values.
         */
        public final int passedScore(AttackTables tables, PositionEvaluator table, int colorIdx) {
            int oppIdx = colorIdx ^ 1;
            int dir = Direction.sign(colorIdx);
            Bitboard min = new Bitboard(this.pawnEntry.passedPawns[colorIdx]);
            min.toString();
            // Squares in the passed set with an enemy type-1 piece directly ahead.
            Bitboard edgeHit = min.and(this.board.pieceBoard(oppIdx, 1).shiftByDirection(tables, -dir));
            if (edgeHit.isNonZero()) {
                GenerationState pawnBoard = this.board;
                Bitboard near = pawnBoard.sideBoards[colorIdx].and(pawnBoard.pieceBoards[1]).shiftByDirection(tables, dir)
                        .and(this.board.sideBoards[oppIdx].not())
                        .and(this.threatMaps[oppIdx].not().or(this.attackMaps[colorIdx][0]));
                // Such blocked squares survive only if an own type-1 step that is not opposed
                // lands on an adjacent file.
                min = min.and(edgeHit.not().or(near.shiftByDirection(tables, -1)).or(near.shiftByDirection(tables, 1)));
            }
            int sum = 0;
            while (min.isNonZero()) {
                int sq = AttackTables.popLowestBit(min);
                Position rules = this.board.rules;
                // For example, edgeRank 7 and relative rank 4 give 7 - 3 = 4. Squares further from
                // edgeRank map to lower indexes down to 0.
                int rank = Math.max(7 - Math.max(rules.edgeRank - Geometry.relativeRank(colorIdx, sq, rules.maxRank), 0), 0);
                int bonus = PASSED_RANK[rank];
                if (rank > 2) {
                    // For example, rank 4 gives weight 7. Ranks 0 to 2 get only the PASSED_RANK
                    // entry.
                    int weight = rank * 5 - 13;
                    int block = sq + dir;
                    // For example, the opponent's type-63 piece 3 squares from the stop square and
                    // the own one 1 square away give (14 - 2) * 7 = 84 on the endgame half.
                    bonus += ((this.kingDistance(tables, oppIdx, block) * 19 / 4 - this.kingDistance(tables, colorIdx, block) * 2) * weight << 16) + 0;
                    if (rank != 6) {
                        bonus -= (this.kingDistance(tables, colorIdx, block + dir) * weight << 16) + 0;
                    }
                    // The free-path bonus applies only when the stop square is empty.
                    if (this.board.isEmpty(block)) {
                        Bitboard toQueen = tables.forwardRanks(colorIdx, sq).and(tables.fileOf(sq));
                        Bitboard unsafe = tables.passedPawnSpan(colorIdx, sq);
                        // Type-4 and type-5 pieces on the file behind the square. Without an enemy
                        // one there, only squares the opponent attacks or occupies stay unsafe.
                        Bitboard behind = tables.forwardFile(oppIdx, sq).and(this.board.typePieces(4, 5));
                        if (!this.board.sideBoards[oppIdx].and(behind).isNonZero()) {
                            unsafe.andAssign(this.attackMaps[oppIdx][0].or(this.board.sideBoards[oppIdx]));
                        }
                        int k;
                        // k is 36 with no unsafe square, 30 when own type-1 pieces cover every
                        // unsafe one, 17 when the path to the last rank is clear, 7 when only the
                        // stop square is safe, and 0 otherwise.
                        if (!unsafe.isNonZero()) {
                            k = 36;
                        } else if (!unsafe.and(this.attackMaps[colorIdx][1].not()).isNonZero()) {
                            k = 30;
                        } else if (!unsafe.and(toQueen).isNonZero()) {
                            k = 17;
                        } else if (!unsafe.and(tables.squareMasks[block]).isNonZero()) {
                            k = 7;
                        } else {
                            k = 0;
                        }
                        // Five more when an own piece supports from behind or this colour attacks
                        // the stop square.
                        if (this.board.sideBoards[colorIdx].and(behind).isNonZero() || this.attackMaps[colorIdx][0].and(tables.squareMasks[block]).isNonZero()) {
                            k += 5;
                        }
                        // For example, k 17 with weight 7 adds 119 to both halves.
                        int weighted = k * weight;
                        bonus += (weighted << 16) + weighted;
                    }
                }
                int filePenalty = PASSED_FILE;
                // Each file step away from the edge costs one PASSED_FILE.
                sum += bonus - BoardEdges.edgeDistance(sq % 12, this.board.rules.maxFile) * filePenalty;
            }
            int maxEnd = 0;
            int maxMid = 0;
            // The best promotion piece values rescale the sum. A best midgame value of 2538 or
            // endgame value of 2682 leaves that half unchanged.
            for (Integer integer : this.board.rules.promotionPieces) {
                int k = integer;
                maxMid = Math.max(maxMid, table.pieceScores[0][k]);
                maxEnd = Math.max(maxEnd, table.pieceScores[1][k]);
            }
            int mid = IntMath.midgame(sum);
            maxMid -= 126;
            int a = maxMid * mid / 2412;
            int end = IntMath.endgame(sum);
            maxEnd -= 208;
            int safety = (maxEnd * end / 2474 << 16) + a;
            // Own type-19 pieces with no enemy type-19 piece ahead on their file add the
            // primaryPiece(19) value, divided by the square of run.
            int lane = this.board.primaryPiece(19);
            if (lane != 0) {
                GenerationState laneBoard = this.board;
                Bitboard pawns = laneBoard.sideBoards[colorIdx].and(laneBoard.pieceBoards[19]);
                while (pawns.isNonZero()) {
                    int sq = AttackTables.popLowestBit(pawns);
                    if (!this.board.pieceBoard(oppIdx, 19).and(tables.forwardRanks(colorIdx, sq).and(tables.fileOf(sq))).isNonZero()) {
                        int dist = Geometry.relativeRank(colorIdx, sq, this.board.rules.maxRank);
                        Position rules = this.board.rules;
                        int denom = rules.maxRank;
                        if (dist == denom) {
                            continue;
                        }
                        // For example, two ranks from edgeRank with the next square unattacked
                        // gives run 4, so the value is divided by 16.
                        int run = Math.max(rules.edgeRank - Geometry.relativeRank(colorIdx, sq, denom), 1) * 2
                                + (this.attackMaps[oppIdx][0].and(this.threatMaps[colorIdx].not()).and(tables.squareMasks[sq + dir]).isNonZero() ? 1 : 0);
                        int[][] values = table.pieceScores;
                        int openMid = values[0][lane];
                        safety += IntMath.divideScore((values[1][lane] << 16) + openMid, run * run);
                    }
                }
            }
            return safety;
        }

        /**
         * Scores every colorIdx piece of one kind and records its attacks into attackMaps,
         * threatMaps, mobilityScores and the king counters. It returns the packed positional score
         * for outposts, file use, protectors, promotion reach and related terms. evaluate calls it
         * once per colour and kind, after computeAttacks.
         */
        public int pieceSquareScore(AttackTables tables, PositionEvaluator table, int colorIdx, int kind) {
            int oppIdx = colorIdx ^ 1;
            int dirInv = -Direction.sign(colorIdx);
            Bitboard outpostRanks = colorIdx == 0
                    ? AttackTables.RANK_4.or(AttackTables.RANK_5).or(AttackTables.RANK_6)
                    : AttackTables.RANK_5.or(AttackTables.RANK_4).or(AttackTables.RANK_3);
            GenerationState state = this.board;
            Bitboard pieces = state.sideBoards[colorIdx].and(state.pieceBoards[kind]);
            // Only this kind's own map is cleared. The union and threat maps keep accumulating
            // across kinds.
            this.attackMaps[colorIdx][kind].clear();
            int score = 0;
            while (pieces.isNonZero()) {
                // popLowestBit takes the lowest square out of pieces, which is what ends the loop.
                int sq = AttackTables.popLowestBit(pieces);
                Bitboard attacks;
                // Type 3 sees through every type-5 piece. Type 4, when there are no special
                // squares, also sees through own type-4 pieces.
                if (kind == 3) {
                    attacks = tables.sliderAttacks(sq, this.board.occupied().xor(this.board.pieceBoards[5]), 3);
                } else if (kind == 4 && !this.board.rules.specialSquares.isNonZero()) {
                    Bitboard occupied = this.board.occupied().xor(this.board.pieceBoards[5]);
                    GenerationState rookBoard = this.board;
                    attacks = tables.sliderAttacks(sq, occupied.xor(rookBoard.sideBoards[colorIdx].and(rookBoard.pieceBoards[4])), 4);
                } else {
                    attacks = this.board.attacksFrom(tables, colorIdx, kind, sq);
                }
                attacks.andAssign(this.board.allowedTargets(tables, colorIdx, kind));
                Bitboard guard = this.board.info.guardMasks[colorIdx];
                long guardLow = guard.low;
                long guardHigh = guard.high;
                Bitboard squareMask = tables.squareMasks[sq];
                long low = squareMask.low & guardLow;
                long high = squareMask.high & guardHigh;
                // a pinned piece may only move along the line to its king
                if ((low == 0L && high == 0L ? 0 : 1) != 0) {
                    int kingSq = this.board.pieceSquare(63, colorIdx);
                    attacks.andAssign(tables.lineTable.get(kingSq, sq));
                }
                // The threat map takes squares that were already in the union before this piece's
                // attacks are added, so overlaps mark double attacks.
                this.threatMaps[colorIdx].orAssign(this.attackMaps[colorIdx][0].and(attacks));
                this.attackMaps[colorIdx][kind].orAssign(attacks);
                this.attackMaps[colorIdx][0].orAssign(attacks);
                // A piece whose attacks reach the enemy king zone raises the counters. Only pieces
                // that miss it can earn the ring bonuses.
                if (attacks.and(this.kingZone[oppIdx]).isNonZero()) {
                    this.kingAttackersCount[colorIdx]++;
                    this.kingAttackersWeight[colorIdx] += KING_ATTACK_WEIGHTS[Math.min(kind, 6)];
                    int[] material = this.kingAttacksCount;
                    int before = material[colorIdx];
                    material[colorIdx] = attacks.and(this.attackMaps[oppIdx][63]).popCount() + before;
                } else {
                    int bonus;
                    if (kind == 4 && tables.fileOf(sq).and(this.kingZone[oppIdx]).isNonZero()) {
                        bonus = ROOK_ON_KING_RING;
                        score += bonus;
                    } else if (kind == 3 && tables.sliderAttacks(sq, this.board.pieceBoards[1], 3).and(this.kingZone[oppIdx]).isNonZero()) {
                        bonus = BISHOP_ON_KING_RING;
                        score += bonus;
                    }
                }
                // Types above 5 count captures on occupied squares plus quiet moves to empty
                // squares in sideMask.
                if (kind > 5) {
                    attacks = attacks.and(this.board.occupied())
                            .or(this.board.quietMovesFrom(tables, colorIdx, kind, sq).and(this.board.occupied().not()).and(this.board.sideMask(tables)));
                }
                int mobilityCount = attacks.and(this.mobilityArea[colorIdx]).popCount();
                if (kind <= 5) {
                    int[] mobility = this.mobilityScores;
                    int before = mobility[colorIdx];
                    // Types up to 5 read MOBILITY_BONUS row kind - 2 at the mobility count.
                    mobility[colorIdx] = Utils.get2D(MOBILITY_BONUS, kind - 2, mobilityCount) + before;
                } else {
                    int[] mobility = this.mobilityScores;
                    int before = mobility[colorIdx];
                    int[] weights = KING_ATTACK_WEIGHTS;
                    // For example, a count of 2 adds nothing, and a count of 12 adds 10/20 of the
                    // constant.
                    mobility[colorIdx] = IntMath.divideScore(13107350 * (mobilityCount - 2), mobilityCount + 8) + before;
                }
                GenerationState promotionBoard = this.board;
                Position rules = promotionBoard.rules;
                int promotionBonus;
                // A piece that can promote and touches the zone gains a share of the value gain:
                // one sixth when it stands in the zone and has attacks, one twelfth otherwise.
                if (rules.promotedTypes[kind] != 0) {
                    Bitboard zone = tables.promotionZone(colorIdx, rules.edgeRank, rules.maxRank);
                    if (zone.and(attacks.or(tables.squareMasks[sq])).isNonZero()) {
                        int[][] values = table.pieceScores;
                        int[] midValues = values[0];
                        int[] promoted = this.board.rules.promotedTypes;
                        int midGain = midValues[promoted[kind]] - values[0][kind];
                        promotionBonus = IntMath.divideScore((values[1][promoted[kind]] - values[1][kind] << 16) + midGain,
                                zone.and(tables.squareMasks[sq]).isNonZero() && attacks.isNonZero() ? 6 : 12);
                        score += promotionBonus;
                    }
                } else if (rules.extended && Utils.isNonZero(promotionBoard.originalTypes[sq])) {
                    int[][] values = table.pieceScores;
                    int midValue = values[0][kind];
                    int[] midValues = values[0];
                    int[] original = this.board.originalTypes;
                    int midLoss = midValue - midValues[original[sq]];
                    promotionBonus = IntMath.divideScore((values[1][kind] - values[1][original[sq]] << 16) + midLoss, 8);
                    score += promotionBonus;
                }
                GenerationState distanceBoard = this.board;
                distance: {
                    // Outside the extended rules, or when a type-63 piece is missing, control
                    // reaches the type-6 and type-9 test. The extended distance penalty breaks out
                    // before it.
                    if (!distanceBoard.rules.extended) {
                        distanceBoard.updateMobility();
                    } else if (Utils.isNonZero(distanceBoard.countOf(oppIdx, 63)) && Utils.isNonZero(this.board.pieceCounts[(colorIdx << 6) + 63])) {
                        Bitboard[] rings = this.kingZone;
                        if (!attacks.and(rings[colorIdx].or(rings[oppIdx])).isNonZero()) {
                            int weight = ENDGAME_SCALE;
                            int ownDistance = tables.distance(sq, this.board.pieceSquare(63, colorIdx)) * weight;
                            // For example, distances 2 and 3 subtract 6 times ENDGAME_SCALE.
                            score -= tables.distance(sq, this.board.pieceSquare(63, oppIdx)) * ownDistance;
                        }
                        break distance;
                    }
                    if (Utils.isNonZero(this.board.pieceCounts[(colorIdx << 6) + 63]) && (kind == 6 || kind == 9)) {
                        int weight = PIN_PENALTY;
                        score -= (tables.distance(sq, this.board.pieceSquare(63, colorIdx)) - 2) * weight;
                    }
                }
                if (kind == 29) {
                    GenerationState neighborBoard = this.board;
                    if (neighborBoard.sideBoards[colorIdx].and(neighborBoard.pieceBoards[29]).and(AttackTables.rankOf(sq).and(tables.adjacentFiles(sq))).isNonZero()) {
                        score += TRAPPED_BONUS;
                    }
                }
                if (kind == 3 || kind == 2) {
                    // Outposts are squares on the three outpost ranks that own type-1 pieces
                    // attack or that lie directly behind a type-1 piece, and that the opponent's
                    // pawnAttacksSpan does not cover.
                    Bitboard outposts = outpostRanks.and(this.attackMaps[colorIdx][1].or(this.board.pieceBoards[1].shiftByDirection(tables, dirInv)))
                            .and(this.pawnEntry.pawnAttacksSpan[oppIdx].not());
                    GenerationState enemyBoard = this.board;
                    Bitboard enemyPieces = enemyBoard.sideBoards[oppIdx].and(enemyBoard.pieceBoards[1].not());
                    outpost: {
                        // A type-2 piece on an outpost off the centre files that attacks no enemy
                        // non-pawn gets the flank-pawn count bonus instead of OUTPOST, when at
                        // most one enemy piece sits on its flank.
                        if (kind == 2 && outposts.and(tables.squareMasks[sq].and(AttackTables.CENTER_FILES.not())).isNonZero() && !attacks.and(enemyPieces).isNonZero()) {
                            Bitboard mask = tables.squareMasks[sq];
                            Bitboard side = AttackTables.QUEEN_SIDE;
                            if (!AttackTables.hasMultipleBits(enemyPieces.and(mask.and(side).isNonZero() ? side : AttackTables.KING_SIDE))) {
                                int weight = TEMPO_BONUS;
                                Bitboard pawns = this.board.pieceBoards[1];
                                if (!tables.squareMasks[sq].and(side).isNonZero()) {
                                    side = AttackTables.KING_SIDE;
                                }
                                score += pawns.and(side).popCount() * weight;
                                break outpost;
                            }
                        }
                        int bonus;
                        if (outposts.and(tables.squareMasks[sq]).isNonZero()) {
                            bonus = OUTPOST[kind == 3 ? 1 : 0];
                            score += bonus;
                        } else if (kind == 2 && outposts.and(attacks.and(this.board.sideBoards[colorIdx].not())).isNonZero()) {
                            bonus = REACHABLE_OUTPOST;
                            score += bonus;
                        }
                    }
                    // A type-1 piece of either colour directly ahead of this square earns the
                    // bonus.
                    if (this.board.pieceBoards[1].shiftByDirection(tables, dirInv).and(tables.squareMasks[sq]).isNonZero()) {
                        score += MINOR_BEHIND_PAWN;
                    }
                    int[] counts = this.board.pieceCounts;
                    int base = colorIdx << 6;
                    if (Utils.isNonZero(counts[base + 63])) {
                        int weight = KING_PROTECTOR[kind == 3 ? 1 : 0];
                        score -= tables.distance(this.board.pieceSquare(63, colorIdx), sq) * weight;
                    }
                    if (kind == 3) {
                        GenerationState blockedBoard = this.board;
                        Bitboard blocked = blockedBoard.sideBoards[colorIdx].and(blockedBoard.pieceBoards[1]).and(this.board.occupied().shiftByDirection(tables, dirInv));
                        int[] bishopPawns = BISHOP_PAWNS;
                        int file = sq % 12;
                        int weight = bishopPawns[BoardEdges.edgeDistance(file, this.board.rules.maxFile)];
                        GenerationState ownBoard = this.board;
                        Bitboard ownPawns = ownBoard.sideBoards[colorIdx].and(ownBoard.pieceBoards[1]);
                        Bitboard sameColor = AttackTables.DARK_SQUARES;
                        if (!sameColor.and(tables.squareMasks[sq]).isNonZero()) {
                            sameColor = sameColor.not();
                        }
                        // For example, 3 own type-1 pieces on its square colour with one blocked
                        // centre-file pawn and no type-1 support give 3 * 2 times the file weight.
                        int pawnWeight = weight * ownPawns.and(sameColor).popCount();
                        int unsupported = !this.attackMaps[colorIdx][1].and(tables.squareMasks[sq]).isNonZero() ? 1 : 0;
                        int afterPawns = score - (blocked.and(AttackTables.CENTER_FILES).popCount() + unsupported) * pawnWeight;
                        int xrayWeight = BISHOP_XRAY_PAWNS;
                        // Each enemy type-1 piece on its unobstructed diagonals costs
                        // BISHOP_XRAY_PAWNS.
                        score = afterPawns - tables.pseudoAttacks(sq, 3).and(this.board.pieceBoard(oppIdx, 1)).popCount() * xrayWeight;
                        // The bonus needs rays through type-1 pieces only that cover at least two
                        // CENTER squares.
                        if (AttackTables.hasMultipleBits(tables.sliderAttacks(sq, this.board.pieceBoards[1], 3).and(AttackTables.CENTER))) {
                            score += LONG_DIAGONAL_BISHOP;
                        }
                        if (this.board.chess960 && (sq == Geometry.relativeRank(colorIdx, 0, 7) * 12 + 0 || sq == Geometry.relativeRank(colorIdx, 7, 7) * 12 + 7)) {
                            int step = Direction.sign(colorIdx) + (file == 0 ? 1 : -1);
                            GenerationState cornerBoard = this.board;
                            int neighbor = step + sq;
                            if (cornerBoard.squares[neighbor] == ++base) {
                                score -= !cornerBoard.isEmpty(Direction.sign(colorIdx) + neighbor) ? 13107400 : 9830550;
                            }
                        }
                    }
                }
                if (kind == 4) {
                    if (this.board.isOnSemiopenFile(tables, colorIdx, sq)) {
                        score += ROOK_ON_FILE[this.board.isOnSemiopenFile(tables, oppIdx, sq) ? 1 : 0];
                    } else {
                        GenerationState rookBoard = this.board;
                        if (rookBoard.sideBoards[colorIdx].and(rookBoard.pieceBoards[1]).and(this.board.occupied().shiftByDirection(tables, dirInv).and(tables.fileOf(sq))).isNonZero()) {
                            score -= ROOK_ON_CLOSED_FILE;
                        }
                        // For example, a type-63 piece on file 6 and a type-4 piece on file 7
                        // satisfy 0 == 0, while file 0 gives 1 != 0 and no penalty.
                        if (mobilityCount <= 3 && Utils.isNonZero(this.board.pieceCounts[(colorIdx << 6) + 63])) {
                            int kingFile = this.board.pieceSquare(63, colorIdx) % 12;
                            if ((kingFile < 4 ? 1 : 0) == (sq % 12 < kingFile ? 1 : 0)) {
                                int weight = TRAPPED_ROOK;
                                // The penalty doubles once the colour has no castling rights left.
                                score -= ((!Utils.isNonZero(Limits.castlingRightsOf(colorIdx, this.board.info.castlingRights)) ? 1 : 0) + 1) * weight;
                            }
                        }
                    }
                }
                if (kind == 5) {
                    Bitboard pinners = new Bitboard(0L);
                    GenerationState queenBoard = this.board;
                    // WEAK_QUEEN applies when opponent type-4 or type-3 sliders have blockers
                    // lined up against this square.
                    if (queenBoard.sliderBlockers(tables, queenBoard.piecesOf(oppIdx, 4, 3), sq, pinners, oppIdx).isNonZero()) {
                        score -= WEAK_QUEEN;
                    }
                }
            }
            return score;
        }

        /**
         * Counts safe central squares on the colour's own three ranks, plus those just behind its
         * type-1 pieces, weighted by the square of a piece-based count.
         */
        public final int spaceScore(AttackTables tables, int colorIdx) {
            GenerationState state = this.board;
            Bitboard[] sides = state.sideBoards;
            boolean onlyPawns = !sides[colorIdx].xor(sides[colorIdx].and(state.pieceBoards[1])).isNonZero();
            // Returns 0 below gamePhase 11551 when spaceRule is set, unless the colour has only
            // type-1 pieces.
            if (this.board.gamePhase() < 11551 && !onlyPawns && this.board.rules.spaceRule) {
                return 0;
            }
            int oppIdx = colorIdx ^ 1;
            int dir = -Direction.sign(colorIdx);
            Bitboard spaceMask = colorIdx == 0
                    ? AttackTables.CENTER_FILES.and(AttackTables.RANK_2.or(AttackTables.RANK_3).or(AttackTables.RANK_4))
                    : AttackTables.CENTER_FILES.and(AttackTables.RANK_7.or(AttackTables.RANK_6).or(AttackTables.RANK_5));
            GenerationState pawnBoard = this.board;
            // Safe squares are not occupied by own type-1 pieces and not attacked by enemy type-1
            // pieces.
            Bitboard safe = spaceMask.and(pawnBoard.sideBoards[colorIdx].and(pawnBoard.pieceBoards[1]).not()).and(this.attackMaps[oppIdx][1].not());
            GenerationState behindBoard = this.board;
            Bitboard behind = behindBoard.sideBoards[colorIdx].and(behindBoard.pieceBoards[1]);
            Bitboard darkSquares = AttackTables.DARK_SQUARES;
            // Two shifts, by one step and then by two, mark up to three squares behind each own
            // type-1 piece.
            behind.orAssign(behind.shiftByDirection(tables, dir));
            behind.orAssign(behind.shiftByDirection(tables, dir + dir));
            // A colour with only type-1 pieces uses its side area where it attacks twice and the
            // opponent does not, or where its type-1 attacks fall on non-pawn squares.
            if (onlyPawns) {
                Bitboard area = this.board.sideMask(tables);
                Bitboard[] threats = this.threatMaps;
                Bitboard uncontested = threats[colorIdx].and(threats[oppIdx].not());
                Bitboard pawnHits = this.attackMaps[colorIdx][1];
                GenerationState ownBoard = this.board;
                safe = area.and(uncontested.or(pawnHits.and(ownBoard.sideBoards[colorIdx].and(ownBoard.pieceBoards[1]).not())));
                behind = AttackTables.emptyBitboard();
            }
            // Safe squares behind type-1 pieces that the opponent does not attack count twice.
            int bonus = safe.popCount() + behind.and(safe.and(this.attackMaps[oppIdx][0].not())).popCount();
            int pieceCount = this.board.pieceCounts[(colorIdx << 6) + 0] - 3;
            // For example, pawn entry total 6 and entry 0 of pieceCounts 13 give weight 16. Bonus
            // 10 then adds 10 * 256 / 16 = 160.
            int weight = Math.min(this.pawnEntry.total, 9) + pieceCount;
            int total = 0 + bonus * weight * weight / 16;
            GenerationState flagBoard = this.board;
            // Safe squares behind type-1 pieces inside the colour's flag region add the large
            // constant each.
            if ((colorIdx == 0 ? flagBoard.rules.whiteFlagRegion : flagBoard.rules.blackFlagRegion).isNonZero()) {
                Bitboard flagArea = behind.and(safe);
                GenerationState regionBoard = this.board;
                total += flagArea.and(colorIdx == 0 ? regionBoard.rules.whiteFlagRegion : regionBoard.rules.blackFlagRegion).popCount() * 13107400;
            }
            return total;
        }

        /**
         * Threat-style term. It covers captures when they are compulsory, extinction types, hanging
         * and weak enemy pieces, safe type-1 pushes, and attacks on a single enemy type-5 piece.
         */
        public final int threatScore(AttackTables tables, int colorIdx) {
            int oppIdx = colorIdx ^ 1;
            int dir = Direction.sign(colorIdx);
            Bitboard rowMask = colorIdx == 0 ? AttackTables.RANK_3 : AttackTables.RANK_6;
            GenerationState state = this.board;
            int score;
            // When captures are compulsory, the score depends on enemy pieces this colour attacks
            // and on the squares its quiet moves reach that the opponent attacks.
            if (state.rules.mustCapture) {
                Bitboard cornerAtk = this.attackMaps[colorIdx][0].and(state.sideBoards[oppIdx]);
                int hanging;
                if (cornerAtk.isNonZero()) {
                    Bitboard undefended = cornerAtk.and(this.attackMaps[oppIdx][0]).and(this.threatMaps[colorIdx].not());
                    Bitboard darkSquares = AttackTables.DARK_SQUARES;
                    // With no undefended target the whole constant is subtracted. With three, a
                    // quarter of it is subtracted.
                    hanging = 0 - IntMath.divideScore(131074000, undefended.popCount() + 1);
                } else {
                    hanging = 0;
                }
                Bitboard spawn = AttackTables.emptyBitboard();
                Bitboard rem = new Bitboard(this.board.sideBoards[colorIdx]);
                while (rem.isNonZero()) {
                    int sq = AttackTables.popLowestBit(rem);
                    GenerationState squareBoard = this.board;
                    int[] squares = squareBoard.squares;
                    if ((squares[sq] & 0x3f) != 63) {
                        spawn = spawn.or(squareBoard.quietMovesFrom(tables, colorIdx, squares[sq] & 0x3f, sq));
                    }
                }
                // Quiet destinations the opponent attacks cost per square, and more again when
                // this colour does not cover them twice.
                int withTargets = this.attackMaps[oppIdx][0].and(spawn).and(this.board.occupied().not()).popCount() * 13107400 + hanging;
                score = this.attackMaps[oppIdx][0].and(spawn).and(this.board.occupied().not()).and(this.threatMaps[colorIdx].not()).popCount() * 14418120 + withTargets;
            } else {
                score = 0;
            }
            // With markerValue -32000, each attacked enemy piece of an extinction type is worth
            // more when the opponent has fewer of that type.
            if (this.board.markerValue() == -32000) {
                Bitboard nearBase = this.attackMaps[colorIdx][0].and(this.board.sideBoards[oppIdx]);
                for (Integer integer : this.board.rules.extinctionPieceTypes) {
                    int k = integer;
                    if (k == 0) {
                        continue;
                    }
                    int dist = this.board.countWithHand(oppIdx, k);
                    this.board.beginMeasure();
                    int max = Math.max(dist - 0, 1);
                    this.board.endMeasure();
                    // For example, a count of 2 divides the constant by 4. A count of 0 or 1 keeps
                    // it whole.
                    int weight = IntMath.divideScore(65537000, max * max);
                    Bitboard hits = nearBase.and(this.board.pieceBoard(oppIdx, k));
                    Bitboard darkSquares = AttackTables.DARK_SQUARES;
                    score += weight * hits.popCount();
                }
            }
            GenerationState enemyBoard = this.board;
            // Enemy pieces other than types 1, 19 and 29.
            Bitboard nonPawnEnemies = enemyBoard.sideBoards[oppIdx].and(enemyBoard.typePieces(1, 19).not()).and(this.board.pieceBoards[29].not());
            Bitboard advancedSq = this.attackMaps[oppIdx][1]
                    .or(this.attackMaps[oppIdx][19])
                    .or(this.attackMaps[oppIdx][29]);
            Bitboard[] threats = this.threatMaps;
            // Strongly protected squares are attacked by enemy type-1, type-19 or type-29 pieces,
            // or attacked twice by the opponent but not twice by this colour.
            Bitboard stronglyProtected = advancedSq.or(threats[oppIdx].and(threats[colorIdx].not()));
            Bitboard defended = nonPawnEnemies.and(stronglyProtected);
            // Weak enemy pieces: attacked by this colour and not strongly protected.
            Bitboard weak = this.board.sideBoards[oppIdx].and(stronglyProtected.not()).and(this.attackMaps[colorIdx][0]);
            if (defended.or(weak).isNonZero()) {
                // Every strongly defended non-pawn or weak piece that type-2 or type-3 pieces hit
                // adds THREAT_BY_MINOR by its type.
                Bitboard toAdv = defended.or(weak).and(this.attackMaps[colorIdx][2].or(this.attackMaps[colorIdx][3]));
                while (toAdv.isNonZero()) {
                    GenerationState squareBoard = this.board;
                    int sq = AttackTables.popLowestBit(toAdv);
                    int p = squareBoard.squares[sq] & 0x3f;
                    int[] minorThreats = THREAT_BY_MINOR;
                    // Types beyond THREAT_BY_MINOR's length add nothing.
                    score += p < minorThreats.length ? minorThreats[p] : 0;
                }
                Bitboard res = weak.and(this.attackMaps[colorIdx][4]);
                while (res.isNonZero()) {
                    int[] rookThreats = THREAT_BY_ROOK;
                    GenerationState squareBoard = this.board;
                    int sq = AttackTables.popLowestBit(res);
                    score += rookThreats[squareBoard.squares[sq] & 0x3f];
                }
                if (weak.and(this.attackMaps[colorIdx][63]).isNonZero()) {
                    score += THREAT_BY_KING;
                }
                // A weak piece hangs when the opponent does not attack its square at all, or when
                // it is a non-pawn that this colour attacks twice.
                Bitboard defense = this.attackMaps[oppIdx][0].not().or(nonPawnEnemies.and(this.threatMaps[colorIdx]));
                int threatWeight = HANGING;
                Bitboard atk = weak.and(defense);
                Bitboard darkSquares = AttackTables.DARK_SQUARES;
                int withHanging = threatWeight * atk.popCount() + score;
                score = WEAK_QUEEN_PROTECTION * weak.and(this.attackMaps[oppIdx][5]).popCount() + withHanging;
            }
            Bitboard[] theirMaps = this.attackMaps[oppIdx];
            int single = 0;
            // Squares the opponent attacks without strong protection and this colour also attacks.
            Bitboard atk2 = theirMaps[0].and(stronglyProtected.not()).and(this.attackMaps[colorIdx][0]);
            int minorWeight = RESTRICTED_PIECE;
            Bitboard darkSquares = AttackTables.DARK_SQUARES;
            int withMinor = minorWeight * atk2.popCount() + score;
            Bitboard t = this.attackMaps[oppIdx][0].not().or(this.attackMaps[colorIdx][0]);
            GenerationState pawnBoard = this.board;
            // Enemy non-pawns attacked by own type-1 pieces standing on squares the opponent does
            // not attack or this colour covers.
            Bitboard enemyAtk = tables.pawnAttacks(colorIdx, pawnBoard.sideBoards[colorIdx].and(pawnBoard.pieceBoards[1]).and(t)).and(nonPawnEnemies);
            int withPawnThreats = THREAT_BY_SAFE_PAWN * enemyAtk.popCount() + withMinor;
            GenerationState pushBoard = this.board;
            // Single and double pushes to empty squares, with the double step only from rowMask. A
            // push is kept unless an enemy type-1 piece attacks the target, or the opponent
            // attacks it and this colour does not.
            Bitboard blocker = pushBoard.sideBoards[colorIdx].and(pushBoard.pieceBoards[1]).shiftByDirection(tables, dir).and(this.board.occupied().not());
            blocker.orAssign(blocker.and(rowMask).shiftByDirection(tables, dir).and(this.board.occupied().not()));
            blocker.andAssign(this.attackMaps[oppIdx][1].not().and(t));
            Bitboard trapAtk = tables.pawnAttacks(colorIdx, blocker)
                    .or(this.board.piecesOf(colorIdx, 19, 29).shiftByDirection(tables, dir).shiftByDirection(tables, dir))
                    .and(nonPawnEnemies);
            int result = THREAT_BY_PAWN_PUSH * trapAtk.popCount() + withPawnThreats;
            // When the opponent has exactly one type-5 piece, knight-pattern and slider attacks on
            // its reach add bonuses. Both are doubled when it is the only type-5 piece on the
            // board.
            if (this.board.countOf(oppIdx, 5) == 1) {
                int mid = this.board.countOfBoth(5) == 1 ? 1 : single;
                int enemyQueen = this.board.pieceSquare(5, oppIdx);
                Bitboard rookBase = this.mobilityArea[colorIdx];
                GenerationState openBoard = this.board;
                Bitboard rookTarget = rookBase.and(openBoard.sideBoards[colorIdx].and(openBoard.pieceBoards[1]).not()).and(stronglyProtected.not());
                Bitboard rookAtk = this.attackMaps[colorIdx][2].and(tables.pseudoAttacks(enemyQueen, 2));
                int knightBonus = KNIGHT_ON_QUEEN * rookAtk.and(rookTarget).popCount();
                int factor = mid + 1;
                rookTarget.toString();
                rookAtk.toString();
                stronglyProtected.toString();
                Bitboard queenAtk = this.attackMaps[colorIdx][3].and(tables.sliderAttacks(enemyQueen, this.board.occupied(), 3))
                        .or(this.attackMaps[colorIdx][4].and(tables.sliderAttacks(enemyQueen, this.board.occupied(), 4)));
                Objects.toString(this.threatMaps[colorIdx]);
                queenAtk.toString();
                Objects.toString(this.attackMaps[colorIdx][3]);
                tables.sliderAttacks(enemyQueen, this.board.occupied(), 3).toString();
                Objects.toString(this.board.occupied());
                result = SLIDER_ON_QUEEN * queenAtk.and(rookTarget).and(this.threatMaps[colorIdx]).popCount() * factor + (knightBonus * factor + result);
            }
            return result;
        }

        /**
         * Returns variant terms for one colour: a reach score towards the flag region, extinction
         * and point terms when markerValue is not 32002, and per-file or pressure terms for type
         * 0.
         */
        public final int variantScore(AttackTables tables, PositionEvaluator table, int colorIdx) {
            int oppIdx = colorIdx ^ 1;
            int dir = Direction.sign(oppIdx);
            GenerationState state = this.board;
            int p1;
            if ((colorIdx == 0 ? state.rules.whiteFlagRegion : state.rules.blackFlagRegion).isNonZero()) {
                this.board.updateFlags();
                GenerationState startBoard = this.board;
                Bitboard startMask = startBoard.sideBoards[colorIdx].and(startBoard.pieceBoards[0]);
                GenerationState ringBoard = this.board;
                Bitboard reachable = (colorIdx == 0 ? ringBoard.rules.whiteFlagRegion : ringBoard.rules.blackFlagRegion).and(ringBoard.sideMask(tables));
                Bitboard advancing = AttackTables.emptyBitboard();
                Bitboard guarded = AttackTables.emptyBitboard();
                Bitboard cleared = AttackTables.emptyBitboard();
                GenerationState zoneBoard = this.board;
                // Squares own type-1 pieces hold or the opponent attacks stop the walk at this
                // step and push it one step later.
                Bitboard attackZone = zoneBoard.sideBoards[colorIdx].and(zoneBoard.pieceBoards[1]).or(this.attackMaps[oppIdx][0]);
                GenerationState alertBoard = this.board;
                Bitboard alerted = this.threatMaps[oppIdx]
                        .or(alertBoard.sideBoards[colorIdx].and(alertBoard.pieceBoards[1]).and(this.board.occupied().shiftByDirection(tables, dir).or(this.attackMaps[oppIdx][0])))
                        .or(this.board.sideBoards[oppIdx].and(this.pawnEntry.pawnAttacks[oppIdx]))
                        .or(tables.pawnAttacks(oppIdx, this.board.pieceBoard(oppIdx, 1)).and(this.pawnEntry.pawnAttacks[oppIdx]));
                GenerationState blockedBoard = this.board;
                Bitboard blocked = blockedBoard.sideBoards[colorIdx].and(blockedBoard.pieceBoards[1]).and(this.board.pieceBoard(oppIdx, 1).shiftByDirection(tables, dir));
                p1 = 0;
                int steps = 0;
                // breadth-first walk of the own pieces towards the flag region
                while ((startMask.isNonZero() || advancing.isNonZero() || guarded.isNonZero()) && reachable.and(cleared.not()).isNonZero()) {
                    int mask = reachable.and(startMask).popCount();
                    if (Utils.isNonZero(mask)) {
                        // At step 0 the full constant is added whatever the count. At step 2 with
                        // one square it is divided by 5.
                        p1 = 262148000 * mask / (steps * steps + mask) + p1;
                    }
                    // Squares outside the region expand, and every visited square is marked
                    // cleared so it is not revisited.
                    Bitboard frontier = startMask.and(reachable.not());
                    cleared.orAssign(startMask);
                    startMask = advancing.and(cleared.not());
                    advancing = guarded.and(cleared.not());
                    guarded = AttackTables.emptyBitboard();
                    while (frontier.isNonZero()) {
                        int sq = AttackTables.popLowestBit(frontier);
                        // Each expansion follows type-0 captures onto occupied squares and quiet
                        // moves onto empty ones, limited to uncleared squares in sideMask.
                        Bitboard atk = tables.captureTable.getAt(colorIdx, 0, sq).and(this.board.occupied())
                                .or(tables.quietTable.getAt(colorIdx, 0, sq).and(this.board.occupied().not()))
                                .and(cleared.not().and(this.board.sideMask(tables)));
                        startMask.orAssign(atk.and(attackZone.not()));
                        advancing.orAssign(atk.and(alerted.not()));
                        guarded.orAssign(atk.and(blocked.not()));
                    }
                    steps++;
                }
            } else {
                p1 = 0;
            }
            this.board.advance();
            if (this.board.markerValue() != 32002) {
                types: for (Integer integer : this.board.rules.extinctionPieceTypes) {
                    int k = integer;
                    if (k != 0) {
                        GenerationState countBoard = this.board;
                        int keep = countBoard.pieceCounts[(colorIdx << 6) + k];
                        countBoard.beginMeasure();
                        int denom = Math.max(keep - 0, 1);
                        int enemyCount = this.board.countOf(oppIdx, k);
                        Objects.requireNonNull(this.board.rules);
                        if (enemyCount < 0) {
                            this.board.updateMobility();
                            continue;
                        }
                        int[][] values = table.pieceScores;
                        int m = 1000000 / (values[0][k] + 500);
                        int total = ((1000000 / (values[1][k] + 500) << 16) + m) / (denom * denom);
                        // markerValue() / 32000 is zero for any marker strictly between -32000 and
                        // 32000, so the term then vanishes.
                        p1 += this.board.markerValue() / 32000 * total;
                        continue;
                    }
                    if (this.board.markerValue() == 32000) {
                        GenerationState pointsBoard = this.board;
                        int[] points = pointsBoard.info.points;
                        int own = points[colorIdx];
                        // The colour's points are placed in both halves and divided by entry 0 of
                        // its piece counts, with a minimum divisor of 1.
                        p1 += IntMath.divideScore((points[colorIdx] << 16) + own, Math.max(pointsBoard.pieceCounts[(colorIdx << 6) + 0], 1));
                        continue;
                    }
                    GenerationState countBoard = this.board;
                    int[] counts = countBoard.pieceCounts;
                    int base = colorIdx << 6;
                    int pawnCount = counts[base + 1];
                    int pieceCount = counts[base + 0];
                    int divisor = 2;
                    // When all counted pieces are type 1, the file walk ends through continue
                    // types, so the pressure block below is skipped for that type.
                    if (pawnCount == pieceCount) {
                        int previous = countBoard.sideBoards[colorIdx].and(countBoard.pieceBoards[1]).and(AttackTables.fileMask(0)).popCount();
                        int file = 0;
                        int before = 0;
                        while (true) {
                            GenerationState fileBoard = this.board;
                            if (file > fileBoard.rules.maxFile) {
                                continue types;
                            }
                            int next = fileBoard.sideBoards[colorIdx].and(fileBoard.pieceBoards[1]).and(AttackTables.fileMask(file).shiftByDirection(tables, 1)).popCount();
                            int midWeight = 80 - BoardEdges.edgeDistance(file, this.board.rules.maxFile) % 2 * 10;
                            // Files at an odd edge distance use weights 70 and 65, and the others
                            // use 80 and 80. Each file is divided by before * next + 1.
                            p1 -= ((80 - BoardEdges.edgeDistance(file, this.board.rules.maxFile) % 2 * 15 << 16) + midWeight) * previous / (before * next + 1);
                            file++;
                            before = previous;
                            previous = next;
                        }
                    }
                    if (countBoard.countOf(oppIdx, 1) == this.board.countOf(oppIdx, 0)) {
                        int minFile = 8;
                        Bitboard ownAttacks = this.attackMaps[colorIdx][0];
                        int rows = this.board.rules.maxRank;
                        Bitboard lastRank = ownAttacks.and(AttackTables.rankMask(Geometry.absoluteRank(colorIdx, rows, rows)));
                        if (!lastRank.isNonZero()) {
                            int file = 0;
                            while (true) {
                                GenerationState fileBoard = this.board;
                                if (file > fileBoard.rules.maxFile) {
                                    break;
                                }
                                minFile = Math.min(minFile, fileBoard.pieceBoards[1].and(AttackTables.fileMask(file)).popCount());
                                file++;
                            }
                        } else {
                            minFile = !this.attackMaps[colorIdx][5].and(lastRank).isNonZero() ? 1 : 0;
                        }
                        // For example, minFile 0 keeps the full amount, and minFile 1 halves it.
                        int pressure = this.board.countOf(oppIdx, 1) * 4587590 / (minFile * minFile + 1);
                        GenerationState queenBoard = this.board;
                        if (!queenBoard.sideBoards[colorIdx].and(queenBoard.pieceBoards[5]).isNonZero()) {
                            // Without an own type-5 piece the pressure is quartered instead of
                            // halved.
                            divisor = 4;
                        }
                        p1 += pressure / divisor;
                    }
                }
            }
            this.board.prepare();
            this.board.measureHash();
            if (Utils.isNonZero(0)) {
                this.board.measureHash();
                Bitboard guards = AttackTables.emptyBitboard();
                Bitboard swap = this.board.dropTargets(tables, oppIdx, 26);
                while (swap.isNonZero()) {
                    int sq = AttackTables.popLowestBit(swap);
                    this.board.measureHash();
                    guards.orAssign(tables.captureTable.getAt(oppIdx, 63, sq).and(this.board.sideBoards[colorIdx]));
                }
                p1 -= guards.popCount() * 13107400;
            }
            return p1;
        }
    }

    /**
     * Collects string-keyed trace entries and numeric counters for one evaluation. evaluate writes
     * to it only when enabled is set.
     */
    public static final class TraceLog {
        public final Map<String, String> entries = new HashMap<>();
        // Row 64 takes the square-score carry that evaluate records first.
        public int[][] counters = (int[][]) Array.newInstance(int.class, 65, 2);
        public boolean enabled;

        public TraceLog(boolean e2) {
            this.enabled = e2;
        }

        /**
         * Writes only when enabled. A later value for the same key replaces the earlier one.
         */
        public void add(String k, String v) {
            if (this.enabled) {
                this.entries.put(k, v);
            }
        }
    }
}
