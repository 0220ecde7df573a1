/*
 * A single-method predicate over piece types, usable as a lambda.
 */
package filter;

/**
 * Says whether a piece type passes.
 */
public interface PieceFilter<TYPE> {
  boolean test(TYPE pieceType);
}
