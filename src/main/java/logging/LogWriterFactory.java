/*
 * Each call makes a new LogWriter tagged with the class's simple name, and the one shared config
 * governs them all.
 */
package logging;

/**
 * The logger factory: one {@link LogWriter} per class, all sharing one {@link LogConfig}.
 */
public class LogWriterFactory implements LoggerFactory {
  public final LogConfig config;

  public LogWriterFactory(LogConfig config) {
    this.config = config;
  }

  @Override
  public Logger getLogger(Class<?> type) {
    return new LogWriter(type.getSimpleName(), config);
  }
}
