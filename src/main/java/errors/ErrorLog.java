package errors;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Records errors that are handled but worth knowing about. */
public final class ErrorLog {
  public static void record(Throwable error) {
    Logger.getLogger(ErrorLog.class.getName()).log(Level.WARNING, String.valueOf(error.getMessage()), error);
  }
}
