package timer;

/** Where a timer holder's time comes from (app.menu.ProviderFactory kind 3). */
public class TimerSource {
}
