package timeout;

import app.injection.AppModule;
import app.timeout.TimeoutModule;
import app.timing.TimerModule;

/**
 * The no-state module class that the launcher passes three times; the providers know its three
 * instances as the application, timeout and timer modules.
 */
public class TimeoutManager implements AppModule, TimeoutModule, TimerModule {
}
