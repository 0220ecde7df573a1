/*
 * Derives packed two-part scores per piece type and per board square from a PieceTable and a
 * Position. computeScores first fills in values for types 37 to 62 with exponentialScore and picks
 * the most valuable type and the strongest promotion piece. Then, for each type 1 to 63, it passes
 * a packed score through a chain of adjustments chosen by the position's flags. The result goes
 * into pieceScores, midgameScores and slot 120 of lineScores. Each of the 120 square slots gets a
 * positional bonus plus that score, and every entry is copied or negated to the mirrored type.
 */
package app.game;

import moves.Direction;
import rules.PieceMoves;
import rules.PieceTable;
import scoring.IntMath;
import geometry.BoardEdges;

import java.util.Iterator;
import java.util.Map;

/**
 * Holds every table as a mutable public array. computeScores writes pieceValues entries 37 to 62
 * back into the literal table, so values from one call remain for the next.
 */
public class PositionEvaluator {
    /**
     * Sized 128 so that each type 1..63 and its counterpart at type ^ 0x40 (65..127) both fit.
     */
    public int[][] midgameScores = new int[2][128];
    // The piece values the evaluation weighs, midgame [0] and endgame [1].
    public int[][] pieceScores = new int[2][128];
    // the second half of each row repeats the first
    public int[][] pieceValues = new int[][] {
        new int[] {
            0, 126, 781, 825, 1276, 2538, 420, 350, 700, 660, 2300, 1800, 2200, 2300, 2700, 1100, 750, 1050,
            800, 90, 400, 420, 720, 1550, 300, 300, 50, 800, 800, 200, 520, 300, 340, 3400, 400, 700, 1800,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 126, 781, 825, 1276, 2538, 420, 350, 700, 660, 2300, 1800, 2200, 2300, 2700, 1100, 750, 1050,
            800, 90, 400, 420, 720, 1550, 300, 300, 50, 800, 800, 200, 520, 300, 340, 3400, 400, 700, 1800,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0
        },
        new int[] {
            0, 208, 854, 915, 1380, 2682, 450, 330, 650, 640, 2700, 1900, 2200, 2600, 2850, 1200, 700, 1250,
            950, 100, 240, 290, 700, 1550, 300, 300, 50, 700, 600, 270, 800, 300, 350, 3500, 350, 900, 1900,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 208, 854, 915, 1380, 2682, 450, 330, 650, 640, 2700, 1900, 2200, 2600, 2850, 1200, 700, 1250,
            950, 100, 240, 290, 700, 1550, 300, 300, 50, 700, 600, 270, 800, 300, 350, 3500, 350, 900, 1900,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0
        }
    };

    /**
     * Eight rows of four packed entries. computeScores picks the row from the square's row
     * relative to the row found in the FEN, clamped to 0..7, and the column from the edge distance
     * capped at 3. It serves type 63 and, under the extinction condition, type 35.
     */
    public int[][] rankBonuses = new int[][] {
        new int[] {
            packScore(271, 1), packScore(327, 45), packScore(271, 85), packScore(198, 76)
        },
        new int[] {
            packScore(278, 53), packScore(303, 100), packScore(234, 133), packScore(179, 135)
        },
        new int[] {
            packScore(195, 88), packScore(258, 130), packScore(169, 169), packScore(120, 175)
        },
        new int[] {
            packScore(164, 103), packScore(190, 156), packScore(138, 172), packScore(98, 172)
        },
        new int[] {
            packScore(154, 96), packScore(179, 166), packScore(105, 199), packScore(70, 199)
        },
        new int[] {
            packScore(123, 92), packScore(145, 172), packScore(81, 184), packScore(31, 191)
        },
        new int[] {
            packScore(88, 47), packScore(120, 121), packScore(65, 116), packScore(33, 131)
        },
        new int[] {
            packScore(59, 11), packScore(89, 59), packScore(45, 73), packScore(-1, 78)
        }
    };

