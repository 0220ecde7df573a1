/*
 * Carries a client whose Dispatcher takes a delay, a request, options and a follow-up Runnable.
 * ScreenDispatchTask kind 5 calls it with zero delay and null for the other three.
 */
package requests;

/** A request whose client's dispatcher ScreenDispatchTask kind 5 asks to run at once. */
public final class RequestRunner {
  public final Client client;

  public RequestRunner(Client client) {
    this.client = client;
  }

  /** The client the request goes through. */
  public static final class Client {
    public final Dispatcher dispatcher;

    public Client(Dispatcher dispatcher) {
      this.dispatcher = dispatcher;
    }
  }

  /** Runs the client's calls after a delay in milliseconds. */
  public interface Dispatcher {
    void dispatch(long delay, Object request, Object options, Runnable then);
  }
}
