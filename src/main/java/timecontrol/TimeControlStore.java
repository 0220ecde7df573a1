/*
 * Lists the time controls a new game can be set to.
 */
package timecontrol;

import com.rensalix.serializable.settings.TimeConstraints;

import java.util.Arrays;
import java.util.List;

/**
 * The time controls a new game can be set to, in the order the setup screens list them.
 */
public final class TimeControlStore {
  /**
   * A fixed-size list over TimeConstraints.values(), so add or remove throws
   * UnsupportedOperationException.
   */
  public final List<TimeConstraints> options = Arrays.asList(TimeConstraints.values());
}
