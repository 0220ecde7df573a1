/*
 * An unchecked exception carrying only a message, so callers need not declare it.
 */
package errors;

public class EngineException extends RuntimeException {
  public EngineException(String message) {
    super(message);
  }
}
