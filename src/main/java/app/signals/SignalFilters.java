/*
 * Holds Guava predicates over events; PRELOAD uses instanceof, so subclasses of
 * LoadResourcesSignal pass and null fails.
 */
package app.signals;

import com.google.common.base.Predicate;

import app.events.BaseEvent;
import app.events.LoadResourcesSignal;

/**
 * PRELOAD passes the signal that loads the resources (LoadResourcesSignal), on which sounds are queued.
 */
public final class SignalFilters {
  public static final Predicate<BaseEvent> PRELOAD = event -> event instanceof LoadResourcesSignal;

  private SignalFilters() {
  }
}
