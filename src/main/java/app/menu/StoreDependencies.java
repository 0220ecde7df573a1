/*
 * Factory for MainMenu that holds providers for twenty-two injected dependencies and takes the
 * dialog host and dimensions per call. The constructor rejects any null provider with its
 * position. create fetches a value from each provider on every call, checks it for null and passes
 * it on, so each MainMenu is built from values obtained at that moment. The statistics controller
 * is fetched and checked first but not passed into MainMenu.
 */
package app.menu;

import javax.inject.Provider;

import navigation.NavigationHost;
import geometry.Dimensions;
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

public final class StoreDependencies {
    /**
     * Each field holds a provider rather than a value, so every create call reads the values
     * current at that time.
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
     * Typed as SessionCallbacks, so any implementation of that interface can be supplied.
     */
    public final Provider<SessionCallbacks> walletProvider;
    public final Provider<DifficultyLevels> billingProvider;
    public final Provider<Count> countProvider;
    public final Provider<Tracker> trackerProvider;
    public final Provider<Translator> translatorProvider;
    public final Provider<EventDispatcher<Event>> eventBusProvider;
    public final Provider<Assets> assetsProvider;
    /**
     * The gdx-pay purchase manager, passed straight to MainMenu.
     */
    public final Provider<PurchaseManager> purchaseManagerProvider;
    /**
     * Fetched first in create and dropped after its null check; MainMenu receives no
     * StatsController argument.
     */
    public final Provider<StatsController> statsControllerProvider;
    /**
     * The Locale is fetched on each create call, not captured at construction.
     */
    public final Provider<Locale> localeProvider;
    public final Provider<AutoPlayer> adsStateProvider;

    /**
     * Only the providers are checked here; none is called until create, so a provider that returns
     * null still passes construction.
     */
    public StoreDependencies(Provider<GameConfig> configProvider, Provider<WidgetFactory> uiFactoryProvider,
            Provider<AppContext> contextProvider, Provider<AdConfig> adConfigProvider,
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
            Provider<StatsController> statsControllerProvider, Provider<Locale> localeProvider,
            Provider<AutoPlayer> adsStateProvider) {
        // Indices 1 to 22 follow this constructor's parameter order, and the first null parameter
        // in that order is the one reported.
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
        checkArgumentNotNull(featureFlagProvider, 8);
        this.featureFlagProvider = featureFlagProvider;
        checkArgumentNotNull(actionOptionsProvider, 9);
        this.actionOptionsProvider = actionOptionsProvider;
        checkArgumentNotNull(boolFlagProvider, 10);
        this.boolFlagProvider = boolFlagProvider;
        checkArgumentNotNull(featureToggleProvider, 11);
        this.featureToggleProvider = featureToggleProvider;
        checkArgumentNotNull(walletProvider, 12);
        this.walletProvider = walletProvider;
        checkArgumentNotNull(billingProvider, 13);
        this.billingProvider = billingProvider;
        checkArgumentNotNull(countProvider, 14);
        this.countProvider = countProvider;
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
        checkArgumentNotNull(statsControllerProvider, 20);
        this.statsControllerProvider = statsControllerProvider;
        checkArgumentNotNull(localeProvider, 21);
        this.localeProvider = localeProvider;
        checkArgumentNotNull(adsStateProvider, 22);
        this.adsStateProvider = adsStateProvider;
    }

    /**
     * Same check as in PageDependencies: returns the value for inline use, or throws a
     * NullPointerException naming the index.
     */
    public static <T> T checkArgumentNotNull(T value, int argumentPosition) {
        if (value == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentPosition);
        }
        return value;
    }

    /** Builds the main menu; the statistics controller is created first, so its listener runs. */
    public MainMenu create(NavigationHost dialogs, Dimensions dimensions) {
        // The returned controller is not kept; only fetching it and checking it for null matter
        // here, and if it is null nothing else is fetched.
        checkArgumentNotNull(statsControllerProvider.get(), 20);
        // Arguments are evaluated left to right, so providers are called in this order and a null
        // value stops the build at that index. The indices reuse the provider numbering: 21 and 22
        // label MainMenu's 20th and 21st arguments, and 23 and 24 its 22nd and 23rd. dialogs and
        // dimensions are checked only here, since they arrive per call.
        return new MainMenu(
                checkArgumentNotNull(configProvider.get(), 1),
                checkArgumentNotNull(uiFactoryProvider.get(), 2),
                checkArgumentNotNull(contextProvider.get(), 3),
                checkArgumentNotNull(adConfigProvider.get(), 4),
                checkArgumentNotNull(analyticsProvider.get(), 5),
                checkArgumentNotNull(databaseProvider.get(), 6),
                checkArgumentNotNull(loggerProvider.get(), 7),
                checkArgumentNotNull(featureFlagProvider.get(), 8),
                checkArgumentNotNull(actionOptionsProvider.get(), 9),
                checkArgumentNotNull(boolFlagProvider.get(), 10),
                checkArgumentNotNull(featureToggleProvider.get(), 11),
                checkArgumentNotNull(walletProvider.get(), 12),
                checkArgumentNotNull(billingProvider.get(), 13),
                checkArgumentNotNull(countProvider.get(), 14),
                checkArgumentNotNull(trackerProvider.get(), 15),
                checkArgumentNotNull(translatorProvider.get(), 16),
                checkArgumentNotNull(eventBusProvider.get(), 17),
                checkArgumentNotNull(assetsProvider.get(), 18),
                checkArgumentNotNull(purchaseManagerProvider.get(), 19),
                checkArgumentNotNull(localeProvider.get(), 21),
                checkArgumentNotNull(adsStateProvider.get(), 22),
                checkArgumentNotNull(dialogs, 23),
                checkArgumentNotNull(dimensions, 24));
    }
}
