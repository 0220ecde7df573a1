package pc;

/**
 * A callback of an ad request.
 */
public interface TranspositionTable {
}
