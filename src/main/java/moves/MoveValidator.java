package moves;

/**
 * The move validator the DI module provides; the provider only hands it on.
 */
public class MoveValidator {
}
