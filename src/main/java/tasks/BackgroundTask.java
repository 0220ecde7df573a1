/*
 * One-method work item. WidgetDispatchTask kind 2 casts its payload to this type and calls
 * perform.
 */
package tasks;

/** Work that WidgetDispatchTask kind 2 performs. */
public interface BackgroundTask {
  void perform();
}
