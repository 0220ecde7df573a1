/*
 * Represents one antichess move as source and target cells plus a promotion state and optional
 * promoted piece, with a mutable integer score attached. The static factories fix the promotion
 * state: deciding and noPromotion leave the piece null, withPromotion sets YES with a piece, and
 * promoteTo carries only a piece, with null cells and null status. withPromotionStatus copies the
 * cells into a new move, so a DECIDING move can be turned into a final one while the original
 * stays unchanged.
 */
package com.rensalix.serializable.antichess.models;

import com.rensalix.serializable.move.ChessBasedPieceMove;
import com.rensalix.serializable.tile.Cell;

import java.util.Objects;

public class AntichessPieceMove implements ChessBasedPieceMove {
    private final Cell fromCell;
    private final Cell toCell;
    private final PromotionStatus promotionStatus;
    private final AntichessPieceType promotedPiece;
    /**
     * Mutable score that defaults to 0; it is left out of equals and hashCode, so two moves with
     * different values still compare equal, and copies made by withPromotionStatus start again at
     * 0.
     */
    private int value;

    public AntichessPieceMove(Cell fromCell, Cell toCell,
                              PromotionStatus promotionStatus,
                              AntichessPieceType promotedPiece) {
        this.fromCell = fromCell;
        this.toCell = toCell;
        this.promotionStatus = promotionStatus;
        this.promotedPiece = promotedPiece;
    }

    public static AntichessPieceMove deciding(Cell fromCell, Cell toCell) {
        return new AntichessPieceMove(fromCell, toCell, PromotionStatus.DECIDING, null);
    }

    public static AntichessPieceMove noPromotion(Cell fromCell, Cell toCell) {
        return new AntichessPieceMove(fromCell, toCell, PromotionStatus.NO, null);
    }

    /**
     * Both cells and the status are null here, so the result equals only another move with null
     * cells, null status and the same piece.
     */
    public static AntichessPieceMove promoteTo(AntichessPieceType promotedPiece) {
        return new AntichessPieceMove(null, null, null, promotedPiece);
    }

    public static AntichessPieceMove withPromotion(Cell fromCell, Cell toCell,
                                                   AntichessPieceType promotedPiece) {
        return new AntichessPieceMove(fromCell, toCell, PromotionStatus.YES, promotedPiece);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AntichessPieceMove that = (AntichessPieceMove) o;
        return Objects.equals(fromCell, that.fromCell) && Objects.equals(toCell, that.toCell)
                && promotionStatus == that.promotionStatus && promotedPiece == that.promotedPiece;
    }

    @Override
    public Cell getFromCell() {
        return fromCell;
    }

    public AntichessPieceType getPromotedPiece() {
        return promotedPiece;
    }

    public PromotionStatus getPromotionStatus() {
        return promotionStatus;
    }

    @Override
    public Cell getToCell() {
        return toCell;
    }

    public int getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fromCell, toCell, promotionStatus, promotedPiece);
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "AntichessPieceMove{" +
                "fromCell=" + fromCell +
                ", toCell=" + toCell +
                ", promotionStatus=" + promotionStatus +
                ", promotedPiece=" + promotedPiece +
                '}';
    }

    public AntichessPieceMove withPromotionStatus(PromotionStatus promotionStatus,
                                                  AntichessPieceType promotedPiece) {
        return new AntichessPieceMove(fromCell, toCell, promotionStatus, promotedPiece);
    }

    @Override
    public boolean isOnboardMove() {
        return true;
    }

    /**
     * As built by the factories, YES moves carry promotedPiece, while NO and DECIDING moves leave
     * it null; DECIDING marks a move whose promotion piece is still to be chosen.
     */
    public enum PromotionStatus {
        YES, NO, DECIDING
    }
}
