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
 * get returns a new StoreDependencies on every call, typed as Object, so callers must cast it.
 */
public final class StoreDependenciesProvider implements di.InstanceProvider {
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
     * Nothing is null-checked here; a null provider only fails when get builds StoreDependencies,
     * which reports its position.
     */
    public StoreDependenciesProvider(di.InstanceProvider<GameConfig> configProvider,
            di.InstanceProvider<WidgetFactory> uiFactoryProvider, di.InstanceProvider<AppContext> contextProvider,
            di.InstanceProvider<AdConfig> adConfigProvider,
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
            di.InstanceProvider<StatsController> imagesProvider,
            di.InstanceProvider<Locale> localeProvider, di.InstanceProvider<AdsState> adsStateProvider) {
        this.configProvider = configProvider;
        this.uiFactoryProvider = uiFactoryProvider;
        this.contextProvider = contextProvider;
        this.adConfigProvider = adConfigProvider;
        this.analyticsProvider = analyticsProvider;
        this.databaseProvider = databaseProvider;
        this.loggerProvider = loggerProvider;
        this.navigatorProvider = navigatorProvider;
        this.screenProvider = screenProvider;
        this.routerProvider = routerProvider;
        this.clockProvider = clockProvider;
        this.walletProvider = walletProvider;
        this.billingProvider = billingProvider;
        this.soundPlayerProvider = soundPlayerProvider;
        this.trackerProvider = trackerProvider;
        this.translatorProvider = translatorProvider;
        this.eventBusProvider = eventBusProvider;
        this.assetsProvider = assetsProvider;
        this.purchaseManagerProvider = purchaseManagerProvider;
        this.imagesProvider = imagesProvider;
        this.localeProvider = localeProvider;
        this.adsStateProvider = adsStateProvider;
    }

    @Override
    public Object get() {
        // Passes the providers themselves, so this call resolves nothing. Every StoreDependencies
        // built here shares the same provider objects.
        return new StoreDependencies(
                configProvider,
                uiFactoryProvider,
                contextProvider,
                adConfigProvider,
                analyticsProvider,
                databaseProvider,
                loggerProvider,
                navigatorProvider,
                screenProvider,
                routerProvider,
                clockProvider,
                walletProvider,
                billingProvider,
                soundPlayerProvider,
                trackerProvider,
                translatorProvider,
                eventBusProvider,
                assetsProvider,
                purchaseManagerProvider,
                imagesProvider,
                localeProvider,
                adsStateProvider);
    }

}
