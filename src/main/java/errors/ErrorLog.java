/*
 * Sends handled errors at WARNING to the java.util.logging logger named after this class, and
 * renders stack traces as text.
 */
package errors;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Records errors that are handled but worth knowing about. */
public final class ErrorLog {
  public static void record(Throwable error) {
    // String.valueOf turns a null message into the text null, so errors without a message are
    // still logged.
    Logger.getLogger(ErrorLog.class.getName()).log(Level.WARNING, String.valueOf(error.getMessage()), error);
  }

  /** The error's stack trace as text, for a log line. */
  public static String describe(Throwable error) {
    java.io.StringWriter text = new java.io.StringWriter();
    error.printStackTrace(new java.io.PrintWriter(text));
    return text.toString();
  }
}