    /**
     * Indexed by piece type, then row capped at 7, then edge distance capped at 3. Entries 0 and 1
     * are empty and never read, because types start at 1 and type 1 uses pawnBonuses. Type 30
     * borrows type 2's table.
     */
    public int[][][] pieceSquareTables = new int[][][] {
        new int[][] {},
        new int[][] {},
        new int[][] {
            new int[] { packScore(-175, -96), packScore(-92, -65), packScore(-74, -49), packScore(-73, -21) },
            new int[] { packScore(-77, -67), packScore(-41, -54), packScore(-27, -18), packScore(-15, 8) },
            new int[] { packScore(-61, -40), packScore(-17, -27), packScore(6, -8), packScore(12, 29) },
            new int[] { packScore(-35, -35), packScore(8, -2), packScore(40, 13), packScore(49, 28) },
            new int[] { packScore(-34, -45), packScore(13, -16), packScore(44, 9), packScore(51, 39) },
            new int[] { packScore(-9, -51), packScore(22, -44), packScore(58, -16), packScore(53, 17) },
            new int[] { packScore(-67, -69), packScore(-27, -50), packScore(4, -51), packScore(37, 12) },
            new int[] { packScore(-201, -100), packScore(-83, -88), packScore(-56, -56), packScore(-26, -17) }
        },
        new int[][] {
            new int[] { packScore(-37, -40), packScore(-4, -21), packScore(-6, -26), packScore(-16, -8) },
            new int[] { packScore(-11, -26), packScore(6, -9), packScore(13, -12), packScore(3, 1) },
            new int[] { packScore(-5, -11), packScore(15, -1), packScore(-4, -1), packScore(12, 7) },
            new int[] { packScore(-4, -14), packScore(8, -4), packScore(18, 0), packScore(27, 12) },
            new int[] { packScore(-8, -12), packScore(20, -1), packScore(15, -10), packScore(22, 11) },
            new int[] { packScore(-11, -21), packScore(4, 4), packScore(1, 3), packScore(8, 4) },
            new int[] { packScore(-12, -22), packScore(-10, -14), packScore(4, -1), packScore(0, 1) },
            new int[] { packScore(-34, -32), packScore(1, -29), packScore(-10, -26), packScore(-16, -17) }
        },
        new int[][] {
            new int[] { packScore(-31, -9), packScore(-20, -13), packScore(-14, -10), packScore(-5, -9) },
            new int[] { packScore(-21, -12), packScore(-13, -9), packScore(-8, -1), packScore(6, -2) },
            new int[] { packScore(-25, 6), packScore(-11, -8), packScore(-1, -2), packScore(3, -6) },
            new int[] { packScore(-13, -6), packScore(-5, 1), packScore(-4, -9), packScore(-6, 7) },
            new int[] { packScore(-27, -5), packScore(-15, 8), packScore(-4, 7), packScore(3, -6) },
            new int[] { packScore(-22, 6), packScore(-2, 1), packScore(6, -7), packScore(12, 10) },
            new int[] { packScore(-2, 4), packScore(12, 5), packScore(16, 20), packScore(18, -5) },
            new int[] { packScore(-17, 18), packScore(-19, 0), packScore(-1, 19), packScore(9, 13) }
        },
        new int[][] {
            new int[] { packScore(3, -69), packScore(-5, -57), packScore(-5, -47), packScore(4, -26) },
            new int[] { packScore(-3, -54), packScore(5, -31), packScore(8, -22), packScore(12, -4) },
            new int[] { packScore(-3, -39), packScore(6, -18), packScore(13, -9), packScore(7, 3) },
            new int[] { packScore(4, -23), packScore(5, -3), packScore(9, 13), packScore(8, 24) },
            new int[] { packScore(0, -29), packScore(14, -6), packScore(12, 9), packScore(5, 21) },
            new int[] { packScore(-4, -38), packScore(10, -18), packScore(6, -11), packScore(8, 1) },
            new int[] { packScore(-5, -50), packScore(6, -27), packScore(10, -24), packScore(8, -8) },
            new int[] { packScore(-2, -74), packScore(-2, -52), packScore(1, -43), packScore(-2, -34) }
        }
    };

