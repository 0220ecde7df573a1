package pc;

/**
 * Finds the step of a scale that a score reaches.
 */
public interface Resolver {

  Position at(long score);

}
