package timing;

/**
 * A level reached on the progress scale, as the progress popup shows it.
 */
public interface ClockSpan {
  String getName();
}