    /**
     * Read for type 1 only, by row and by file, each capped at 7 by the caller; row 0 is empty.
     */
    public int[][] pawnBonuses = new int[][] {
        new int[] {},
        new int[] { packScore(2, -8), packScore(4, -6), packScore(11, 9), packScore(18, 5), packScore(16, 16), packScore(21, 6), packScore(9, -6), packScore(-3, -18) },
        new int[] { packScore(-9, -9), packScore(-15, -7), packScore(11, -10), packScore(15, 5), packScore(31, 2), packScore(23, 3), packScore(6, -8), packScore(-20, -5) },
        new int[] { packScore(-3, 7), packScore(-20, 1), packScore(8, -8), packScore(19, -2), packScore(39, -14), packScore(17, -13), packScore(2, -11), packScore(-5, -6) },
        new int[] { packScore(11, 12), packScore(-4, 6), packScore(-11, 2), packScore(2, -6), packScore(11, -5), packScore(0, -4), packScore(-12, 14), packScore(5, 9) },
        new int[] { packScore(3, 27), packScore(-11, 18), packScore(-6, 19), packScore(22, 29), packScore(-8, 30), packScore(-5, 9), packScore(-14, 8), packScore(-11, 14) },
        new int[] { packScore(-7, -1), packScore(6, -14), packScore(-2, 13), packScore(-11, 22), packScore(4, 24), packScore(-14, 17), packScore(10, 7), packScore(-9, 7) }
    };
    
    /**
     * 120 square slots per type plus slot 120 for the base value.
     */
    public int[][] lineScores = new int[128][121];

