package app.injection;

import android.app.Activity;
import android.content.Context;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.google.android.gms.instantapps.InstantApps;
import com.rensalix.AntichessApplication;

import java.util.Collections;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import ads.AdBannerHandle;
import ads.AdConfig;
import ads.AdSettings;
import app.analytics.ActivityModuleSwitchingProvider;
import app.analytics.AnalyticsLogger;
import app.boardgame.PurchaseModuleProvider;
import app.di.AntichessModule;
import app.di.AppComponent;
import app.events.Event;
import app.events.EventDispatcher;
import app.events.Signal;
import app.menu.ThemeSettings;
import app.prefs.RemoteConfigPreferences;
import app.prefs.ServiceFactory;
import app.purchase.PurchaseConfig;
import app.purchase.RemoveAdsObserver;
import assets.AssetManifest;
import chess.promo.Assets;
import chess.promo.PromoAssets;
import chess.promo.PromoLoader;
import chess.promo.PromoSettings;
import dialogs.PromoDialog;
import game.catalog.Database;
import hub.EventHub;
import injection.ComponentBase;
import injection.SettingsModule;
import limits.Limits;
import logging.LogConfig;
import logging.Logger2;
import looper.MainThread;
import navigation.Direction;
import platform.AppContext;
import threading.Registry;
import timeout.TimeoutManager;
import translation.Translator;
import wiring.DefaultModule;
import wiring.EmptyMarker;

