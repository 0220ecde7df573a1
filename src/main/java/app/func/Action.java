/*
 * A two-argument callback that returns nothing and is generic in both argument types.
 */
package app.func;

/**
 * Handles a touched board cell and the touch's point.
 */
public interface Action<A, B> {

  void accept(A a, B b);
}