    /**
     * Needs a PieceMoves from table.get for every type 1 to 63, since its fields are read without
     * null checks. Types listed in the position must be indices below 128. Types 0 and 64 are
     * never written, so their slots keep whatever they held.
     */
    public void computeScores(PieceTable table, Position position) {
        // Holds a piece type, not a value; the main loop compares it against each action.
        int mostValuableWinningMove = 0;
        for (int action : position.pieceTypes) {
            // Entries 37 to 62 are zero in the literal tables and are computed here. Entries
            // outside that range keep their literal values.
            if (action >= 37 && action <= 62) {
                pieceValues[0][action] = exponentialScore(table, 0, action);
                pieceValues[1][action] = exponentialScore(table, 1, action);
            }
            // Starts at type 0, whose value is 0. Only a strictly greater value replaces it, so
            // the first of equal values wins. The result stays 0 if nothing scores above 0.
            if (pieceValues[0][action] > pieceValues[0][mostValuableWinningMove]) {
                mostValuableWinningMove = action;
            }
        }

        // The second value of the strongest promotion piece, read after the recomputation above.
        // With no promotion pieces it stays 0, and type 1 then loses 2682 / 100 = 26 from its
        // second half.
        int defaultStrongestOpposingValue = 0;
        for (int action : position.promotionPieces) {
            int opposingValue = pieceValues[1][action];
            defaultStrongestOpposingValue = Math.max(defaultStrongestOpposingValue, opposingValue);
        }

        // Mirrored types 65 to 127 are written only as copies or negations of the values computed
        // here.
        for (int action = 1; action <= 63; action++) {
            // the same piece type for the other side
            int mirrored = action ^ 0x40;
            // The first value goes low and the second high, so type 2 starts as packScore(781,
            // 854).
            int score = packScore(pieceValues[0][action], pieceValues[1][action]);
            if (action == 1) {
                // With a strongest opposing value of 854 this lowers the second half by (2682 -
                // 854) / 100 = 18. With 2682 it lowers nothing.
                score -= packScore(0, (2682 - defaultStrongestOpposingValue) / 100);
            }

            // Fetched once per type and reused for the ride, leap and forced-score checks below.
            PieceMoves transitions = table.get(action);
            // Counts only rides and unlimited rides, so a piece with leaps alone reads false here
            // and takes the aggressive and defensive paths below.
            boolean hasLegalMoves = transitions.rides[0].size() != 0 || transitions.rides[1].size() != 0 ||
                transitions.unlimitedRides[0].size() != 0 || transitions.unlimitedRides[1].size() != 0;
            boolean aggressive = false;
            // aggressive is true only when there are leaps and none has a key below -6. With no
            // leaps it stays false.
            if (!hasLegalMoves && !transitions.leaps[0].isEmpty()) {
                Iterator<Integer> it = transitions.leaps[0].keySet().iterator();
                while (it.hasNext()) if (it.next() < -6) {
                    aggressive = true;
                    break;
                }
                aggressive = !aggressive;
            }
            boolean defensive = false;
            // There is no emptiness guard here, so a piece with no leaps at all counts as
            // defensive.
            if (!hasLegalMoves) {
                Iterator<Integer> it = transitions.leaps[0].keySet().iterator();
                while (it.hasNext()) if (Direction.distance(it.next()) > 1) {
                    defensive = true;
                    break;
                }
                defensive = !defensive;
            }
            // chessTurn is half of maxRank plus maxFile, less 2 in the endgame, plus 5. With both
            // at 7 it is 12 outside the endgame, so a rides-only piece keeps its value; in the
            // endgame it is 11.
            if (hasLegalMoves) {
                // scale the value by the share of long-range moves against the board size
                int chessTurn = (position.maxRank + position.maxFile -
                        (position.isEndgame ? 1 : 0) * 2) / 2 + 5;
                // Leap entries of both indices weigh 5 on each side of the fraction, which pulls
                // the factor towards 1.
                int stepMoves = transitions.leaps[0].size() +
                    transitions.leaps[1].size();
                int winningMoves = transitions.rides[0].size() +
                    transitions.rides[1].size() +
                    transitions.unlimitedRides[0].size() + 
                    transitions.unlimitedRides[1].size();
                // The denominator is never zero because hasLegalMoves guarantees at least one ride
                // or hop. With only rides and hops the factor is chessTurn/12. With 4 of them, 8
                // leaps and chessTurn 13 it is 92/88.
                int numerator = chessTurn * winningMoves + stepMoves * 5;
                int denominator = winningMoves * 12 + stepMoves * 5;
                // Each half is scaled separately with truncating integer division, so neither
                // carries into the other.
                int x = IntMath.lowPart(score) * numerator / denominator;
                int y = IntMath.highPart(score) * numerator / denominator;
                score = packScore(x, y);
            }
            // For example, a first half of 2538 becomes 2538 * 7000 / 9538 = 1862.
            if (position.isEndgame) {
                int dynamicSigmoid = 7000;
                // Pulls large values towards 7000. A value of 7000 becomes 3500.
                int x = IntMath.lowPart(score) * dynamicSigmoid / (IntMath.lowPart(score) + dynamicSigmoid);
                int y = IntMath.highPart(score) * dynamicSigmoid / (IntMath.highPart(score) + dynamicSigmoid);
                score = packScore(x, y);
            }
            if (!position.isMidgame) {
                // The cap applies before scaling, so 2538 gives 900 and 2682 gives 1080.
                int x = Math.min(IntMath.lowPart(score), 1800) / 2;
                int y = Math.min(IntMath.highPart(score), 1800) * 3 / 5;
                score = packScore(x, y);
            }
            if (position.forcedScore == -32000 && position.extinctionPieceTypes.contains(0)) {
                // For example, a second value of 300 adds (854 - 300) / 20 = 27. Values of 854 or
                // more add nothing.
                score += packScore(0, Math.max(854 - pieceValues[1][action], 0) / 20);
            }
            // the most valuable piece type in play gets topped up towards the queen value
            if (action == mostValuableWinningMove && !position.isEndgame) {
                // A first value of 1276 gains (2538 - 1276) / 20 = 63.
                score += packScore(Math.max(2538 - pieceValues[0][action], 0) / 20, Math.max(2682 - pieceValues[1][action], 0) / 20);
            }
            if (position.forcedScore == 32000) {
                // Both halves shrink by 8, and the high half shrinks by a further 2 when rides[1]
                // is non-empty. The whole packed score is then negated.
                score = -packScore(IntMath.lowPart(score) / 8, IntMath.highPart(score) / 8 / (1 + (transitions.rides[1].isEmpty() ? 0 : 1)));
            }
            // fixed values given by the position override the computed ones
            if (Utils.isNonZero(position.squareGrid[0][action])) {
                // Each half is overridden on its own; a zero entry keeps the computed half.
                score = packScore(position.squareGrid[0][action], IntMath.highPart(score));
            }
            if (Utils.isNonZero(position.squareGrid[1][action])) {
                score = packScore(IntMath.lowPart(score), position.squareGrid[1][action]);
            }
            // pieceScores take the score before the endgame halving, and midgameScores take it
            // after. Both tables write the type and its mirror.
            pieceScores[0][action] = pieceScores[0][mirrored] = IntMath.lowPart(score);
            // pieceScores and midgameScores hold plain halves, not packed values.
            pieceScores[1][action] = pieceScores[1][mirrored] = IntMath.highPart(score);
            // Only midgameScores and the square tables below see the halved score.
            if (position.isEndgame) {
                score = IntMath.divide(score, 2);
            }
            midgameScores[0][action] = midgameScores[0][mirrored] = IntMath.lowPart(score);
            midgameScores[1][action] = midgameScores[1][mirrored] = IntMath.highPart(score);

            // Scans only the first FEN field, up to the first space. opp counts down from
            // maxRank at each '/', and white keeps the counter of the last row holding
            // either letter. It stays 1 if neither letter appears.
            String fen = position.fen;
            int opp = position.maxRank;
            int white = 1;
            for (int j = 0; j < fen.length(); j++) {
                char c = fen.charAt(j);
                if (Character.isSpaceChar(c)) {
                    break;
                } else if (c == '/') {
                    opp--;
                } else if (c == position.pieceLetters.charAt(1) || c == position.pieceLetters.charAt(19)) {
                    white = opp;
                }
            }
            // The 120 keys form 10 rows of 12. opp is reused here as the row, which discards the
            // FEN counter.
            for (int rolledKey = 0; rolledKey <= 119; rolledKey++) {
                // rank is derived from the file alone through BoardEdges.edgeDistance and floored
                // at 0. The tables cap it at 3, while the fallback formulas below use it uncapped.
                int file = rolledKey % 12;
                int rank = BoardEdges.edgeDistance(file, position.maxFile);
                rank = Math.max(rank, 0);
                opp = rolledKey / 12;
                int value;
                if (action == 1) {
                    value = Utils.get2D(pawnBonuses, Math.min(opp, 7), Math.min(file, 7));
                } else if (action == 63) {
                    // The row is taken relative to the row found in the FEN, shifted by one and
                    // clamped to 0..7. Multiplying the packed value by 2 doubles both halves.
                    value = rankBonuses[Utils.clamp(opp - white + 1, 0, 7)][Math.min(rank, 3)] * (1 + (position.isEndgame ? 1 : 0));
                } else if (action <= 5) {
                    // Types 2 to 5 read their own table; the multiplication by 1 leaves the packed
                    // value unchanged.
                    value = pieceSquareTables[action][Math.min(opp, 7)][Math.min(rank, 3)] * 1;
                } else if (action == 30) {
                    value = pieceSquareTables[2][Math.min(opp, 7)][Math.min(rank, 3)];
                } else if (action == 35 && position.forcedScore == -32000 && position.extinctionPieceTypes.contains(action)) {
                    // Unlike the type 63 lookup, this one is never doubled in the endgame.
                    value = rankBonuses[Utils.clamp(opp - white + 1, 0, 7)][Math.min(rank, 3)];
                } else {
                    if (hasLegalMoves) {
                        // min(opp, maxRank - opp) is the distance to the nearer end row,
                        // floored at 0. With opp 2, maxRank 7, rank 1 and maxFile 8
                        // this gives packScore(-25, -25).
                        value = packScore(5, 5) * (Math.max(Math.min(opp, position.maxRank - opp), 0) +
                            2 * rank - position.maxFile - 1);
                    } else if (!aggressive) {
                        // This covers pieces with neither rides nor an aggressive leap set. With
                        // opp 2, maxRank 7, rank 1 and maxFile 8 the factor is 2 + 1 - 4 = -1,
                        // which gives packScore(-10, -10), or packScore(-20, -20) when defensive.
                        value = (Math.max(Math.min(opp, position.maxRank - opp), 0) +
                            rank - position.maxFile / 2) * ((1 + (defensive ? 1 : 0)) * packScore(10, 10));
                    } else value = packScore(5, 5) * (rank * 2 - position.maxFile);
                }
                // Every square slot includes the type's full score, so it stands on its own rather
                // than as an offset from slot 120.
                value += score;
                lineScores[action][rolledKey] = value;
                if (action == 29 && opp < 0) {
                    lineScores[action][rolledKey] -= IntMath.divide((0 - opp) * score, rank + 4);
                }
                // The mirrored side gets the negated value at the row reflected through
                // maxRank, with the same file. (maxRank - 2*opp)*12 + rolledKey equals
                // (maxRank - opp)*12 + file; with maxRank 7, key 26 (row 2, file 2)
                // maps to 62 (row 5, file 2). Rows beyond maxRank keep their own index.
                lineScores[mirrored][opp <= position.maxRank ?
                    (position.maxRank - opp * 2) * 12 + rolledKey : rolledKey] = -lineScores[action][rolledKey];
            }
            // slot 120: base score plus a fixed bonus, doubled for pieces without long-range moves
            lineScores[action][120] = score + packScore(35, 10) * (1 + (hasLegalMoves ? 0 : 1));
            // Negated like the square slots, so the mirrored type's tables are the exact opposite
            // of this type's.
            lineScores[mirrored][120] = -lineScores[action][120];
        }
    }

