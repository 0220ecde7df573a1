/*
 * A single-method interface, so a lambda or method reference can serve as the factory.
 */
package logging;

/**
 * What the code asks of the logger factory ({@link LogWriterFactory}): a logger for a class.
 */
public interface LoggerFactory {

  Logger getLogger(Class<?> type);
}
