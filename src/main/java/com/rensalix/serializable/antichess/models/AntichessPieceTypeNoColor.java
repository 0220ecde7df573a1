/*
 * Strips the color from an AntichessPieceType and adds it back for a given side, so for any
 * colored piece p, from(p).to(p.getSide()) returns p again.
 */
package com.rensalix.serializable.antichess.models;

import com.rensalix.serializable.side.GameSide;

public enum AntichessPieceTypeNoColor {
    ROOK, KNIGHT, BISHOP, QUEEN, KING, PAWN;

    public static final AntichessPieceTypeNoColor[] CACHED_VALUES = values();

    /**
     * Maps the white and black constants of each kind onto one value, e.g. BLACK_BISHOP gives
     * BISHOP; a null argument throws NullPointerException when the switch runs, and none of the
     * current constants reaches the default null.
     */
    public static AntichessPieceTypeNoColor from(AntichessPieceType chessPieceType) {
        switch (chessPieceType) {
            case WHITE_PAWN:
            case BLACK_PAWN:
                return PAWN;

            case WHITE_ROOK:
            case BLACK_ROOK:
                return ROOK;

            case WHITE_BISHOP:
            case BLACK_BISHOP:
                return BISHOP;

            case WHITE_KNIGHT:
            case BLACK_KNIGHT:
                return KNIGHT;

            case WHITE_QUEEN:
            case BLACK_QUEEN:
                return QUEEN;

            case WHITE_KING:
            case BLACK_KING:
                return KING;

            default:
                return null;
        }
    }

    /**
     * Only GameSide.FIRST picks the white constant; any other side, null included, picks black, so
     * KNIGHT.to(GameSide.SECOND) gives BLACK_KNIGHT.
     */
    public AntichessPieceType to(GameSide gameSide) {
        switch (this) {
            case PAWN:
                return gameSide == GameSide.FIRST ? AntichessPieceType.WHITE_PAWN : AntichessPieceType.BLACK_PAWN;

            case ROOK:
                return gameSide == GameSide.FIRST ? AntichessPieceType.WHITE_ROOK : AntichessPieceType.BLACK_ROOK;

            case KNIGHT:
                return gameSide == GameSide.FIRST ? AntichessPieceType.WHITE_KNIGHT : AntichessPieceType.BLACK_KNIGHT;

            case BISHOP:
                return gameSide == GameSide.FIRST ? AntichessPieceType.WHITE_BISHOP : AntichessPieceType.BLACK_BISHOP;

            case QUEEN:
                return gameSide == GameSide.FIRST ? AntichessPieceType.WHITE_QUEEN : AntichessPieceType.BLACK_QUEEN;

            case KING:
                return gameSide == GameSide.FIRST ? AntichessPieceType.WHITE_KING : AntichessPieceType.BLACK_KING;

            default:
                return null;
        }
    }
}
