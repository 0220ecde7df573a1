package wiring;

/**
 * The wiring module: empty observables, the language table, flag actions, the board scene factory.
 */
public class Module {
}
