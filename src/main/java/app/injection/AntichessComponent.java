/*
 * Wires the game's object graph: the constructor stores its module arguments, then initialize()
 * assigns every Provider field in one pass and ends by subscribing the game listeners to the event
 * bus. A binding may name a field assigned further down only inside a lambda or a deferred call
 * such as () -> gameLoader.get(), because a field passed directly is read at that moment and would
 * still be null. Unwrapped lambdas build a new value on each get. The finished graph leaves
 * through applicationProvider, whose application receives gameContexts(), margins(), the signal
 * dispatcher and the navigator holder.
 */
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
import logging.LogWriterFactory;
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

    // Three fields share the TimeoutManager type, so the constructor tells them apart by position
    // alone: appModule backs the holder and scoped bindings, and timerModule backs the log config
    // and the scheduler.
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

    // Each provider field is assigned once in initialize(); calling get() on one before its
    // assignment throws NullPointerException, which is why later bindings are reached through
    // lambdas.
    public Provider<Activity> activity;
    public Provider<LogConfig> logConfig;
    public Provider<LogWriterFactory> logger;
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

    // Bindings of the game (GameProvider's arguments).
    public Provider<com.badlogic.gdx.assets.AssetManager> assetManager;
    public Provider<app.actions.Progress> progress;
    public Provider<app.menu.MenuScreenFactory> menuScreenFactory;
    public Provider<app.observable.Observable> boardScenes;
    public Provider<app.observable.Observable> gestureDetector;
    public Provider<app.observable.Observable> inputHandler;
    public Provider<app.observable.Observable> dimensions;
    public Provider<app.observable.Observable> clipboard;

    // The other arguments of GameProvider, in its order; the board and menu classes that produce
    // them are wired in initialize().
    public Provider boardSceneFactory;
    public Provider coordinateSelector;
    public Provider board;
    public Provider gameController;
    public Provider redoController;
    // A raw type: every reader casts get() to app.boardgame.GameStateHolder, as initialize() does
    // throughout.
    public Provider gameState;
    public Provider sessionHolder;
    public Provider gameSessionContext;
    public Provider sessionState;
    public Provider gameOverHandler;
    public Provider boardProvider;
    public Provider sceneFactory;
    public Provider userSettings;
    public Provider playScreenFactory;
    public Provider loggerAssetFactory;
    public Provider screenDependencies;
    public Provider storeDependencies;
    public Provider uiProviders;
    public Provider currentSettings;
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
    public Provider winPoints;
    public Provider highlightRenderer;
    public Provider coordinateListeners;
    public Provider screenFactory;
    public Provider pageDependencies;
    public Provider themeChooserProviders;
    public Provider boardChooserFactory;
    public Provider boardScreenFactory;
    public Provider backgroundChooserFactory;
    public Provider playMode;
    public Provider gameScreenProviders;
    public Provider profilePageFactory;
    public Provider boardLayoutConfig;
    public Provider layoutConfig;
    public Provider themeProviders;
    public Provider leaderboard;
    public Provider gameConfig;
    public Provider promoPicker;
    public Provider promoTracker;
    public Provider interstitialAds;
    public Provider screenActions;
    public Provider uiLayout;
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

    // Intermediate bindings of the game's graph.
    public Provider<com.rensalix.serializable.tile.Dimension> dimension;
    public Provider<app.di.InitialBoardSetup> initialSetup;
    public Provider sideResolver;
    public Provider<app.di.AntichessRules> rules;
    public Provider<app.di.AntichessGameController> rulesController;
    public Provider<game.catalog.Game> catalogGame;
    public Provider<game.catalog.AppState> appState;
    public Provider<com.badlogic.gdx.Preferences> gamePrefs;
    public Provider gameClock;
    public Provider navigatorHolder;
    public Provider stageHolder;
    public Provider products;
    public Provider<navigation.NavigationHost> navigator;
    public Provider<screens.SceneHost> sceneHostValue;
    public Provider<java.util.Locale> locale;
    public Provider<java.util.concurrent.ScheduledExecutorService> scheduledExecutor;
    public Provider<app.view.ViewContext> viewContext;
    public Provider<app.assets.TextSource> textSource;
    public Provider<app.assets.LocalizedTexts> localizedTexts;
    public Provider<app.tracking.Tracker> tracker;
    public Provider<app.boardgame.GamePresenter> gamePresenter;
    public Provider<app.boardgame.MoveSourceHolder> moveSourceHolder;
    public Provider<app.boardgame.PlayerInfo> playerInfo;
    public Provider<app.boardgame.GameController> clockController;
    public Provider<app.boardgame.MoveHistory> moveHistory;
    public Provider<app.game.CellSelector> cellSelector;
    public Provider<app.serial.Serializer> serializer;
    public Provider<app.move.MoveCompressor.Factory> moveCompressorFactory;
    public Provider<app.boardgame.GamePersistence> gamePersistence;
    public Provider stateSource;
    public Provider<app.play.CellResolver> cellResolver;
    public Provider<app.di.AntichessScene> antichessScene;
    public Provider<app.boardgame.GameEventListener> gameEventListener;
    public Provider<ai.DifficultyConfig> difficulty;
    public Provider<app.ai.AiFactory> aiFactory;
    public Provider<app.player.MoveListener> moveListener;
    public Provider<sync.MoveEncoder> moveEncoder;
    public Provider<sync.GameIdProvider> gameIdProvider;
    public Provider<app.player.NetworkPlayerFactory> networkPlayerFactory;
    public Provider aiPlayerFactory;
    public Provider<app.player.PlayerFactory> computerFactory;
    public Provider<app.network.NetworkScores> networkScores;
    public Provider<app.boardgame.PlayerFactory> playerFactory;
    public Provider<app.boardgame.GameSession> gameSession;
    public Provider<app.di.AntichessPieceMoveReader> moveReader;
    public Provider<app.di.BoardAccess> boardAccess;
    public Provider<interaction.InteractionProvider> interaction;
    public Provider<layouts.LayoutFactory> layoutFactory;
    public Provider<app.board.Board.BoardSize> boardSize;
    public Provider<pieces.PieceActor.Paths> piecePaths;
    public Provider<app.di.PieceImageNamer> pieceNames;
    public Provider<app.analytics.GameEventAnalytics> gameEventAnalytics;
    public Provider<app.sound.SoundLoader> soundLoader;
    public Provider<app.sound.GameSoundPlayer> soundPlayer;
    public Provider<java.util.List<app.events.EventListener>> gameListeners;
    public Provider<pieces.PieceActor.Factory> pieceActorFactory;
    public Provider<app.board.CellMapper> pieceCellMapper;
    public Provider<app.board.CellMapper> boardCellMapper;
    public Provider boardGroupDeps;
    public Provider squareGroupDeps;
    public Provider statusBarDeps;
    public Provider<config.BoardSpec> boardSpec;
    public Provider<config.OverlaySpec> overlaySpec;
    public Provider<app.board.PieceFactory> pieceFactory;
    public Provider<game.catalog.Game> boardUpdateMode;
    public Provider<theme.Theme> widgetTheme;
    public Provider<chess.promo.Toggle> toggle;
    public Provider<app.widgets.ValueProvider> valueProvider;
    public Provider<controls.DependencyProvider> widgetDependencies;
    public Provider<app.widgets.WidgetFactory> widgetFactory;
    public Provider<app.stats.ProgressPopup> progressPopup;
    public Provider<app.injection.Product> product;
    public Provider<chess.promo.InstallPrompt> installPrompt;
    public Provider<chess.promo.Settings> boardSettings;
    public Provider<app.menu.IntRange> boardWidth;
    public Provider<app.menu.BoardSizeTransform> boardSizeTransform;
    public Provider layoutStrategy;
    public Provider<app.menu.FlagHolder> modeToggle;
    public Provider<app.menu.Count> count;
    public Provider<storage.ItemStore> itemStore;
    public Provider coinWallet;
    public Provider<ai.DifficultyLevels> difficultyLevels;
    public Provider<tracking.Tracker> storeTracker;
    public Provider<gameclock.GameClock> statsClock;
    public Provider<progress.ProgressScale> clockSource;
    public Provider aiConfigurator;
    public Provider<app.stats.StatsController> statsController;
    public Provider<timecontrol.TimeControlStore> timeControlStore;
    public Provider<app.menu.OnePlayerGameScreenFactory> onePlayerScreenFactory;
    public Provider<saves.SaveSlotPrefs> saveSlots;
    public Provider<controls.Toaster> toaster;
    public Provider<app.menu.TutorialPageFactory> tutorialPageFactory;
    public Provider<chess.promo.AdService> adService;
    public Provider<app.menu.ThemeCatalog> themeCatalog;
    public Provider<theme.ThemeInfo> themeInfo;
    public Provider<app.menu.ThemeList> themeList;
    public Provider<app.menu.PieceSetCatalog> pieceSetCatalog;
    public Provider<app.menu.ThemeChooser> themeChooser;
    public Provider<app.menu.BoardPieceSetList> boardPieceSetList;
    public Provider<app.menu.ThemeSelectionScreen> themeSelectionScreen;
    public Provider<app.menu.SkinSelectionScreen> skinSelectionScreen;
    public Provider<app.menu.ThemeSource> themeSource;
    public Provider<app.menu.MainMenu.ToggleFlag> themeToggle;
    public Provider<app.menu.AvatarList> avatarList;
    public Provider<app.menu.ScreenRegistry> screenRegistry;
    public Provider<app.board.BoardSceneModule> boardSceneModule;

    // The modules are stored before initialize() runs, because many provider constructors there
    // take these fields and would otherwise receive null.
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
        // Left uncached, so every get goes back through the factory.
        activity = new launcher.ProviderFactory(activityModule, 2);
        logConfig = DoubleCheck.provider(new ModuleProviderSwitch(timerModule, LogConfig::new, 1));
        // logConfig is read inside the lambda at the first get, so the writer factory is built
        // with the one cached LogConfig.
        logger = DoubleCheck.provider(() -> new LogWriterFactory(logConfig.get()));
        // storeOf runs once, at the first get, with whatever activity the provider gives then.
        appContext = DoubleCheck.provider(() -> storeOf(activity.get()));
        translator = DoubleCheck.provider(Translator::new);
        // The same DoubleCheck instance under a second name, so both names hand out one
        // Translator.
        translatorProvider = translator;
        // Uncached but constant: every get returns Database.FREE.
        catalog = () -> Database.FREE;
        assets = DoubleCheck.provider(() -> new Assets(activity.get(), appContext.get(), translator.get()));
        // The inner DoubleCheck caches the analytics built from logger, activity and assets, and
        // the outer one caches what the ResourceProviderSwitch returns, so repeated requests from
        // the switch build nothing twice.
        analyticsLogger = DoubleCheck.provider(new ResourceProviderSwitch(activityModule,
                DoubleCheck.provider(new ActivityModuleSwitchingProvider(logger, activity, assets, 0)), 0));
        eventHub = DoubleCheck.provider(EventHub::new);
        vibrationProvider = DoubleCheck.provider(new ResourceProviderSwitch(activityModule,
                new ServiceFactory(logger, 0), 3));
        // Uncached here; whenever the lambda runs it builds a new PromoSettings over the one
        // cached vibrationProvider value.
        promoSettings = new ActivityProviderSwitch(activityModule, () -> new PromoSettings(vibrationProvider.get()), 0);
        promoResolver = new DefaultProviderSwitch(activityModule, PromoLoader::new, 2);
        promoRegistry = DoubleCheck.provider(new ActivityProviderSwitch(activityModule, PromoAssets::new, 4));
        storageProvider = new app.di.SwitchingProvider(activity, logger, 2);
        // alignedToBottom sets the layout params only at the first get, since DoubleCheck keeps
        // that banner; it returns its argument so that it can wrap the constructor inline.
        bannerProvider = DoubleCheck.provider(() -> alignedToBottom(new AdBannerHandle(activity.get(), logger.get())));
        soundProvider = DoubleCheck.provider(AdSettings::new);
        adsController = DoubleCheck.provider(() -> new AdConfig(translator.get()));
        // A new manifest over an empty list on each get.
        assetList = () -> new AssetManifest(Collections.emptyList());
        // Every get returns MainThread.INSTANCE; the dispatchers and the scheduler below are built
        // over this provider.
        executor = () -> MainThread.INSTANCE;
        // signals and events are built from identical arguments but cached by separate
        // DoubleChecks, so neither reuses the other's cached value; touchEvents further down is
        // built the same way.
        signals = DoubleCheck.provider(new ScopedProviderSwitch(appModule, new app.menu.ProviderFactory(executor, 1), 0));
        events = DoubleCheck.provider(new ScopedProviderSwitch(appModule, new app.menu.ProviderFactory(executor, 1), 0));
        activityHolder = DoubleCheck.provider(new ShiftProvider(activityModule, new ProviderSwitch(appContext, translator, 0), 0));
        // A new PurchaseConfig on each get; purchaseObserver keeps whichever one it read first.
        purchaseConfig = () -> new PurchaseConfig(PurchaseConfig.REMOVE_ADS);
        purchaseObserver = DoubleCheck.provider(() -> new RemoveAdsObserver(events.get(), translator.get(), purchaseConfig.get(), logger.get()));
        // Receives providers rather than values, so the config, observer and signals are resolved
        // only when PurchaseModuleProvider asks for them.
        purchaseManager = DoubleCheck.provider(new PurchaseModuleProvider(activityModule, purchaseConfig, purchaseObserver, signals));
        assetManager = DoubleCheck.provider(new AssetManagerProvider(appModule, 0));
        progress = new app.actions.NullProgressProvider();
        menuScreenFactory = () -> wiring.NullMenuScreenFactory.INSTANCE;
        // Five holder bindings built alike, each cached by its own DoubleCheck; gameClock,
        // navigatorHolder, products and sceneHost below follow the same pattern, and navigator and
        // sceneHostValue read the held object through getValue().
        boardScenes = DoubleCheck.provider(new HolderProvider(appModule, 0));
        gestureDetector = DoubleCheck.provider(new HolderProvider(appModule, 0));
        inputHandler = DoubleCheck.provider(new HolderProvider(appModule, 0));
        dimensions = DoubleCheck.provider(new HolderProvider(appModule, 0));
        clipboard = DoubleCheck.provider(new HolderProvider(appModule, 0));
        gameState = DoubleCheck.provider(app.boardgame.GameStateHolderProvider.Instance.INSTANCE);
        // Casts the cached gameState to GameStateHolder when first built, so the settings view
        // shares that one holder.
        currentSettings = DoubleCheck.provider(() -> new app.boards.CurrentSettingsProvider((app.boardgame.GameStateHolder) gameState.get()));
        // Reuses the appContext provider through a ResourceProviderSwitch and is left uncached.
        splashConfig = new ResourceProviderSwitch(activityModule, appContext, 4);
        touchEvents = DoubleCheck.provider(new ScopedProviderSwitch(appModule, new app.menu.ProviderFactory(executor, 1), 0));
        // A new LoggerAssetFactory on each get, over the logger and asset manager providers rather
        // than their values.
        loggerAssetFactory = () -> new app.menu.LoggerAssetFactory(logger, assetManager);
        configStore = DoubleCheck.provider(app.menu.ConfigStore::new);
        winPoints = DoubleCheck.provider(scores.WinPoints::new);
        boardLayoutConfig = DoubleCheck.provider(app.layout.BoardLayout.Config::new);
        layoutConfig = DoubleCheck.provider(app.layout.LayoutConfig::new);
        themeProviders = DoubleCheck.provider(app.menu.ThemeProviders::new);
        promoTracker = DoubleCheck.provider(chess.promo.PromoTracker::new);
        interstitialAds = DoubleCheck.provider(app.ads.InterstitialAds::new);
        uiLayout = DoubleCheck.provider(app.layout.UiLayout::new);
        backgroundTasks = DoubleCheck.provider(app.actions.BackgroundTasks::new);
        // Dimension.of(8, 8) is called on each get; moveReader and screenDependencies read this
        // binding.
        dimension = () -> com.rensalix.serializable.tile.Dimension.of(8, 8);
        // Assigned the holder's INSTANCE directly, with no DoubleCheck around it.
        initialSetup = app.di.BoardSetupFactory.SingletonHolder.INSTANCE;
        sideResolver = new app.di.ScreenProvider(appComponent, app.di.PieceSideResolverProvider.SingletonHolder.INSTANCE, 0);
        // Cached, so every direct rules.get() (the game controller, the board controller,
        // cellSelector) returns the one AntichessRules.
        rules = DoubleCheck.provider(new app.di.MultiProvider(appComponent, new app.di.RulesFactory(initialSetup, sideResolver, logger, 0), 6));
        // The lambda reads the cached rules at the first get, so the game controller acts on the
        // same rules object as the board.
        rulesController = DoubleCheck.provider(new app.di.ServiceProvider(appComponent,
                () -> new app.di.AntichessGameController(logger.get(), rules.get()), 2));
        catalogGame = () -> game.catalog.Game.ANTICHESS;
        // An alias of rules, so the save/load menu and GameProvider see the same cached rules.
        notationMode = rules;
        appState = DoubleCheck.provider(game.catalog.AppState::new);
        // The "primitive" preferences file, shared by the tracker, the autosave storage, the board
        // and sound settings, the int preferences and the once flags; the score store, save slots
        // and user settings open their own named files.
        gamePrefs = DoubleCheck.provider(() -> storage.PreferenceFiles.preferences(appState.get(), "primitive"));
        gameClock = DoubleCheck.provider(new HolderProvider(appModule, 0));
        navigatorHolder = DoubleCheck.provider(new HolderProvider(appModule, 0));
        // The navigator is the stage that widgets are made focusable on, so both are held in one place.
        stageHolder = navigatorHolder;
        products = DoubleCheck.provider(new HolderProvider(appModule, 0));
        sceneHost = DoubleCheck.provider(new HolderProvider(appModule, 0));
        // Uncached: each get reads the holder's current value, so readers that hold this provider
        // see a host put into the holder after they were built.
        navigator = () -> (navigation.NavigationHost) ((app.observable.Observable) navigatorHolder.get()).getValue();
        // Read on each get in the same way, so MoveSourceHolder and PanelUpdater reach the scene
        // host that is current when they call.
        sceneHostValue = () -> (screens.SceneHost) ((app.observable.Observable) sceneHost.get()).getValue();
        // Read on each get, so a later change of the JVM default locale is picked up.
        locale = java.util.Locale::getDefault;
        // One single-thread scheduled executor for the whole graph; the AI player factory and the
        // scheduler both draw on it.
        scheduledExecutor = DoubleCheck.provider(java.util.concurrent.Executors::newSingleThreadScheduledExecutor);
        scheduler = DoubleCheck.provider(new ScopedProviderSwitch(timerModule, new app.di.SwitchingProvider(executor, scheduledExecutor, 1), 2));
        // Reads the Gdx.graphics density on each get, so it must not be called before the libGDX
        // graphics exist.
        viewContext = () -> new app.view.ViewContext(com.badlogic.gdx.Gdx.graphics.getDensity());
        textSource = DoubleCheck.provider(app.assets.TextSource::new);
        localizedTexts = DoubleCheck.provider(new app.boardgame.GameModuleProvider(defaultModule, textSource, locale));
        // Cached and passed as a provider to most screen and widget bindings below, so they all
        // share one instance.
        gameConfig = DoubleCheck.provider(new app.boardgame.ViewModuleProvider(viewContext, logger, assetManager, localizedTexts, events, 1));
        // gameServices is assigned further down; the lambda reads it only at the score store's
        // first get, by which time it is set.
        scoreStore = DoubleCheck.provider(() -> new app.scores.ScoreStore(storage.PreferenceFiles.preferences(appState.get(), "leaderboard"),
                (app.online.GameServices) gameServices.get()));
        tracker = DoubleCheck.provider(() -> new app.tracking.Tracker(gamePrefs.get()));
        // The presenter receives scoreStore, tracker and the rest as providers; the
        // EnabledOptionProvider is created here, while initialize() runs, not at the first get.
        gamePresenter = DoubleCheck.provider(new app.boardgame.GamePresenterProvider(logger, scoreStore, tracker, winPoints, gameState,
                new app.di.EnabledOptionProvider(appComponent), events));
        moveSourceHolder = DoubleCheck.provider(() -> new app.boardgame.MoveSourceHolder(sceneHostValue));
        // Its providers are resolved inside GameComponentProvider; the same handler also serves
        // gameOver, which asks isFinished on every read.
        gameOverHandler = DoubleCheck.provider(new app.boardgame.GameComponentProvider(rulesController, moveSourceHolder, gamePresenter,
                gameClock, events, gameState, 0));
        // Wraps the cached state holder and game controller, and is shared by the clock
        // controller, the player factory, the session context and the panel updater.
        playerInfo = DoubleCheck.provider(() -> new app.boardgame.PlayerInfo((app.boardgame.GameStateHolder) gameState.get(), rulesController.get()));
        // moveHistory and cellSelector are assigned later, which works because this body runs only
        // at the first get; gameOverHandler, scheduler and gameClock are cast from their raw
        // providers.
        clockController = DoubleCheck.provider(() -> new app.boardgame.GameController(logger.get(), (timer.Scheduler) scheduler.get(),
                moveHistory.get(), (app.boardgame.GameOverHandler) gameOverHandler.get(), playerInfo.get(),
                (app.observable.Observable) gameClock.get(), cellSelector.get()));
        serializer = app.serial.Serializer::new;
        // moveCompressorFactory is still null at this point, so it is wrapped in a lambda that
        // reads the field at call time; passing the field itself would hand over null.
        gamePersistence = DoubleCheck.provider(new app.boardgame.GamePersistenceProvider(logger, gameState, rulesController, gameClock,
                serializer, () -> moveCompressorFactory.get()));
        // The saved game's state holder, the module's StateHolder for the antichess state.
        stateSource = DoubleCheck.provider(() -> new app.di.AntichessStateHolder(antichessModule));
        sessionHolder = DoubleCheck.provider(new app.boardgame.GameModuleProvider(gamePersistence, stateSource, gameConfig));
        // A new, empty anonymous CellResolver on each get.
        cellResolver = () -> new app.play.CellResolver() { };
        antichessScene = DoubleCheck.provider(new app.di.SwitchProviderFactory(appComponent,
                new app.di.GameServicesProvider(boardScenes, logger, events, cellResolver, assetManager), 0));
        gameEventListener = DoubleCheck.provider(new ProviderSwitch(antichessScene, events, 1));
        // A new DifficultySettings over appComponent on each get, so aiFactory also builds a new
        // engine factory on each get.
        difficulty = () -> new app.di.DifficultySettings(appComponent);
        aiFactory = () -> new app.ai.EngineAiFactory(logger.get(), difficulty.get());
        // Turns of online matches go to the other player through the game services.
        moveListener = () -> (app.player.MoveListener) gameServices.get();
        networkPlayerFactory = () -> new app.player.NetworkPlayerFactory(logger::get, moveListener, moveEncoder, gameState, gameIdProvider);
        // logger::get and scheduledExecutor::get bind the provider objects right now, which works
        // only because both are already assigned (a method reference on a null field throws at
        // once); gameSession is not assigned yet, so it goes through a lambda.
        aiPlayerFactory = new app.player.AiPlayerFactoryProvider(logger::get, scheduledExecutor::get, executor, () -> gameSession.get(), events);
        computerFactory = new app.di.PlayerFactoryProvider(antichessModule, aiPlayerFactory);
        // networkScores is assigned near the end; the lambda reads it only at the first get.
        playerFactory = DoubleCheck.provider(() -> new app.boardgame.PlayerFactory((app.boardgame.GameStateHolder) gameState.get(), aiFactory.get(),
                networkPlayerFactory.get(), computerFactory.get(), playerInfo.get(), (app.scores.ScoreStore) scoreStore.get(), networkScores.get()));
        // Not cached on its own; gameSession below caches the session it returns. The loader is
        // passed as a lambda because gameLoader in turn needs gameSession, so the session must not
        // call it while it is still being built.
        Provider<app.boardgame.GameSession> sessions = new CompositeProvider(rulesController, playerFactory, gameClock, gameEventListener, gameState,
                sessionHolder, gameOverHandler, playerInfo, moveSourceHolder, () -> gameLoader.get(), events, 2);
        // Each second of a running clock brings the player panels up to date.
        gameSession = DoubleCheck.provider(() -> {
            // This body runs once under DoubleCheck, so the tick hook is added a single time;
            // moveHistory is looked up on each tick, not at registration.
            app.boardgame.GameSession session = sessions.get();
            session.tickListener.tick.add(() -> moveHistory.get().update());
            return session;
        });
        // An uncached model provider over dimension; boardAccess and the loader read it.
        moveReader = new app.di.ModelProvider(dimension, 1);
        boardAccess = new app.di.BoardAccessProvider(appComponent, moveReader);
        // Both gamePersistence.get() calls return the cached instance, so the loader and its
        // AutosaveStore write through one persistence; the AutosaveStore and the SideManager are
        // made once, together with the loader.
        gameLoader = DoubleCheck.provider(() -> new app.session.GameLoader(logger.get(), gamePersistence.get(),
                new app.autosave.AutosaveStore(gamePersistence.get(), new app.autosave.Storage(gamePrefs.get()), logger.get()),
                new app.session.SideManager(), rulesController.get(), (app.boardgame.GameStateHolder) gameState.get(), playerFactory.get(),
                clockController.get(), gameSession.get(), moveSourceHolder.get(), moveReader.get()));
        // A new TurnScheduler is made with the turn state, once, under DoubleCheck.
        sessionTurnState = DoubleCheck.provider(() -> new app.session.TurnState(gameSession.get(), new app.turns.TurnScheduler(),
                clockController.get()));
        // gameLoader and sessionTurnState are raw providers, hence the casts.
        sessionState = DoubleCheck.provider(() -> new app.session.SessionState(logger.get(), events.get(), boardAccess.get(),
                (app.session.GameLoader) gameLoader.get(), (app.session.TurnState) sessionTurnState.get()));
        // Undo goes through an UndoController over the cached loader.
        gameController = DoubleCheck.provider(() -> new app.session.UndoController((app.session.GameLoader) gameLoader.get()));
        redoController = DoubleCheck.provider(app.boardgame.RedoController::new);
        // The MoveQueue and the AppItem are created here once and belong to this context alone.
        gameSessionContext = DoubleCheck.provider(() -> new app.boardgame.GameSessionContext((app.boardgame.GameStateHolder) gameState.get(),
                playerInfo.get(), (app.observable.Observable) gameClock.get(), rulesController.get(), new app.boardgame.MoveQueue(), new app.boardgame.AppItem(),
                moveSourceHolder.get()));
        interaction = new app.di.MultiProvider(appComponent, new app.di.ModelProvider(rules, 0), 3);
        highlightRenderer = DoubleCheck.provider(() -> new app.render.HighlightRenderer(boardScenes.get(), assetManager.get(), logger.get()));
        // The controller gets the navigator provider, not its value, so the navigation host may be
        // put into its holder after the board is built.
        board = DoubleCheck.provider(new app.di.SwitchProviderFactory(appComponent, () -> new app.di.AntichessBoardController(
                gameSession.get(), moveSourceHolder.get(), interaction.get(), (app.render.HighlightRenderer) highlightRenderer.get(),
                navigator, rules.get()), 3));
        // Casts the raw board binding to BoardController, so the selector is built over the same
        // cached board controller.
        coordinateSelector = DoubleCheck.provider(() -> new app.selection.CoordinateSelector((app.input.BoardController) board.get()));
        boardProvider = DoubleCheck.provider(new launcher.ProviderFactory(rules, 1));
        layoutFactory = layouts.LayoutFactory::new;
        // A new unit board size on every get.
        boardSize = () -> new app.board.Board.BoardSize(1f, 1f);
        pieceActorFactory = () -> new pieces.PieceActor.Factory(logger.get(), assetManager.get(), piecePaths.get());
        // pieceCellMapper is assigned near the end, so it is read through a lambda.
        boardGroupDeps = new app.board.BoardGroupProvider(pieceActorFactory, () -> pieceCellMapper.get(), boardSize,
                app.di.UnitWeightFunction::new, layoutFactory);
        squareGroupDeps = new app.board.SquareGroupProvider(logger, assetManager, boardSize, layoutFactory, events);
        pieceFactory = () -> new app.board.PieceFactory() { };
        statusBarDeps = new app.board.StatusBarProvider(logger, assetManager, boardSize, layoutFactory, events,
                () -> new groups.CellGroup() { });
        boardSpec = () -> new config.BoardSpec(null, null, true, false, null);
        overlaySpec = () -> new config.OverlaySpec(false, false, 0, 0, null);
        boardUpdateMode = () -> game.catalog.Game.UPDATE_ON_CHANGE;
        // boardCellMapper is deferred for the same reason as pieceCellMapper; the scaler and the
        // spinner factory are built anew each time their lambdas run.
        boardSceneFactory = DoubleCheck.provider(new app.board.BoardFactoryProvider(logger, boardGroupDeps, () -> boardCellMapper.get(),
                () -> new scale.UnitScaler(1f), assetManager, boardSpec, boardSize, squareGroupDeps, pieceFactory, overlaySpec, statusBarDeps, events,
                () -> new widgets.SpinnerFactory(assetManager, logger), progress, layoutFactory, boardUpdateMode));
        widgetTheme = DoubleCheck.provider(new ScopedProvider(appModule, theme.Theme::new, 0));
        toggle = new app.di.ToggleFactory(appComponent);
        // Hands DependencyProvider the widgetFactory provider object, read when this lambda runs;
        // widgetFactory takes this binding back, so neither needs the other's instance to exist
        // first.
        widgetDependencies = () -> new controls.DependencyProvider(logger, signals, assetManager, widgetFactory, events);
        // valueProvider is assigned later and goes through a lambda; stageHolder is the same
        // provider as navigatorHolder.
        widgetFactory = DoubleCheck.provider(new app.widgets.WidgetFactoryProvider(logger, gameConfig, assetManager, events, assets, signals,
                () -> valueProvider.get(), widgetTheme, widgetDependencies, toggle, handles.ActorHandle.ActorHandleFactory::new, stageHolder));
        // The popup is cached over the navigator holder and shared by the coin wallet, stats,
        // screen actions and the sprites update action.
        progressPopup = DoubleCheck.provider(() -> new app.stats.ProgressPopup((app.observable.Observable) navigatorHolder.get()));
        product = () -> new Product() { };
        installPrompt = new ActivityProviderSwitch(activityModule, activity, 2);
        // An alias of installPrompt.
        promoPicker = installPrompt;
        boardSettings = DoubleCheck.provider(() -> new chess.promo.Settings(gamePrefs.get()));
        boardWidth = () -> new app.menu.IntRange(0);
        // boardSizeTransform is assigned near the end and is read through a lambda.
        layoutStrategy = new app.menu.DependencyProvider(logger, () -> boardSizeTransform.get(), assets);
        modeToggle = () -> new app.menu.FlagHolder(false);
        count = new app.di.ServiceProvider(appComponent, counts.CountConfig::new, 4);
        screenDependencies = DoubleCheck.provider(new app.menu.ScreenDependenciesProvider(logger, appContext, catalog, widgetFactory,
                dimension, boardSettings, events, boardSize, boardWidth, layoutStrategy, modeToggle, count, installPrompt, assets));
        uiProviders = DoubleCheck.provider(() -> new app.menu.UiProviders(gameConfig, widgetFactory));
        // One GameServices with one Hub for the whole graph; the score store, the move listener
        // cast, stats, the profile page, the play screen and network scores all read this
        // instance.
        gameServices = DoubleCheck.provider(() -> new app.online.GameServices(new app.online.GameServices.Hub(), "player", "Player"));
        playScreenFactory = DoubleCheck.provider(new app.boardgame.PurchaseModuleProvider(widgetFactory, gameConfig, appContext, gameServices, 1));
        controller = DoubleCheck.provider(new app.di.ScreenProvider(appComponent, new app.di.SwitchingProvider(catalogGame, rulesController, 0), 5));
        itemStore = DoubleCheck.provider(() -> new storage.ItemStore(appState.get()));
        // A ModuleProviderSwitch over themeSettings; products and navigatorHolder are passed as
        // holder providers, not as values.
        coinWallet = DoubleCheck.provider(new ModuleProviderSwitch(themeSettings, new app.menu.CoinWalletProvider(appState, signals, progressPopup,
                itemStore, events, navigatorHolder, gameConfig, executor, catalog, assets, products, analyticsLogger, controller), 3));
        playMode = () -> launcher.PlayMode.ONE_PLAYER;
        actionOptions = () -> new app.actions.ActionOptions(true, 0, false);
        // The configurator comes from a generated factory's create(), wrapped in a MultiProvider
        // and left uncached.
        aiConfigurator = new app.di.MultiProvider(appComponent,
                com.rensalix.serializable.settings.DefaultAIDifficultyRenderingConfigurator_Factory.create(), 1);
        // statsClock and clockSource are deferred; IntPreferences and WinMessages are made anew
        // whenever StatsControllerProvider calls their lambdas, the first over the shared
        // "primitive" preferences.
        statsController = DoubleCheck.provider(new app.stats.StatsControllerProvider(events, () -> statsClock.get(), gameServices, appContext,
                aiConfigurator,
                () -> new prefs.IntPreferences(gamePrefs.get()),
                () -> new app.stats.WinMessages(
                        (com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator) aiConfigurator.get()),
                progressPopup, assets, () -> clockSource.get(), catalog, translator));
        // difficultyLevels and storeTracker are assigned later, so both come through lambdas.
        storeDependencies = DoubleCheck.provider(new app.menu.StoreDependenciesProvider(gameConfig, widgetFactory, appContext, adsController,
                playMode, catalog, logger, new app.di.DefaultFlagFactory(appComponent), actionOptions,
                new app.di.DisabledOptionProvider(appComponent), new wiring.SpritesUpdateActionFactory(defaultModule, progressPopup), coinWallet,
                () -> difficultyLevels.get(), count, () -> storeTracker.get(), translator, events, assets, purchaseManager, statsController, locale,
                controller));
        aiGameSetupFactory = DoubleCheck.provider(app.menu.AiGameSetupFactory::new);
        timeControlStore = DoubleCheck.provider(timecontrol.TimeControlStore::new);
        // Uncached; itemViewFactory below caches what the switch builds from it.
        onePlayerScreenFactory = new ActionProvider(gameConfig, widgetFactory, timeControlStore, catalogGame, () -> difficultyLevels.get());
        itemViewFactory = DoubleCheck.provider(new ModuleProviderSwitch(defaultModule, onePlayerScreenFactory, 2));
        chooserScreenProviders = DoubleCheck.provider(new app.boardgame.ViewModuleProvider(gameConfig, widgetFactory, timeControlStore,
                catalogGame, playMode, 2));
        // Save slots live in their own "savedGame" preferences file.
        saveSlots = DoubleCheck.provider(() -> new saves.SaveSlotPrefs(storage.PreferenceFiles.preferences(appState.get(), "savedGame"), logger.get()));
        toaster = DoubleCheck.provider(() -> new ToastDisplay(activity.get()));
        saveLoadMenuFactory = DoubleCheck.provider(new app.menu.SaveLoadMenuFactoryProvider(saveSlots, widgetFactory, gameConfig, logger,
                (Provider) clipboard, appContext, toaster, notationMode));
        // The game set up before the autosave is read: the person first, against the easiest computer, untimed.
        settings = () -> com.rensalix.serializable.settings.TwoPlayerBoardGameSettings.onePlayer(com.rensalix.serializable.side.GameSide.FIRST,
                com.rensalix.serializable.settings.AIDifficulty.VERY_EASY, com.rensalix.serializable.settings.TimeConstraints.NO_TIME);
        // One shared LinkedHashSet: listeners keep their insertion order, and a listener added
        // twice is held once.
        coordinateListeners = DoubleCheck.provider(java.util.LinkedHashSet::new);
        tutorialPageFactory = () -> new app.menu.TutorialPageFactory(logger, assetManager, widgetFactory, assets, locale);
        screenFactory = DoubleCheck.provider(new app.di.ScreenProvider(appComponent, tutorialPageFactory, 6));
        adService = new ActionProvider(activityModule, appContext, chess.promo.RealAds::new, chess.promo.ChessAds::new,
                chess.promo.AdsProvider.Holder.INSTANCE);
        pageDependencies = DoubleCheck.provider(() -> new app.menu.PageDependencies(widgetFactory, gameConfig, appContext,
                chess.promo.ListFactory::new, adService));
        // themeChooser and boardPieceSetList are the same provider class fed the same holders;
        // their catalogs are deferred, and boardPieceSetList makes a new SelectionStore over the
        // cached piece namer on each call.
        themeChooser = new app.menu.SwitchingProvider(navigatorHolder, signals, appState, events, assets, toggle, () -> themeCatalog.get(),
                () -> themeInfo.get(), 1);
        boardPieceSetList = new app.menu.SwitchingProvider(navigatorHolder, signals, appState, events, assets, toggle,
                () -> pieceSetCatalog.get(), () -> new app.selection.SelectionStore(pieceNames.get()), 0);
        // Uncached: each get builds a new screen and resolves all eight of its dependencies at
        // that moment, the navigator holder itself included rather than its value.
        themeSelectionScreen = () -> new app.menu.ThemeSelectionScreen((app.observable.Observable) navigatorHolder.get(), signals.get(), appState.get(), events.get(),
                assets.get(), toggle.get(), themeList.get(), themeInfo.get());
        skinSelectionScreen = () -> new app.menu.SkinSelectionScreen(themeList.get());
        // Starts from an empty HashSet and is cached, so all readers share the one set.
        themeSource = DoubleCheck.provider(() -> new app.menu.ThemeSource(new java.util.HashSet<>(), events.get()));
        themeToggle = () -> new app.menu.MainMenu.ToggleFlag(false);
        themeChooserProviders = DoubleCheck.provider(new app.menu.GameScreenProvider(widgetFactory, events, themeChooser, coinWallet, assets,
                toggle, boardPieceSetList, themeSelectionScreen, skinSelectionScreen, (Provider) themeSource, themeToggle));
        boardChooserFactory = DoubleCheck.provider(new app.menu.ComponentFactory(widgetFactory, events, themeSelectionScreen, coinWallet,
                assets, toggle, 2));
        boardScreenFactory = DoubleCheck.provider(new app.menu.ComponentFactory(widgetFactory, events, boardPieceSetList, coinWallet,
                assets, toggle, 1));
        backgroundChooserFactory = DoubleCheck.provider(new app.boardgame.GameComponentProvider(widgetFactory, events, themeChooser, coinWallet,
                assets, toggle, 1));
        // A new ScreenRegistry and a new AvatarChooserProviders on every get; avatarList is
        // deferred.
        screenRegistry = () -> new app.menu.ScreenRegistry(new app.menu.AvatarChooserProviders(navigatorHolder, signals, appState, events,
                assets, toggle, () -> avatarList.get()));
        gameScreenProviders = DoubleCheck.provider(new app.boardgame.GameComponentProvider(widgetFactory, events, screenRegistry, coinWallet,
                assets, toggle, 2));
        // clockSource is passed twice, each time as its own deferred lambda.
        profilePageFactory = DoubleCheck.provider(new app.menu.ProfilePageFactoryProvider(logger, widgetFactory, gameServices, assets, events,
                () -> clockSource.get(), coinWallet, appContext, playMode, screenRegistry, () -> clockSource.get(), assetManager));
        // Yields a DialogManager built on the activity, cached after the first get.
        leaderboard = DoubleCheck.provider(() -> new app.prompt.DialogManager(activity.get()));
        screenActions = DoubleCheck.provider(new CompositeProvider(gameConfig, appContext, executor, product, assets, progressPopup, translator,
                purchaseManager, tracker, events, navigatorHolder, 0));
        // Uncached; sceneFactory below wraps it in a ScopedBinder and caches the result.
        boardSceneModule = new app.board.BoardSceneModuleProvider(logger,
                new app.di.SwitchProviderFactory(appComponent, app.di.SideNameProviderFactory.SingletonHolder.INSTANCE, 2), assetManager,
                gameConfig, widgetFactory, app.board.ThemeProvider::new, app.board.SeatSwitch::new,
                new app.di.MultiProvider(appComponent, app.board.LayerProvider.SingletonHolder.INSTANCE, 4), () -> new app.board.Level(0),
                navigatorHolder, events, app.board.SettingsStore::new, screenRegistry, scores.StarRules::new);
        sceneFactory = DoubleCheck.provider(new ScopedBinder(defaultModule, boardSceneModule, 1));
        // User settings use their own "theme" preferences file.
        userSettings = DoubleCheck.provider(() -> new app.settings.UserSettings(storage.PreferenceFiles.preferences(appState.get(), "theme")));
        soundSettings = DoubleCheck.provider(() -> new app.sound.SoundSettings(gamePrefs.get()));
        // What the session reads: the board's result, a surrender or a flag-fall.
        gameOver = () -> (Provider<Boolean>) () -> ((app.boardgame.GameOverHandler) gameOverHandler.get()).isFinished();
        // Returns the dimension provider itself, not a Dimension.
        dimensionProvider = () -> dimension;
        // The inner provider calls getBoard() on every read, so it follows the board as it
        // changes; the outer get only wraps it.
        boardStateProvider = () -> (Provider) () -> ((selection.BoardProvider) boardProvider.get()).getBoard();
        tutorialConfig = () -> new app.actions.TutorialConfig(true, true);
        onceFlags = DoubleCheck.provider(() -> new app.actions.OnceFlags(gamePrefs.get()));
        // Both flags read false on every call; nothing in this graph can set them.
        undoUnlimited = () -> (Provider<Boolean>) () -> false;
        undoOfferDisabled = () -> (Provider<Boolean>) () -> false;
        // Keys move the focus over the board on a TV (a connected controller turns it on too).
        focusNavigation = () -> new app.actions.FeatureSwitch(assets.get().isTv());
        // Board input is always on.
        boardInput = () -> new app.actions.FeatureSwitch(true);
        reviewFeature = () -> new app.boardgame.GamePresenter.GameFlags(false);
        // No review screen factory is bound; the review screen is never opened.
        reviewScreenFactory = () -> null;
        // Board orientation, piece images, moves kept and sent.
        pieceNames = DoubleCheck.provider(app.di.PieceImageNamer::new);
        // Every piece passed in must be an AntichessPieceType, since it is cast before nameOf; the
        // namer is the one cached PieceImageNamer.
        piecePaths = () -> piece -> pieceNames.get().nameOf((com.rensalix.serializable.antichess.models.AntichessPieceType) piece);
        // The board is shown as it stands: each cell where it is.
        boardCellMapper = () -> cell -> cell;
        pieceCellMapper = () -> cell -> cell;
        // The PanelUpdater serves as moveHistory and is read by the clock controller and by the
        // session's tick hook.
        moveHistory = DoubleCheck.provider(() -> new app.boardgame.PanelUpdater(sceneHostValue,
                (app.boardgame.GameStateHolder) gameState.get(), playerFactory.get(), (app.observable.Observable) gameClock.get(), playerInfo.get()));
        // rules::get binds the rules provider now, so the cell selector is the same cached
        // AntichessRules object.
        cellSelector = rules::get;
        // The lambda parameter dimension shadows the field of that name; each call builds a new
        // compressor for the Dimension it is given.
        moveCompressorFactory = () -> dimension -> new app.antichess.AntichessMoveCompressor((com.rensalix.serializable.tile.Dimension) dimension);
        // gamePersistence.get() is evaluated when moveEncoder is read, and saveState is bound to
        // that cached persistence.
        moveEncoder = () -> gamePersistence.get()::saveState;
        // Each call reads the current state: with pendingMessage null the result is
        // GameStatus(null, over), otherwise it carries that message's matchId.
        gameIdProvider = () -> () -> {
            app.boardgame.GameState state = ((app.boardgame.GameStateHolder) gameState.get()).getState();
            return new status.GameStatus(state.pendingMessage == null ? null : state.pendingMessage.matchId, rulesController.get().isOver());
        };
        // An online side's score: the player's own, from the game services; the opponent's is not known here.
        networkScores = () -> side -> ((app.boardgame.GameStateHolder) gameState.get()).getSettings().isHuman(side)
                ? (int) ((app.online.GameServices) gameServices.get()).score(app.services.Leaderboard.MAIN) : null;

        // The game bus's listeners: analytics and sound, which hear the bus from the component's start (below).
        gameEventAnalytics = new app.analytics.GameModuleSwitchingProvider(analyticsLogger, () -> clockSource.get(), 0);
        soundLoader = DoubleCheck.provider(new app.analytics.GameModuleSwitchingProvider(logger, assetManager, 2));
        // One SoundResolver is given both to SoundConfig and to the player, so both resolve sounds
        // through the same object.
        soundPlayer = DoubleCheck.provider(() -> {
            app.menu.SoundResolver sounds = new app.menu.SoundResolver();
            return new app.sound.GameSoundPlayer(logger.get(), (app.sound.SoundSettings) soundSettings.get(), signals.get(),
                    soundLoader.get(), new app.menu.SoundConfig(sounds), sounds);
        });
        // Arrays.asList keeps this order and a fixed size, so every event reaches analytics before
        // sound.
        gameListeners = DoubleCheck.provider(() -> java.util.Arrays.asList(gameEventAnalytics.get(), soundPlayer.get()));

        // The menus' data: catalogs, prices, trackers, clocks.
        themeCatalog = DoubleCheck.provider(() -> new app.menu.ThemeCatalog(java.util.Arrays.asList(
                new app.menu.ThemeCatalog.Entry("background", 0), new app.menu.ThemeCatalog.Entry("background_medieval", 20))));
        // A new ThemeInfo for background.jpg on every get.
        themeInfo = () -> new theme.ThemeInfo("background.jpg");
        // board.png is the one board texture shipped.
        themeList = DoubleCheck.provider(() -> new app.menu.ThemeList(
                java.util.Collections.singletonList(new app.menu.ThemeList.ThemeItem("board", 0))));
        pieceSetCatalog = DoubleCheck.provider(() -> new app.menu.PieceSetCatalog(app.menu.PieceSetDefaults.defaultPieceSets, "WhiteKing.png"));
        // Each human avatar is a player slot's default, so both are free.
        avatarList = DoubleCheck.provider(() -> new app.menu.AvatarList(
                java.util.Arrays.asList(new app.menu.AvatarList.AvatarItem("humanAvatar", 0), new app.menu.AvatarList.AvatarItem("humanAvatar2", 0)),
                "humanAvatar.png", "humanAvatar2.png",
                java.util.Collections.singletonList(new app.menu.AvatarList.AvatarItem("AIAvatar", 0)), "AIAvatar1.png"));
        // All AIDifficulty constants, in declaration order.
        difficultyLevels = DoubleCheck.provider(() -> new ai.DifficultyLevels(
                java.util.Arrays.asList(com.rensalix.serializable.settings.AIDifficulty.values())));
        storeTracker = () -> new tracking.Tracker(true, PurchaseConfig.REMOVE_ADS);
        // Each query goes to the cached clock controller at call time and returns its seconds left
        // for that side.
        statsClock = () -> side -> clockController.get().getTimeLeftForSideSec(side);
        // Sized to the number of AIDifficulty constants, so adding a constant widens the tracker
        // as well.
        clockSource = DoubleCheck.provider(() -> new progress.ProgressTracker(
                com.rensalix.serializable.settings.AIDifficulty.values().length));
        // Every read returns 600.
        valueProvider = () -> () -> 600;
        // Identity: sizes pass through unchanged.
        boardSizeTransform = () -> size -> size;

        // gameContexts() and margins() run inside this lambda at the first get, once every field
        // they read has been assigned; calling them earlier would pass null providers.
        applicationProvider = DoubleCheck.provider(() -> new AntichessApplication(gameContexts(), margins(), signals, navigatorHolder));

        // Before the launcher handles its intent, whose events (opened from a notification, a link) go
        // out before the game's first frame. The listeners are built at the first event, once the
        // game's back-end is up (the sound settings read its preferences).
        events.get().subscribe(event -> {
            // Listeners run in list order; an exception thrown by analytics propagates, and sound
            // does not hear that event.
            for (app.events.EventListener listener : gameListeners.get()) {
                listener.onEvent(event);
            }
        });
    }

    /**
     * The GameContext binding (app.actions.GameProvider). Its arguments are the component's
     * bindings of the same names, built in dependency order in initialize().
     */
    private Provider<?> gameContexts() {
        // Arguments match GameProvider's parameters by position only, so moving or adding a line
        // shifts every later argument; assets fills two positions, after translator and after
        // focusNavigation.
        return new app.actions.GameProvider(
                analyticsLogger,
                boardSceneFactory,
                coordinateSelector,
                boardScenes,
                gestureDetector,
                inputHandler,
                board,
                gameController,
                redoController,
                gameState,
                sessionHolder,
                gameSessionContext,
                sessionState,
                gameOverHandler,
                boardProvider,
                sceneFactory,
                events,
                signals,
                userSettings,
                playScreenFactory,
                loggerAssetFactory,
                screenDependencies,
                storeDependencies,
                uiProviders,
                currentSettings,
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
                winPoints,
                highlightRenderer,
                coordinateListeners,
                menuScreenFactory,
                screenFactory,
                pageDependencies,
                themeChooserProviders,
                boardChooserFactory,
                boardScreenFactory,
                backgroundChooserFactory,
                playMode,
                gameScreenProviders,
                profilePageFactory,
                boardLayoutConfig,
                layoutConfig,
                themeProviders,
                leaderboard,
                appContext,
                gameConfig,
                promoPicker,
                promoTracker,
                interstitialAds,
                screenActions,
                executor,
                translator,
                assets,
                catalog,
                uiLayout,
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
        // Uncached: each get builds a new WorldMarginProvider from the cached logger and assets
        // and reads its margin again.
        return () -> new WorldMarginProvider(activityModule, logger.get(), assets.get()).margins().margin;
    }

    /** The banner's views sit at the bottom of the launcher's layout, the game container above them. */
    private static AdBannerHandle alignedToBottom(AdBannerHandle banner) {
        for (android.view.View view : new android.view.View[] {banner.adView, banner.overlayView}) {
            // A new params object for each view, so the two views never share one; MATCH_PARENT
            // width with ALIGN_PARENT_BOTTOM spans the parent's bottom edge, and the rule takes
            // effect only inside a RelativeLayout parent.
            android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);
            view.setLayoutParams(params);
        }
        return banner;
    }

    /** The store this build runs in: Amazon by its package, the instant app, or Google Play. */
    private static AppContext storeOf(Context context) {
        // The package-name test runs first, so a matching package is reported before the
        // instant-app check is made.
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
        // The bus already exists by now, because initialize() subscribes to it, so this returns
        // that same cached instance.
        return events.get();
    }
}
