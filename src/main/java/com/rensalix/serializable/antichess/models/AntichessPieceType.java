/*
 * Lists the twelve colored antichess pieces, white before black, and maps each one to its side and
 * to an integer id.
 */
package com.rensalix.serializable.antichess.models;

import com.rensalix.serializable.side.GameSide;

import pieces.Piece;

import pieces.Identifiable;

public enum AntichessPieceType implements Piece {
    WHITE_ROOK,
    WHITE_KNIGHT,
    WHITE_BISHOP,
    WHITE_QUEEN,
    WHITE_KING,
    WHITE_PAWN,

    BLACK_ROOK,
    BLACK_KNIGHT,
    BLACK_BISHOP,
    BLACK_QUEEN,
    BLACK_KING,
    BLACK_PAWN;

    /**
     * Factory.create indexes this array by id, so an id from getId (the ordinal) maps back to the
     * same constant; ids outside 0 to 11 throw ArrayIndexOutOfBoundsException, and reordering the
     * constants changes every stored id.
     */
    public static final AntichessPieceType[] CACHED_VALUES = values();

    public final static class Factory implements Identifiable.EnumFactory<AntichessPieceType> {

        public Identifiable[] values() {
            return cachedValues();
        }

        @Override
        public AntichessPieceType create(int id) {
            return CACHED_VALUES[id];
        }

        public AntichessPieceType[] cachedValues() {
            return CACHED_VALUES;
        }
    }

    @Override
    public int getId() {
        return ordinal();
    }

    /**
     * Each WHITE_ constant gives GameSide.FIRST; every other constant falls through to SECOND.
     */
    public GameSide getSide() {
        switch (this) {
            case WHITE_BISHOP:
            case WHITE_KING:
            case WHITE_KNIGHT:
            case WHITE_PAWN:
            case WHITE_QUEEN:
            case WHITE_ROOK:
                return GameSide.FIRST;

            default:
                return GameSide.SECOND;
        }
    }
}
