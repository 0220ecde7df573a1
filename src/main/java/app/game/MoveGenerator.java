/*
 * Generates moves for the side to move on a Board and appends them to a list as ExtMove entries.
 * The mode picks a target mask, and that mask limits every later step. The steps run in a fixed
 * order: type-1 pushes, captures and promotions, then moves for each other piece type, then moves
 * built from held piece types when castlingEnabled, then type-63 (king) moves. Mode 6 is not a
 * target mode; it runs mode 4 or 5 and then filters the list. Every move goes through MoveEncoder,
 * and addMove calls board.beginMove before each append.
 */
package app.game;

import moves.Direction;
import kotlin.ranges.IntRange;
import geometry.Geometry;
import moves.MoveEncoder;
import app.util.Limits;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class MoveGenerator {

    /**
     * Builds a fresh list and fills it through addMoves, so the result holds only moves from this
     * one call.
     */
    public static List generateMoves(final AttackTables tables, final PositionEvaluator positionEvaluator, final Board.Layout boardLayout, final int mode, final Board board) {
        final List moves = new ArrayList();
        addMoves(tables, positionEvaluator, boardLayout, mode, board, moves);
        return moves;
    }

    /**
     * Appends to the caller's list without clearing it. In mode 6 the filter loop walks the whole
     * list, so entries that were already present before the call are tested and can be removed
     * too.
     */
    public static void addMoves(final AttackTables tables, final PositionEvaluator positionEvaluator, final Board.Layout boardLayout, final int mode, final Board board, final List moves) {
        if (mode == 6) {
            // If checkOutcome reports a result, nothing is added and the list is left as it came
            // in.
            if (board.checkOutcome(tables, positionEvaluator, boardLayout, 0).found) {
                return;
            }
            // Mode 4 is used when there are checkers and mode 5 otherwise, so mode 6 never reaches
            // the generation code directly.
            if (board.frame.checkers.isNonZero()) {
                addMoves(tables, positionEvaluator, boardLayout, 4, board, moves);
            } else {
                addMoves(tables, positionEvaluator, boardLayout, 5, board, moves);
            }
            // Keep only moves that pass the legality test and whose piece type check holds
            for (Iterator iterator = moves.iterator(); iterator.hasNext();) {
                ExtMove extMove = (ExtMove) iterator.next();
                // An entry survives only if it is legal and does not fail the held-type test.
                // 0x3c000 masks bits 14 to 17, and a field equal to 65536 (value 4) marks moves
                // built as (type<<24)+(type<<18)+65536+to. Such a move is dropped when the side no
                // longer has the type in bits 24 to 29. For type 5 to square 40, the move is
                // 0x5150028; its kind bits are 0x10000, and its type field is 5.
                if (board.isLegal(tables, positionEvaluator, boardLayout, extMove.move)) {
                    int move = extMove.move;
                    if (!((0x3c000 & move) == 65536 && !board.hasPieceType(board.side, (move >> 24) & 0x3f))) {
                        continue;
                    }
                }
                iterator.remove();
            }

            return;
        }
        // Piece counts are indexed as (side << 6) + type, which gives 64 slots per side. 120
        // stands for a missing king square, the same value epSquare uses for none.
        int side = board.side;
        // flag is true only in mode 3. It drives the extra mask filtering further down and the
        // early return before king moves.
        boolean flag = mode == 3;
        int kingSquare = Utils.isNonZero(board.pieceCounts[(side << 6) + 63]) ? board.pieceSquare(63, side) : 120;
        Bitboard value = new Bitboard(0L);
        // In mode 4, when more than one checker lies outside the friendly set, this block is
        // skipped. value then stays empty and only the king section adds moves.
        if (mode != 4 || !AttackTables.hasMultipleBits(board.frame.checkers.and(board.frame.friendly.not()))) {
            // Target mask per mode: 4 uses between from the king to the lowest checker, 5 any
            // square without an own piece, 1 opponent pieces, and any other mode empty squares.
            value = (mode == 4) ? tables.between(kingSquare, AttackTables.lowestSetBit(board.frame.checkers)) : ((mode == 5) ? board.sideBoards[side].not() : ((mode == 1) ? board.sideBoards[side ^ 1] : board.occupied().not()));
            if (mode == 4) {
                // A checker that is also in the friendly set widens the mode 4 mask back to every
                // square without an own piece.
                if (board.frame.checkers.and(board.frame.friendly).isNonZero()) {
                    value = board.sideBoards[side].not();
                }
                int lowestSetBit = AttackTables.lowestSetBit(board.frame.checkers);
                // If the lowest checker's piece type, looked up for the opponent from its square,
                // reaches the king's square, only capturing the checkers is allowed.
                if (tables.attackSetA.getAt(side ^ 1, board.squares[lowestSetBit] & 0x3f, lowestSetBit).and(tables.squareMasks[board.pieceSquare(63, side)]).isNonZero()) {
                    value = board.frame.checkers;
                }
            }
            // Every target set derived from value is limited by the pin mask from here on.
            value = value.and(board.pinMask(tables));
            Bitboard captureVictims;
            int opponent = side ^ 1;
            int offset = Direction.offset(side);
            int n = -Direction.offset(side);
            int diagonalNE = (side == 0) ? 13 : -13;
            int diagonalNW = (side == 0) ? 11 : -11;
            Position gameSettings = board.position;
            // leapSources is the promotion zone shifted one step backwards (by n = -offset), i.e.
            // the squares one step short of the zone. It is empty when skipLeaper is set.
            Bitboard leapSources = (gameSettings.skipLeaper ? AttackTables.emptyBitboard() : tables.promotionZone(side, gameSettings.leaperType, gameSettings.maxRank)).shiftByDirection(tables, n);
            Position gameSettings2 = board.position;
            Bitboard forwardLeap = tables.ranksAhead(side, Geometry.absoluteRank(side, gameSettings2.leapFile, gameSettings2.maxRank));
            Position gameSettings3 = board.position;
            // doubleStepMask keeps the squares of forwardLeap that are not in the leapRank area
            // shifted one step forward. It gates which single-push landings may step again.
            Bitboard doubleStepMask = forwardLeap.and(tables.ranksAhead(side, Geometry.absoluteRank(side, gameSettings3.leapRank, gameSettings3.maxRank)).shiftByDirection(tables, offset).not());
            // Modes 2 and 3 push only onto value squares; the other modes push onto any empty
            // square. Both are then cut by blockMask.
            Bitboard pushTargets = ((mode == 2 || mode == 3) ? value : board.occupied().not()).and(board.blockMask(tables, side, 1));
            if (mode == 4) {
                if (board.frame.checkers.and(board.frame.friendly).isNonZero()) {
                    captureVictims = board.sideBoards[opponent];
                } else {
                    captureVictims = board.frame.checkers;
                }
            } else if (mode == 1) {
                captureVictims = value;
            } else {
                captureVictims = board.sideBoards[opponent];
            }
            // captureTargets holds the squares a type-1 piece may capture onto, after the same
            // blockMask cut as pushes.
            Bitboard captureTargets = captureVictims.and(board.blockMask(tables, side, 1));
            Bitboard leapPawns = board.sideBoards[side].and(board.pieceBoards[1]).and(leapSources);
            // When wrapAllowed is false, pawns includes the leapPawns as well, so those pieces
            // also take the ordinary push and capture paths.
            Bitboard pawns = board.sideBoards[side].and(board.pieceBoards[1]).and(board.position.wrapAllowed ? leapSources.not() : AttackTables.ALL_SQUARES);
            if (mode != 1) {
                Bitboard singlePushes = pawns.shiftByDirection(tables, offset).and(pushTargets);
                Bitboard doublePushes;
                if (board.position.secondLeap) {
                    // A double push requires the single-push landing to lie in doubleStepMask, and
                    // the second landing must also be in pushTargets. Its origin is to - 2*offset.
                    doublePushes = singlePushes.and(doubleStepMask).shiftByDirection(tables, offset).and(pushTargets);
                } else {
                    doublePushes = AttackTables.emptyBitboard();
                }
                if (mode == 4) {
                    singlePushes = singlePushes.and(value);
                    doublePushes = doublePushes.and(value);
                }
                // In mode 3, with the opponent holding castleRights for type 63, pushes are kept
                // only if they land on squares from pawnAttacksFrom at the opponent king, or on
                // attackedBy squares off that king's file, shifted by one or two steps.
                if (mode == 3 && Utils.isNonZero(board.castleRights(opponent, 63))) {
                    int opponentKing = board.pieceSquare(63, opponent);
                    Bitboard attackers = board.frame.attackedBy[opponent].and(tables.fileOf(opponentKing).not());
                    singlePushes = singlePushes.and(tables.pawnAttacksFrom(opponent, opponentKing).or(attackers.shiftByDirection(tables, offset)));
                    doublePushes = doublePushes.and(tables.pawnAttacksFrom(opponent, opponentKing).or(attackers.shiftByDirection(tables, offset + offset)));
                }
                while (singlePushes.isNonZero()) {
                    int to = AttackTables.popLowestBit(singlePushes);
                    addMove(tables, 0, board, moves, side, to - offset, to, 0);
                }
                while (doublePushes.isNonZero()) {
                    int to = AttackTables.popLowestBit(doublePushes);
                    addMove(tables, 0, board, moves, side, to - offset - offset, to, 0);
                }
            }
            // Every move from leapPawns goes through addSpecialMoves, which adds nothing outside
            // modes 1, 4 and 5. In modes 2 and 3 these pieces yield no moves here.
            if (leapPawns.isNonZero()) {
                Bitboard capturesLeft = leapPawns.shiftByDirection(tables, diagonalNE).and(captureTargets);
                Bitboard capturesRight = leapPawns.shiftByDirection(tables, diagonalNW).and(captureTargets);
                Bitboard pushes = leapPawns.shiftByDirection(tables, offset).and(pushTargets);
                if (mode == 4) {
                    pushes = pushes.and(value);
                }
                while (capturesLeft.isNonZero()) {
                    addSpecialMoves(tables, side, mode, diagonalNE, board, moves, AttackTables.popLowestBit(capturesLeft));
                }
                while (capturesRight.isNonZero()) {
                    addSpecialMoves(tables, side, mode, diagonalNW, board, moves, AttackTables.popLowestBit(capturesRight));
                }
                while (pushes.isNonZero()) {
                    addSpecialMoves(tables, side, mode, offset, board, moves, AttackTables.popLowestBit(pushes));
                }
            }
            if (board.position.skipLeaper && (mode == 1 || mode == 4 || mode == 5)) {
                Bitboard promoters = board.sideBoards[side].and(board.pieceBoards[1]);
                // The hopper mask cut applies only when the side has more than one type-1 piece.
                // Otherwise every such piece may promote in place.
                if (board.pieceCounts[(side << 6) + 1] > 1) {
                    Bitboard hopperMask = tables.captureTable.getAt(side, 3, Geometry.absoluteRank(side, 0, board.position.maxRank) * 12
                            + 0).or(tables.captureTable.getAt(side, 3, Geometry.absoluteRank(side, 0, board.position.maxRank) * 12
                            + board.position.maxFile));
                    int maxRank = board.position.maxRank;
                    // Integer division: maxRank 8 gives (8 - 1) / 2 = 3.
                    promoters = promoters.and(hopperMask.and(tables.ranksAhead(side, Geometry.absoluteRank(side, (maxRank - 1) / 2, maxRank))));
                }
                while (promoters.isNonZero()) {
                    int from = AttackTables.popLowestBit(promoters);
                    for (Integer entry : board.position.promotionPieces) {
                        int pieceType = entry;
                        // A promotion piece type is skipped once its nonzero slotLimit is reached.
                        // With a limit of 2 and 2 already held, it is skipped; with 0 held, it is
                        // allowed.
                        if (Utils.isNonZero(board.position.slotLimit[pieceType]) && board.position.slotLimit[pieceType] <= board.pieceCounts[(side << 6) + pieceType]) {
                            continue;
                        }
                        // The targets are the empty squares the new type would attack from `from`,
                        // plus `from` itself.
                        Bitboard targets = board.attacksFrom(tables, side, pieceType, from).and(board.occupied().not()).or(tables.squareMasks[from]);
                        if (mode == 4) {
                            targets = targets.and(value);
                        }
                        while (targets.isNonZero()) {
                            int to = AttackTables.popLowestBit(targets);
                            // A target is kept only if the promoted piece, placed on `to` with
                            // `from` vacated, attacks no opponent piece.
                            if (!tables.attacksFrom(side, pieceType, to, board.occupied().xor(tables.squareMasks[from])).and(board.sideBoards[opponent]).isNonZero()) {
                                moves.add(ExtMove.of(MoveEncoder.encode(49152, from, to, pieceType)));
                            }
                        }
                    }
                }
            }
            if (mode == 1 || mode == 4 || mode == 5) {
                Bitboard capturesLeft = pawns.shiftByDirection(tables, diagonalNE).and(captureTargets);
                Bitboard capturesRight = pawns.shiftByDirection(tables, diagonalNW).and(captureTargets);
                while (capturesLeft.isNonZero()) {
                    int to = AttackTables.popLowestBit(capturesLeft);
                    addMove(tables, 0, board, moves, side, to - diagonalNE, to, 0);
                }
                while (capturesRight.isNonZero()) {
                    int to = AttackTables.popLowestBit(capturesRight);
                    addMove(tables, 0, board, moves, side, to - diagonalNW, to, 0);
                }
                int epSquare = board.frame.epSquare;
                // In mode 4, en passant is generated only when the square one step beyond epSquare
                // is not in value.
                if (epSquare != 120 && (mode != 4 || !value.and(tables.squareMasks[epSquare + offset]).isNonZero())) {
                    // pawnAttacksFrom of the opponent from epSquare gives the squares that can capture
                    // onto it.
                    Bitboard epCapturers = pawns.and(tables.pawnAttacksFrom(opponent, board.frame.epSquare));
                    while (epCapturers.isNonZero()) {
                        addMove(tables, 16384, board, moves, side, AttackTables.popLowestBit(epCapturers), board.frame.epSquare, 0);
                    }
                }
            }
            // Sorting through TreeSet makes the per-type order ascending and repeatable. Types 1
            // and 63 are skipped because they have their own sections.
            for (Iterator iterator = new TreeSet<>(board.position.pieceTypes).iterator(); iterator.hasNext();) {
                int pieceType = (Integer) iterator.next();
                if (pieceType != 1 && pieceType != 63) {
                    Bitboard pieces = board.sideBoards[side].and(board.pieceBoards[pieceType]);
                    while (pieces.isNonZero()) {
                        int from = AttackTables.popLowestBit(pieces);
                        // attacksFrom supplies captures onto occupied squares and quietMovesFrom
                        // supplies quiet moves onto empty ones, both limited by value.
                        Bitboard moveTargets = board.attacksFrom(tables, side, pieceType, from).and(board.occupied()).or(board.quietMovesFrom(tables, side, pieceType, from).and(board.occupied().not())).and(value);
                        int slot = board.position.typeSlot[pieceType];
                        Bitboard slotTargets;
                        // Slot moves are suppressed when the type has slot 0 or the slot type is
                        // at its limit. Otherwise they get a separate copy, because popLowestBit
                        // empties moveTargets in the loop below.
                        if (!Utils.isNonZero(slot) || (Utils.isNonZero(board.position.slotLimit[slot]) && board.position.slotLimit[slot] <= board.pieceCounts[(side << 6) + slot])) {
                            slotTargets = AttackTables.emptyBitboard();
                        } else {
                            slotTargets = new Bitboard(moveTargets);
                        }
                        Bitboard leapTargets = AttackTables.emptyBitboard();
                        if (slotTargets.or(leapTargets).isNonZero()) {
                            Position gameSettings5 = board.position;
                            Bitboard leapMask = tables.promotionZone(side, gameSettings5.leaperType, gameSettings5.maxRank);
                            // A piece starting outside the promotion zone may make slot moves only
                            // onto zone squares. A piece already inside may use any of its
                            // targets.
                            if (!leapMask.and(tables.squareMasks[from]).isNonZero()) {
                                slotTargets = slotTargets.and(leapMask);
                                leapTargets = leapTargets.and(leapMask);
                            }
                        }
                        // In mode 3 each target set is cut further by the per-type extraMasks held
                        // on the frame.
                        if (flag) {
                            moveTargets = moveTargets.and(board.frame.extraMasks[pieceType]);
                            if (slotTargets.isNonZero()) {
                                slotTargets = slotTargets.and(board.frame.extraMasks[board.position.typeSlot[pieceType]]);
                            }
                            if (leapTargets.isNonZero()) {
                                leapTargets = leapTargets.and(board.frame.extraMasks[board.squares[from] & 0x3f]);
                            }
                        }
                        while (moveTargets.isNonZero()) {
                            addMove(tables, 0, board, moves, side, from, AttackTables.popLowestBit(moveTargets), 0);
                        }
                        while (slotTargets.isNonZero()) {
                            // Slot moves use kind 81920 with encodeSimple, so they carry no piece
                            // type field.
                            moves.add(ExtMove.of(MoveEncoder.encodeSimple(81920, from, AttackTables.popLowestBit(slotTargets))));
                        }
                        while (leapTargets.isNonZero()) {
                            moves.add(ExtMove.of(MoveEncoder.encodeSimple(98304, from, AttackTables.popLowestBit(leapTargets))));
                        }
                    }
                }
            }
            // This section needs castlingEnabled and a type-0 piece on the side. It then builds
            // one target set per held piece type, in ascending order.
            if (board.position.castlingEnabled && mode != 1) {
                if (board.hasPieceType(side, 0)) {
                    Iterator iterator = new TreeSet<>(board.position.pieceTypes).iterator();
                    while (iterator.hasNext()) {
                        int pieceType = (Integer) iterator.next();
                        Bitboard targets = value.and(board.sideBoards[opponent].not());
                        if (!board.hasPieceType(side, pieceType)) {
                            // For a type the side lacks, restoreState runs in every mode except 5,
                            // and no moves are added for it.
                            if (mode != 5) {
                                board.restoreState();
                            }
                        } else {
                            targets.andAssign(board.dropTargets(tables, side, pieceType));
                            board.resetCastle();
                            // The held-type test comes after resetCastle, so a type that stops
                            // being held at that point also gets the extraMasks cut.
                            if (mode == 3 || !board.hasPieceType(side, pieceType)) {
                                targets.andAssign(board.frame.extraMasks[pieceType]);
                            }
                            while (targets.isNonZero()) {
                                // This encoding is the kind the mode 6 filter checks against the
                                // side's held types.
                                moves.add(ExtMove.of((pieceType << 24) + (pieceType << 18) + 65536 + AttackTables.popLowestBit(targets)));
                            }
                        }
                    }
                }
            }
            // This runs only when the side has no type-63 piece, which is why the origin comes
            // from frame.kingSquares rather than pieceSquare. The kotlin IntRange is inclusive at
            // both ends, so indices 5 through 10 of the side's rights are tried. Each needs an
            // empty typeMasks area and isSafe.
            if (!Utils.isNonZero(board.pieceCounts[(side << 6) + 63]) && mode != 1 && board.isSafe(Limits.castlingRightsOf(side, 15))) {
                int kingFrom = board.frame.kingSquares[side];
                Iterator iterator = new IntRange(Limits.castlingRightsOf(side, 5), Limits.castlingRightsOf(side, 10)).iterator();
                while (iterator.hasNext()) {
                    int index = (Integer) iterator.next();
                    if (!board.occupied().and(board.typeMasks[index]).isNonZero() && board.isSafe(index)) {
                        addMove(tables, 32768, board, moves, side, kingFrom, board.pieceSquares[index], 0);
                    }
                }
            }
        }
        // The king section runs even when the main block above was skipped for multiple checkers.
        if (Utils.isNonZero(board.pieceCounts[63 + (side << 6)])) {
            // In mode 3 a king that is not attacked gives no moves, and the method ends here.
            if (flag && !board.frame.attackedBy[side ^ 1].and(tables.squareMasks[kingSquare]).isNonZero()) {
                return;
            }
            // In mode 4 the king may go to any square without an own piece rather than value, so
            // it can leave the checking line. Captures come from attacksFrom and quiet moves from
            // quietMovesFrom.
            Bitboard kingTargets = board.attacksFrom(tables, side, 63, kingSquare).and(board.occupied()).or(board.quietMovesFrom(tables, side, 63, kingSquare).and(board.occupied().not())).and((mode == 4) ? board.sideBoards[side].not() : value);
            while (kingTargets.isNonZero()) {
                addMove(tables, 0, board, moves, side, kingSquare, AttackTables.popLowestBit(kingTargets), 0);
            }
            // Kind 32768 moves from the king square are tried only in modes 2 and 5, under the
            // same safety and emptiness tests as above.
            if ((mode == 2 || mode == 5) && board.isSafe(Limits.castlingRightsOf(side, 15))) {
                Iterator iterator = new IntRange(Limits.castlingRightsOf(side, 5), Limits.castlingRightsOf(side, 10)).iterator();
                while (iterator.hasNext()) {
                    int index = (Integer) iterator.next();
                    if (!board.occupied().and(board.typeMasks[index]).isNonZero() && board.isSafe(index)) {
                        addMove(tables, 32768, board, moves, side, kingSquare, board.pieceSquares[index], 0);
                    }
                }
            }
        }
    }

    /**
     * Calls board.beginMove and then appends one encoded move. from, to and promoType pass
     * straight into MoveEncoder.encode.
     */
    public static void addMove(final AttackTables tables, final int type, final Board board, final List<ExtMove> moves, final int side, final int from, final int to, final int promoType) {
        board.beginMove();
        moves.add(ExtMove.of(MoveEncoder.encode(type, from, to, promoType)));
    }

    /**
     * Adds nothing outside modes 1, 4 and 5. The origin is always to - step. It adds one
     * kind-49152 move for each promotion piece still under its nonzero slot limit. It then adds
     * one kind-81920 move if typeCount(1) is nonzero. The `side` argument indexes the counts,
     * while each move is added for board.side.
     */
    public static void addSpecialMoves(final AttackTables tables, final int side, final int mode, final int step, final Board board, final List moves, final int to) {
        if (mode == 1 || mode == 4 || mode == 5) {
            for (Integer entry : board.position.promotionPieces) {
                int pieceType = entry;
                if (!Utils.isNonZero(board.position.slotLimit[pieceType])
                        || board.position.slotLimit[pieceType] > board.pieceCounts[(side << 6) + pieceType]) {
                    addMove(tables, 49152, board, moves, board.side, to - step, to, pieceType);
                }
            }
            if (Utils.isNonZero(board.typeCount(1))) {
                addMove(tables, 81920, board, moves, board.side, to - step, to, 0);
            }
        }
    }

}
