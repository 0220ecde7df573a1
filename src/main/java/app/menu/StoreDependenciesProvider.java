/*
 * Provider that builds a new StoreDependencies on every get(), handing over the same twenty-two
 * providers it was constructed with rather than values from them. No provider is called here.
 * StoreDependencies null-checks the providers in its constructor at get() time, and their values
 * are fetched only when StoreDependencies.create runs. A null provider passed in is therefore
 * reported only at get(), as a NullPointerException naming its index.
 */
package app.menu;

import javax.inject.Provider;
import com.badlogic.gdx.pay.PurchaseManager;

import ads.AdConfig;
import app.actions.ActionOptions;
import app.actions.AutoPlayer;
import app.events.Event;
import app.events.EventDispatcher;
import app.stats.StatsController;
import app.widgets.WidgetFactory;
import ai.DifficultyLevels;
import chess.promo.Assets;
import config.GameConfig;
import game.catalog.Database;
import launcher.PlayMode;
import logging.LogWriterFactory;
import platform.AppContext;
import tracking.Tracker;
import translation.Translator;

import java.util.Locale;

/**
 * Raw Provider, so get() returns an Object that callers cast to StoreDependencies.
 */
public final class StoreDependenciesProvider implements Provider {
    /**
     * Kept as a provider, not a value, and forwarded as is.
     */
    public final Provider<GameConfig> configProvider;
    public final Provider<WidgetFactory> uiFactoryProvider;
    public final Provider<AppContext> contextProvider;
    public final Provider<AdConfig> adConfigProvider;
    public final Provider<PlayMode> analyticsProvider;
    public final Provider<Database> databaseProvider;
    public final Provider<LogWriterFactory> loggerProvider;
    public final Provider<MainMenu.FeatureFlag> featureFlagProvider;
    public final Provider<ActionOptions> actionOptionsProvider;
    public final Provider<MainMenu.BoolFlag> boolFlagProvider;
    public final Provider<MainMenu.FlagAction> featureToggleProvider;
    /**
     * Handed through unchanged; whatever SessionCallbacks it yields reaches MainMenu only in
     * create.
     */
    public final Provider<SessionCallbacks> walletProvider;
    public final Provider<DifficultyLevels> billingProvider;
    public final Provider<Count> countProvider;
    public final Provider<Tracker> trackerProvider;
    public final Provider<Translator> translatorProvider;
    public final Provider<EventDispatcher<Event>> eventBusProvider;
    public final Provider<Assets> assetsProvider;
    public final Provider<PurchaseManager> purchaseManagerProvider;
    /**
     * Passed on so StoreDependencies.create can fetch the controller before building the menu.
     */
    public final Provider<StatsController> statsControllerProvider;
    public final Provider<Locale> localeProvider;
    /**
     * Last of the twenty-two, matching index 22 in StoreDependencies' null checks.
     */
    public final Provider<AutoPlayer> adsStateProvider;

    /**
     * Stores the providers without checking them; the parameter order matches StoreDependencies'
     * constructor, which get() relies on.
     */
    public StoreDependenciesProvider(Provider<GameConfig> configProvider,
            Provider<WidgetFactory> uiFactoryProvider, Provider<AppContext> contextProvider,
            Provider<AdConfig> adConfigProvider,
            Provider<PlayMode> analyticsProvider, Provider<Database> databaseProvider,
            Provider<LogWriterFactory> loggerProvider,
            Provider<MainMenu.FeatureFlag> featureFlagProvider, Provider<ActionOptions> actionOptionsProvider,
            Provider<MainMenu.BoolFlag> boolFlagProvider,
            Provider<MainMenu.FlagAction> featureToggleProvider, Provider<SessionCallbacks> walletProvider,
            Provider<DifficultyLevels> billingProvider,
            Provider<Count> countProvider, Provider<Tracker> trackerProvider,
            Provider<Translator> translatorProvider,
            Provider<EventDispatcher<Event>> eventBusProvider, Provider<Assets> assetsProvider,
            Provider<PurchaseManager> purchaseManagerProvider,
            Provider<StatsController> statsControllerProvider,
            Provider<Locale> localeProvider, Provider<AutoPlayer> adsStateProvider) {
        this.configProvider = configProvider;
        this.uiFactoryProvider = uiFactoryProvider;
        this.contextProvider = contextProvider;
        this.adConfigProvider = adConfigProvider;
        this.analyticsProvider = analyticsProvider;
        this.databaseProvider = databaseProvider;
        this.loggerProvider = loggerProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.actionOptionsProvider = actionOptionsProvider;
        this.boolFlagProvider = boolFlagProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.walletProvider = walletProvider;
        this.billingProvider = billingProvider;
        this.countProvider = countProvider;
        this.trackerProvider = trackerProvider;
        this.translatorProvider = translatorProvider;
        this.eventBusProvider = eventBusProvider;
        this.assetsProvider = assetsProvider;
        this.purchaseManagerProvider = purchaseManagerProvider;
        this.statsControllerProvider = statsControllerProvider;
        this.localeProvider = localeProvider;
        this.adsStateProvider = adsStateProvider;
    }

    @Override
    public Object get() {
        // Each parameter has a distinct Provider type argument, so a misordered argument fails to
        // compile rather than miswiring. Each get() yields a separate StoreDependencies, but all
        // of them share the same provider objects, so how often values are recreated is decided by
        // those providers.
        return new StoreDependencies(
                configProvider,
                uiFactoryProvider,
                contextProvider,
                adConfigProvider,
                analyticsProvider,
                databaseProvider,
                loggerProvider,
                featureFlagProvider,
                actionOptionsProvider,
                boolFlagProvider,
                featureToggleProvider,
                walletProvider,
                billingProvider,
                countProvider,
                trackerProvider,
                translatorProvider,
                eventBusProvider,
                assetsProvider,
                purchaseManagerProvider,
                statsControllerProvider,
                localeProvider,
                adsStateProvider);
    }

}
