/*
 * The state field is public and stays null until assigned.
 */
package storage;

/** Holds one state value; AntichessStateHolder holds the two-player board state. */
public class StateHolder<T> implements app.state.StateSource<T> {
  public T state;
}
