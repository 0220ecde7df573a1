package app.menu;

import com.badlogic.gdx.pay.PurchaseManager;

import ads.AdConfig;
import app.actions.ActionOptions;
import app.actions.AdsState;
import app.events.Event;
import app.events.EventDispatcher;
import app.stats.StatsController;
import app.widgets.WidgetFactory;
import billing.Billing;
import chess.promo.Assets;
import config.GameConfig;
import game.catalog.Database;
import launcher.Analytics;
import logging.Logger;
import platform.AppContext;
import tracking.Tracker;
import translation.Translator;
import Board.Clock;
import Board.Navigator;
import Board.Router;

import java.util.Locale;

/**
 * Holds providers, not instances: the constructor never calls get, so no dependency is resolved
 * when this object is built.
 */
public final class StoreDependencies {
    public final di.InstanceProvider<GameConfig> configProvider;
    public final di.InstanceProvider<WidgetFactory> uiFactoryProvider;
    public final di.InstanceProvider<AppContext> contextProvider;
    public final di.InstanceProvider<AdConfig> adConfigProvider;
    public final di.InstanceProvider<Analytics> analyticsProvider;
    public final di.InstanceProvider<Database> databaseProvider;
    public final di.InstanceProvider<Logger> loggerProvider;
    public final di.InstanceProvider<Navigator> navigatorProvider;
    public final di.InstanceProvider<ActionOptions> screenProvider;
    public final di.InstanceProvider<Router> routerProvider;
    public final di.InstanceProvider<Clock> clockProvider;
    /**
     * Supplies SessionCallbacks, the interface CoinWallet implements.
     */
    public final di.InstanceProvider<SessionCallbacks> walletProvider;
    public final di.InstanceProvider<Billing> billingProvider;
    public final di.InstanceProvider<SoundPlayer> soundPlayerProvider;
    public final di.InstanceProvider<Tracker> trackerProvider;
    public final di.InstanceProvider<Translator> translatorProvider;
    public final di.InstanceProvider<EventDispatcher<Event>> eventBusProvider;
    public final di.InstanceProvider<Assets> assetsProvider;
    public final di.InstanceProvider<PurchaseManager> purchaseManagerProvider;
    public final di.InstanceProvider<StatsController> imagesProvider;
    public final di.InstanceProvider<Locale> localeProvider;
    public final di.InstanceProvider<AdsState> adsStateProvider;

    /**
     * The parameter order fixes the index reported by each null check below, so reordering the
     * parameters means renumbering the checks.
     */
    public StoreDependencies(di.InstanceProvider<GameConfig> configProvider, di.InstanceProvider<WidgetFactory> uiFactoryProvider,
            di.InstanceProvider<AppContext> contextProvider, di.InstanceProvider<AdConfig> adConfigProvider,
            di.InstanceProvider<Analytics> analyticsProvider, di.InstanceProvider<Database> databaseProvider,
            di.InstanceProvider<Logger> loggerProvider,
            di.InstanceProvider<Navigator> navigatorProvider, di.InstanceProvider<ActionOptions> screenProvider,
            di.InstanceProvider<Router> routerProvider,
            di.InstanceProvider<Clock> clockProvider, di.InstanceProvider<SessionCallbacks> walletProvider,
            di.InstanceProvider<Billing> billingProvider,
            di.InstanceProvider<SoundPlayer> soundPlayerProvider, di.InstanceProvider<Tracker> trackerProvider,
            di.InstanceProvider<Translator> translatorProvider,
            di.InstanceProvider<EventDispatcher<Event>> eventBusProvider, di.InstanceProvider<Assets> assetsProvider,
            di.InstanceProvider<PurchaseManager> purchaseManagerProvider,
            di.InstanceProvider<StatsController> imagesProvider, di.InstanceProvider<Locale> localeProvider,
            di.InstanceProvider<AdsState> adsStateProvider) {
        // Each check runs before its field is assigned, so a null provider throws before
        // construction completes, and only the first null in parameter order is reported.
        checkArgumentNotNull(configProvider, 1);
        this.configProvider = configProvider;
        checkArgumentNotNull(uiFactoryProvider, 2);
        this.uiFactoryProvider = uiFactoryProvider;
        checkArgumentNotNull(contextProvider, 3);
        this.contextProvider = contextProvider;
        checkArgumentNotNull(adConfigProvider, 4);
        this.adConfigProvider = adConfigProvider;
        checkArgumentNotNull(analyticsProvider, 5);
        this.analyticsProvider = analyticsProvider;
        checkArgumentNotNull(databaseProvider, 6);
        this.databaseProvider = databaseProvider;
        checkArgumentNotNull(loggerProvider, 7);
        this.loggerProvider = loggerProvider;
        checkArgumentNotNull(navigatorProvider, 8);
        this.navigatorProvider = navigatorProvider;
        checkArgumentNotNull(screenProvider, 9);
        this.screenProvider = screenProvider;
        checkArgumentNotNull(routerProvider, 10);
        this.routerProvider = routerProvider;
        checkArgumentNotNull(clockProvider, 11);
        this.clockProvider = clockProvider;
        checkArgumentNotNull(walletProvider, 12);
        this.walletProvider = walletProvider;
        checkArgumentNotNull(billingProvider, 13);
        this.billingProvider = billingProvider;
        checkArgumentNotNull(soundPlayerProvider, 14);
        this.soundPlayerProvider = soundPlayerProvider;
        checkArgumentNotNull(trackerProvider, 15);
        this.trackerProvider = trackerProvider;
        checkArgumentNotNull(translatorProvider, 16);
        this.translatorProvider = translatorProvider;
        checkArgumentNotNull(eventBusProvider, 17);
        this.eventBusProvider = eventBusProvider;
        checkArgumentNotNull(assetsProvider, 18);
        this.assetsProvider = assetsProvider;
        checkArgumentNotNull(purchaseManagerProvider, 19);
        this.purchaseManagerProvider = purchaseManagerProvider;
        checkArgumentNotNull(imagesProvider, 20);
        this.imagesProvider = imagesProvider;
        checkArgumentNotNull(localeProvider, 21);
        this.localeProvider = localeProvider;
        checkArgumentNotNull(adsStateProvider, 22);
        this.adsStateProvider = adsStateProvider;
    }

    /**
     * Returns the value unchanged so it can be used inline. A null value throws
     * NullPointerException with the 1-based position, e.g. a null walletProvider reports index 12.
     */
    public static <T> T checkArgumentNotNull(T value, int argumentPosition) {
        if (value == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentPosition);
        }
        return value;
    }
}
