package threading;

/**
 * A module of the component without state of its own.
 */
public class Registry {
}