    /**
     * Builds a raw score as a weighted count of the type's leaps, rides and unlimited rides, plus
     * bonuses for ride keys of ±1 or ±12, then inflates it by e^(score/10000). Player 0 uses the
     * first weights and any other player the second. For player 0 with four rides[1] keys in {±1,
     * ±12} and nothing else, the raw score is 4*185 + 10*4 = 780, and times e^0.078 it gives 843.
     */
    public int exponentialScore(
            PieceTable table,
            int player,
            int action) {
        PieceMoves transitions = table.get(action);
        int counter = 0;
        // Only steps of ±1 and ±12 are counted, that is one step along a 12-wide row or one row up
        // or down.
        Iterator it = transitions.rides[1].entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Integer> entry = (Map.Entry<Integer, Integer>) it.next();
            if (Math.abs(entry.getKey()) == 12 || Math.abs(entry.getKey()) == 1) counter++;
        }
        // The same count over rides[0], weighted separately at 30 or 45.
        int opposingCounter = 0;
        it = transitions.rides[0].entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Integer> entry = (Map.Entry<Integer, Integer>) it.next();
            if (Math.abs(entry.getKey()) == 12 || Math.abs(entry.getKey()) == 1) opposingCounter++;
        }
        // Each map counts by its number of entries, not by the values it holds.
        int winningMoves = transitions.leaps[1].size() * (player == 0 ? 55 : 60) +
            transitions.leaps[0].size() * (player == 0 ? 30 : 40) +
            transitions.rides[1].size() * (player == 0 ? 185 : 180) +
            transitions.rides[0].size() * (player == 0 ? 55 : 50) +
            transitions.unlimitedRides[1].size() * (player == 0 ? 100 : 80) +
            transitions.unlimitedRides[0].size() * (player == 0 ? 80 : 60);
        double score = winningMoves + (player == 0 ? 10 : 30) * counter + (player == 0 ? 30 : 45) * opposingCounter;
        // Grows faster than linearly, so a raw 1000 becomes about 1105. The cast truncates.
        return (int) (score * Math.exp(score / 10000.0));
    }

    /**
     * The high half holds the second value and the low half the first, so adding, negating or
     * multiplying by an int acts on both halves at once. packScore(126, 208) is 208*65536 + 126 =
     * 13631614. A negative low half borrows from the high half: packScore(-1, 78) is 5111807.
     */
    public int packScore(int x, int y) {
        return (y << 16) + x;
    }
}
