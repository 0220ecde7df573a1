/*
 * The EnumMap keeps one subscription per channel and iterates them in the channels' declared
 * order.
 */
package scheduling;

import java.util.EnumMap;
import java.util.Map;

/** The subscription of each channel. */
public final class Registry {
  public final Map<Channel, Subscription> subscriptions = new EnumMap<>(Channel.class);
}