/**
 * The dependency graph of the game, written in the style of generated component code: one
 * Provider field per binding, built in dependency order from the provider and factory classes, and
 * singletons wrapped in DoubleCheck so that every reader shares one instance.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AntichessComponent implements ComponentBase {

    public final ActivityModule activityModule;
    public final Direction direction;
    public final TimeoutManager appModule;
    public final AppComponent appComponent;
    public final SettingsModule settingsModule;
    public final EmptyMarker emptyMarker;
    public final DefaultModule defaultModule;
    public final TimeoutManager timeoutModule;
    public final AntichessModule antichessModule;
    public final Limits limits;
    public final TimeoutManager timerModule;
    public final Direction direction2;
    public final Registry registry;
    public final ThemeSettings themeSettings;

    public Provider<Activity> activity;
    public Provider<LogConfig> logConfig;
    public Provider<Logger2> logger;
    public Provider<AppContext> appContext;
    public Provider<Translator> translator;
    public Provider<Translator> translatorProvider;
    public Provider<Database> catalog;
    public Provider<Assets> assets;
    public Provider<AnalyticsLogger> analyticsLogger;
    public Provider<EventHub> eventHub;
    public Provider<RemoteConfigPreferences> vibrationProvider;
    public Provider<PromoSettings> promoSettings;
    public Provider<PromoLoader> promoResolver;
    public Provider<PromoAssets> promoRegistry;
    public Provider<PromoDialog.Storage> storageProvider;
    public Provider<AdBannerHandle> bannerProvider;
    public Provider<AdSettings> soundProvider;
    public Provider<AdConfig> adsController;
    public Provider<AssetManifest> assetList;
    public Provider<Executor> executor;
    public Provider<EventDispatcher<Signal>> signals;
    public Provider<EventDispatcher<Event>> events;
    public Provider<ExitHandler> activityHolder;
    public Provider<PurchaseConfig> purchaseConfig;
    public Provider<PurchaseObserver> purchaseObserver;
    public Provider<PurchaseManager> purchaseManager;
    public Provider<ApplicationAdapter> applicationProvider;

    // Bindings of the game (GameProvider's arguments) that are in the build already.
    public Provider<com.badlogic.gdx.assets.AssetManager> assetManager;
    public Provider<app.actions.Progress> progress;
    public Provider<app.menu.MenuScreenFactory> menuScreenFactory;
    public Provider<app.observable.Observable> boardScenes;
    public Provider<app.observable.Observable> gestureDetector;
    public Provider<app.observable.Observable> inputHandler;
    public Provider<app.observable.Observable> dimensions;
    public Provider<app.observable.Observable> clipboard;

    // The other arguments of GameProvider, in its order; the board and menu areas' classes that
    // produce them are wired in initialize() as they join the build.
    public Provider boardSceneFactory;
    public Provider coordinateMapper;
    public Provider board;
    public Provider gameController;
    public Provider gameLoop;
    public Provider gameState;
    public Provider sessionHolder;
    public Provider gameSessionContext;
    public Provider turnState;
    public Provider gameOverHandler;
    public Provider boardProvider;
    public Provider sceneFactory;
    public Provider themeStore;
    public Provider playScreenFactory;
    public Provider loggerAssetFactory;
    public Provider screenDependencies;
    public Provider storeDependencies;
    public Provider uiProviders;
    public Provider boardLoader;
    public Provider aiGameSetupFactory;
    public Provider itemViewFactory;
    public Provider chooserScreenProviders;
    public Provider saveLoadMenuFactory;
    public Provider scoreStore;
    public Provider scheduler;
    public Provider configStore;
    public Provider controller;
    public Provider settings;
    public Provider actionOptions;
    public Provider sound;
    public Provider boardSizeProvider;
    public Provider coordinateListeners;
    public Provider screenFactory;
    public Provider pageDependencies;
    public Provider themeChooserProviders;
    public Provider boardChooserFactory;
    public Provider boardScreenFactory;
    public Provider soundSetChooserFactory;
    public Provider analytics;
    public Provider gameScreenProviders;
    public Provider profilePageFactory;
    public Provider flags;
    public Provider purchaseSource;
    public Provider themeProviders;
    public Provider leaderboard;
    public Provider gameConfig;
    public Provider promoPicker;
    public Provider promoOptions;
    public Provider wallet;
    public Provider screenActions;
    public Provider rewards;
    public Provider gameLoader;
    public Provider sessionTurnState;
    public Provider sceneHost;
    public Provider soundSettings;
    public Provider gameServices;
    public Provider gameOver;
    public Provider dimensionProvider;
    public Provider boardStateProvider;
    public Provider tutorialConfig;
    public Provider splashConfig;
    public Provider onceFlags;
    public Provider undoUnlimited;
    public Provider undoOfferDisabled;
    public Provider touchEvents;
    public Provider focusNavigation;
    public Provider boardInput;
    public Provider backgroundTasks;
    public Provider reviewFeature;
    public Provider reviewScreenFactory;
    public Provider notationMode;

    public AntichessComponent(ActivityModule activityModule, Direction direction, TimeoutManager appModule,
            AppComponent appComponent, SettingsModule settingsModule, EmptyMarker emptyMarker,
            DefaultModule defaultModule, TimeoutManager timeoutModule, AntichessModule antichessModule,
            Limits limits, TimeoutManager timerModule, Direction direction2, Registry registry,
            ThemeSettings themeSettings, Object unused) {
        this.activityModule = activityModule;
        this.direction = direction;
        this.appModule = appModule;
        this.appComponent = appComponent;
        this.settingsModule = settingsModule;
        this.emptyMarker = emptyMarker;
        this.defaultModule = defaultModule;
        this.timeoutModule = timeoutModule;
        this.antichessModule = antichessModule;
        this.limits = limits;
        this.timerModule = timerModule;
        this.direction2 = direction2;
        this.registry = registry;
        this.themeSettings = themeSettings;
        initialize();
    }

    private void initialize() {
        activity = new launcher.ProviderFactory(activityModule, 2);
        logConfig = DoubleCheck.provider(new ResourceProviderSwitchB(timerModule, LogConfig::new, 1));
        logger = DoubleCheck.provider(() -> new Logger2(logConfig.get()));
        appContext = DoubleCheck.provider(() -> storeOf(activity.get()));
        translator = DoubleCheck.provider(Translator::new);
        translatorProvider = translator;
        catalog = () -> Database.FREE;
        assets = DoubleCheck.provider(() -> new Assets(activity.get(), appContext.get(), translator.get()));
        analyticsLogger = DoubleCheck.provider(new ResourceProviderSwitch(activityModule,
                DoubleCheck.provider(new ActivityModuleSwitchingProvider(logger, activity, assets, 0)), 0));
        eventHub = DoubleCheck.provider(EventHub::new);
        vibrationProvider = DoubleCheck.provider(new ResourceProviderSwitch(activityModule,
                new ServiceFactory(logger, 0), 3));
        promoSettings = new ActivityProviderSwitch(activityModule, () -> new PromoSettings(vibrationProvider.get()), 0);
        promoResolver = new DefaultProviderSwitch(activityModule, PromoLoader::new, 2);
        promoRegistry = DoubleCheck.provider(new ActivityProviderSwitch(activityModule, PromoAssets::new, 4));
        storageProvider = new app.di.SwitchingProvider(activity, logger, 2);
        bannerProvider = DoubleCheck.provider(() -> alignedToBottom(new AdBannerHandle(activity.get(), logger.get())));
        soundProvider = DoubleCheck.provider(AdSettings::new);
        adsController = DoubleCheck.provider(() -> new AdConfig(translator.get()));
        assetList = () -> new AssetManifest(Collections.emptyList());
        executor = () -> MainThread.INSTANCE;
        signals = DoubleCheck.provider(new ScopedProviderSwitch(appModule, new app.menu2.ProviderFactory(executor, 1), 0));
        events = DoubleCheck.provider(new ScopedProviderSwitch(appModule, new app.menu2.ProviderFactory(executor, 1), 0));
        activityHolder = DoubleCheck.provider(new ShiftProvider(activityModule, new ProviderSwitch(appContext, translator, 0), 0));
        purchaseConfig = () -> new PurchaseConfig(PurchaseConfig.REMOVE_ADS);
        purchaseObserver = DoubleCheck.provider(() -> new RemoveAdsObserver(events.get(), translator.get(), purchaseConfig.get(), logger.get()));
        purchaseManager = DoubleCheck.provider(new PurchaseModuleProvider(activityModule, purchaseConfig, purchaseObserver, signals));
        assetManager = DoubleCheck.provider(new AssetManagerProvider(appModule, 0));
        progress = new app.actions.NullProgressProvider();
        menuScreenFactory = () -> wiring.NullResolver.INSTANCE;
        boardScenes = DoubleCheck.provider(new HolderProvider(appModule, 0));
        gestureDetector = DoubleCheck.provider(new HolderProvider(appModule, 0));
        inputHandler = DoubleCheck.provider(new HolderProvider(appModule, 0));
        dimensions = DoubleCheck.provider(new HolderProvider(appModule, 0));
        clipboard = DoubleCheck.provider(new HolderProvider(appModule, 0));
        gameState = DoubleCheck.provider(app.boardgame.GameStateHolderProvider.Instance.INSTANCE);
        boardLoader = DoubleCheck.provider(() -> new app.boards.BoardLoader((app.boardgame.GameStateHolder) gameState.get()));
        splashConfig = new ResourceProviderSwitch(activityModule, appContext, 4);
        touchEvents = DoubleCheck.provider(new ScopedProviderSwitch(appModule, new app.menu2.ProviderFactory(executor, 1), 0));
        loggerAssetFactory = () -> new app.menu.LoggerAssetFactory(logger, assetManager);
        configStore = DoubleCheck.provider(app.menu.ConfigStore::new);
        sound = DoubleCheck.provider(app.sound.Sound2::new);
        flags = DoubleCheck.provider(app.store.FeatureSet.Flags::new);
        purchaseSource = DoubleCheck.provider(app.store.PurchaseSource::new);
        themeProviders = DoubleCheck.provider(app.menu.ThemeProviders::new);
        promoOptions = DoubleCheck.provider(chess.promo.PromoOptions::new);
        wallet = DoubleCheck.provider(app.wallet.Wallet::new);
        rewards = DoubleCheck.provider(app.store.Rewards::new);
        backgroundTasks = DoubleCheck.provider(app.actions.BackgroundTasks::new);
        applicationProvider = DoubleCheck.provider(() -> new AntichessApplication(gameContexts(), margins(), signals));
    }

    /**
     * The GameContext binding (app.actions.GameProvider). Its arguments are the component's
     * bindings of the same names; those the game's areas still have to provide are declared as they
     * land, in dependency order, in initialize().
     */
    private Provider<?> gameContexts() {
        return new app.actions.GameProvider(
                analyticsLogger,
                boardSceneFactory,
                coordinateMapper,
                boardScenes,
                gestureDetector,
                inputHandler,
                board,
                gameController,
                gameLoop,
                gameState,
                sessionHolder,
                gameSessionContext,
                turnState,
                gameOverHandler,
                boardProvider,
                sceneFactory,
                events,
                signals,
                themeStore,
                playScreenFactory,
                loggerAssetFactory,
                screenDependencies,
                storeDependencies,
                uiProviders,
                boardLoader,
                aiGameSetupFactory,
                itemViewFactory,
                progress,
                chooserScreenProviders,
                saveLoadMenuFactory,
                scoreStore,
                scheduler,
                configStore,
                logger,
                assetManager,
                controller,
                settings,
                activityHolder,
                dimensions,
                actionOptions,
                sound,
                boardSizeProvider,
                coordinateListeners,
                menuScreenFactory,
                screenFactory,
                pageDependencies,
                themeChooserProviders,
                boardChooserFactory,
                boardScreenFactory,
                soundSetChooserFactory,
                analytics,
                gameScreenProviders,
                profilePageFactory,
                flags,
                purchaseSource,
                themeProviders,
                leaderboard,
                appContext,
                gameConfig,
                promoPicker,
                promoOptions,
                wallet,
                screenActions,
                executor,
                translator,
                assets,
                catalog,
                rewards,
                gameLoader,
                sessionTurnState,
                sceneHost,
                soundSettings,
                gameServices,
                gameOver,
                dimensionProvider,
                boardStateProvider,
                tutorialConfig,
                splashConfig,
                onceFlags,
                undoUnlimited,
                undoOfferDisabled,
                touchEvents,
                focusNavigation,
                assets,
                boardInput,
                backgroundTasks,
                reviewFeature,
                reviewScreenFactory,
                notationMode,
                clipboard);
    }

    /** The world margins kept free for the banner, which the navigator lays its screens inside. */
    private Provider<app.geometry.Margin> margins() {
        return () -> new WorldMarginProvider(activityModule, logger.get(), assets.get()).margins().margin;
    }

    /** The banner's views sit at the bottom of the launcher's layout, the game container above them. */
    private static AdBannerHandle alignedToBottom(AdBannerHandle banner) {
        for (android.view.View view : new android.view.View[] {banner.adView, banner.overlayView}) {
            android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);
            view.setLayoutParams(params);
        }
        return banner;
    }

    /** The store this build runs in: Amazon by its package, the instant app, or Google Play. */
    private static AppContext storeOf(Context context) {
        if (context.getPackageName().contains("amazon")) {
            return AppContext.AMAZON;
        }
        return InstantApps.isInstantApp(context) ? AppContext.GOOGLE_INSTANT : AppContext.GOOGLE;
    }

    /** Ads and device facts: whether ads are shown (isEnabled) and whether this is a TV. */
    public Assets getNavigator() {
        return assets.get();
    }

    /** The game's event bus. */
    public EventDispatcher<Event> getScheduler() {
        return events.get();
    }
}
