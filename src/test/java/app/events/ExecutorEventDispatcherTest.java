/*
 * Checks two dispatcher rules. A sticky event also reaches a subscriber added after it was
 * published. An async event waits for the executor, so it also reaches anyone who subscribed
 * before the executor ran it.
 */
package app.events;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ExecutorEventDispatcherTest {
  @Test
  public void stickyEventsReachLateSubscribersAndAsyncOnesWaitForTheExecutor() {
    List<Runnable> queued = new ArrayList<>();
    // The executor only collects tasks, so no async delivery runs until the queue is drained
    // below.
    ExecutorEventDispatcher<Event> bus = new ExecutorEventDispatcher<>(queued::add);
    List<EventType> early = new ArrayList<>();
    bus.subscribe(event -> early.add(event.getType()));

    bus.publishSticky(new StateEvent(3));
    bus.dispatchAsync(new CodedEvent(3));
    List<EventType> late = new ArrayList<>();
    bus.subscribe(event -> late.add(event.getType()));
    queued.forEach(Runnable::run);

    assertEquals(List.of(EventType.HOUSE_ADS_DIALOG_SHOWN, EventType.IN_APP_REVIEW_DIALOG_SHOWN), early);
    assertEquals(List.of(EventType.HOUSE_ADS_DIALOG_SHOWN, EventType.IN_APP_REVIEW_DIALOG_SHOWN), late);
  }
}
