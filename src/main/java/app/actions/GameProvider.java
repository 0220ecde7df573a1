/*
 * Bundles ninety injected providers into one factory whose get() resolves every one of them and
 * passes the results, in constructor-parameter order, to a new GameContext. The constructor only
 * stores each provider in a same-named final field; nothing is fetched until get() runs, and it is
 * fetched again on every call. Field declarations follow the parameter order except clipboard,
 * which is declared after rewards but is the last parameter and the last GameContext argument.
 * Several fields share a declared type, so the compiler cannot catch two of them being exchanged
 * in the constructor or in get().
 */
package app.actions;

import actions.FenText;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.utils.Clipboard;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import pieces.Piece;
import javax.inject.Provider;

import app.analytics.AnalyticsLogger;
import app.board.BoardScene;
import app.board.SceneFactory;
import app.input.BoardController;
import app.session.UndoController;
import app.boardgame.RedoController;
import app.boardgame.GameOverHandler;
import app.boardgame.GameSessionContext;
import app.boardgame.GameStateHolder;
import app.boardgame.SessionHolder;
import app.session.SessionState;
import app.events.Event;
import app.events.EventDispatcher;
import app.events.Signal;
import app.injection.ExitAction;
import app.injection.ScreenActions;
import app.menu.AiGameSetupFactory;
import app.menu.BoardChooserFactory;
import app.menu.BoardScreenFactory;
import app.menu.ChooserScreenProviders;
import app.menu.ConfigStore;
import app.menu.GameScreenProviders;
import app.menu.ItemViewFactory;
import app.menu.LoggerAssetFactory;
import app.menu.MenuScreenFactory;
import app.menu.PageDependencies;
import app.menu.PlayScreenFactory;
import app.menu.ProfilePageFactory;
import app.menu.SaveLoadMenuFactory;
import app.menu.ScreenDependencies;
import app.menu.ScreenFactory;
import app.menu.BackgroundChooserFactory;
import app.menu.StoreDependencies;
import app.menu.ThemeChooserProviders;
import app.menu.ThemeProviders;
import app.menu.UiProviders;
import app.observable.Observable;

import chess.promo.Assets;
import chess.promo.PromoTracker;
import chess.promo.InstallPrompt;

import platform.AppContext;
import game.catalog.Database;
import app.scores.ScoreStore;
import translation.Translator;
import app.settings.UserSettings;
import app.boards.CurrentSettingsProvider;
import selection.BoardProvider;
import app.render.HighlightRenderer;
import app.prompt.DialogManager;
import launcher.PlayMode;
import geometry.Dimensions;
import app.game.GameOptions;
import config.GameConfig;
import app.selection.SelectionListener;
import app.selection.CoordinateSelector;
import timer.Scheduler;
import scores.WinPoints;
import app.layout.BoardLayout;
import app.layout.LayoutConfig;
import app.layout.UiLayout;
import app.ads.InterstitialAds;
import logging.LogWriterFactory;

import app.session.GameLoader;
import app.board.BoardSceneHost;
import app.sound.SoundSettings;
import app.online.GameServices;
import config.BoardView;
import app.menu.SplashConfig;
import app.boardgame.GamePresenter;
import app.review.ReviewScreenFactory;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Builds a GameContext from the held Provider instances, one per GameContext constructor argument. The
 * type parameters are shared by every board, game and scene dependency, so all the pieces handed
 * to one GameContext must agree on piece, coordinate, dimension and move types; passing a board
 * built for one COORD alongside a selector built for another does not compile. The class implements
 * Provider without type arguments, so get() returns Object and callers must cast the result back to the
 * GameContext they expect.
 */
public final class GameProvider<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> implements Provider {

    /**
     * Every field is a final Provider set once by the constructor; the object it yields is fetched
     * only inside get(), once per call, never at construction.
     */
    public final Provider<AnalyticsLogger> analyticsLogger;
    /**
     * get() passes the factory object this provider yields, not a built BoardScene, so no scene is
     * created by this class.
     */
    public final Provider<BoardScene.BoardSceneFactory<TYPE, COORD, DIM>> boardSceneFactory;
    /**
     * Typed only by COORD, like board; its coordinate type has to match the one highlightRenderer
     * and the board-level fields use, since all share the class's COORD.
     */
    public final Provider<CoordinateSelector<COORD>> coordinateSelector;
    /**
     * Yields an Observable rather than a scene, and GameContext receives that Observable itself;
     * gestureDetector, gameOptions, dimensions, sceneHost and clipboard are passed the same way.
     */
    public final Provider<Observable<BoardScene<TYPE, COORD, DIM>>> boardScenes;
    public final Provider<Observable<GestureDetector>> gestureDetector;
    public final Provider<Observable<GameOptions>> gameOptions;
    /**
     * Depends on COORD alone, so it takes no part in the TYPE, DIM or MOVE agreement the session
     * fields need.
     */
    public final Provider<BoardController<COORD>> board;
    /**
     * Holds an UndoController provider under the name gameController; get() passes it as the
     * eighth GameContext argument, directly before redoController.
     */
    public final Provider<UndoController<TYPE, COORD, DIM, MOVE>> gameController;
    public final Provider<RedoController<TYPE, COORD, DIM, MOVE>> redoController;
    /**
     * Unlike sessionHolder, sessionState and the other session providers, it takes no type
     * arguments, so any GameStateHolder fits whatever piece and move types the rest use.
     */
    public final Provider<GameStateHolder> gameState;
    /**
     * This field, gameSessionContext, sessionState, gameOverHandler, gameController,
     * redoController, gameLoader and sessionTurnState are the only eight fields that use MOVE, so
     * only they depend on the game's move type.
     */
    public final Provider<SessionHolder<TYPE, COORD, DIM, MOVE>> sessionHolder;
    public final Provider<GameSessionContext<TYPE, COORD, DIM, MOVE>> gameSessionContext;
    public final Provider<SessionState<TYPE, COORD, DIM, MOVE>> sessionState;
    public final Provider<GameOverHandler<TYPE, COORD, DIM, MOVE>> gameOverHandler;
    /**
     * Uses TYPE, COORD and DIM but not MOVE, as do boardSceneFactory, boardScenes and
     * boardStateProvider.
     */
    public final Provider<BoardProvider<TYPE, COORD, DIM>> boardProvider;
    public final Provider<SceneFactory> sceneFactory;
    /**
     * Carries Event, whereas signalDispatcher and touchEvents both carry Signal; those two have
     * identical types, so exchanging them in the constructor call or in get() still compiles.
     */
    public final Provider<EventDispatcher<Event>> eventDispatcher;
    public final Provider<EventDispatcher<Signal>> signalDispatcher;
    public final Provider<UserSettings> userSettings;
    /**
     * None of the fields from here through winPoints uses TYPE, COORD, DIM or MOVE, so they are
     * independent of which game the context is built for.
     */
    public final Provider<PlayScreenFactory> playScreenFactory;
    public final Provider<LoggerAssetFactory> loggerAssetFactory;
    public final Provider<ScreenDependencies> screenDependencies;
    public final Provider<StoreDependencies> storeDependencies;
    public final Provider<UiProviders> uiProviders;
    public final Provider<CurrentSettingsProvider> currentSettings;
    public final Provider<AiGameSetupFactory> aiGameSetupFactory;
    public final Provider<ItemViewFactory> itemViewFactory;
    /**
     * Typed by the Progress interface, so a NullProgress, which reports 0 and is never enabled,
     * satisfies it as well as any other implementation.
     */
    public final Provider<Progress> progress;
    public final Provider<ChooserScreenProviders> chooserScreenProviders;
    public final Provider<SaveLoadMenuFactory> saveLoadMenuFactory;
    public final Provider<ScoreStore> scoreStore;
    public final Provider<Scheduler> scheduler;
    public final Provider<ConfigStore> configStore;
    public final Provider<LogWriterFactory> logger;
    /**
     * get() passes whatever AssetManager this yields; nothing in this class loads, unloads or
     * disposes assets.
     */
    public final Provider<AssetManager> assetManager;
    public final Provider<AutoPlayer> autoPlayer;
    public final Provider<TwoPlayerBoardGameSettings> settings;
    public final Provider<ExitAction> exitAction;
    /**
     * Distinct from dimensionProvider: this yields an Observable of the non-generic Dimensions,
     * while dimensionProvider yields a Provider of the game's own DIM type.
     */
    public final Provider<Observable<Dimensions>> dimensions;
    /**
     * Yields an ActionOptions whose three fields are public and final, so the values the
     * GameContext receives cannot be changed through that object.
     */
    public final Provider<ActionOptions> actionOptions;
    public final Provider<WinPoints> winPoints;
    /**
     * Generic over COORD and DIM but not TYPE, so it must agree with the board's coordinate and
     * dimension types only.
     */
    public final Provider<HighlightRenderer<COORD, DIM>> highlightRenderer;
    /**
     * The whole Set is fetched once per get() and passed on as it is; this class neither adds to
     * nor iterates it.
     */
    public final Provider<Set<SelectionListener>> coordinateListeners;
    public final Provider<MenuScreenFactory> menuScreenFactory;
    public final Provider<ScreenFactory> screenFactory;
    public final Provider<PageDependencies> pageDependencies;
    public final Provider<ThemeChooserProviders> themeChooserProviders;
    public final Provider<BoardChooserFactory> boardChooserFactory;
    public final Provider<BoardScreenFactory> boardScreenFactory;
    public final Provider<BackgroundChooserFactory> backgroundChooserFactory;
    public final Provider<PlayMode> playMode;
    public final Provider<GameScreenProviders> gameScreenProviders;
    public final Provider<ProfilePageFactory> profilePageFactory;
    /**
     * Yields the nested BoardLayout.Config, which is a different type from the LayoutConfig held
     * by purchaseSource, so the two cannot be exchanged by mistake.
     */
    public final Provider<BoardLayout.Config> flags;
    public final Provider<LayoutConfig> purchaseSource;
    public final Provider<ThemeProviders> themeProviders;
    public final Provider<DialogManager> dialogManager;
    public final Provider<AppContext> appContext;
    public final Provider<GameConfig> gameConfig;
    public final Provider<InstallPrompt> installPrompt;
    public final Provider<PromoTracker> promoTracker;
    public final Provider<InterstitialAds> interstitialAds;
    public final Provider<ScreenActions> screenActions;
    /**
     * get() only fetches this Executor and submits nothing to it.
     */
    public final Provider<Executor> executor;
    public final Provider<Translator> translator;
    /**
     * Shares the type Provider<Assets> with boardLock, so the two can be crossed in the
     * constructor or in get() without a compile error; each is matched only by name in the
     * constructor and only by position in get().
     */
    public final Provider<Assets> assets;
    public final Provider<Database> database;
    public final Provider<UiLayout> rewards;
    /**
     * Declared here, yet it is the last constructor parameter and the last GameContext argument;
     * field order has no effect, but positions in get() are what bind values to GameContext's
     * parameters.
     */
    public final Provider<Observable<Clipboard>> clipboard;
    public final Provider<GameLoader<TYPE, COORD, DIM, MOVE>> gameLoader;
    /**
     * TurnState is not imported, so the type is written fully qualified in both this field and its
     * constructor parameter.
     */
    public final Provider<app.session.TurnState<TYPE, COORD, DIM, MOVE>> sessionTurnState;
    public final Provider<Observable<BoardSceneHost>> sceneHost;
    public final Provider<SoundSettings> soundSettings;
    public final Provider<GameServices> gameServices;
    /**
     * Doubly wrapped: get() calls only the outer provider, so GameContext receives a
     * Provider<Boolean> and the Boolean is read later, at each call of that inner get().
     */
    public final Provider<Provider<Boolean>> gameOver;
    /**
     * Also doubly wrapped, so GameContext gets a Provider of DIM and resolves the dimension itself
     * whenever it calls that inner get().
     */
    public final Provider<Provider<DIM>> dimensionProvider;
    /**
     * Passed on as an unresolved Provider of BoardView, so the board view is fetched on demand by
     * its user, not when the context is built.
     */
    public final Provider<Provider<BoardView<TYPE, COORD, DIM>>> boardStateProvider;
    public final Provider<TutorialConfig> tutorialConfig;
    public final Provider<SplashConfig> splashConfig;
    public final Provider<OnceFlags> onceFlags;
    /**
     * Same type as gameOver and undoOfferDisabled; all three are matched purely by position in
     * get(), so an exchange among them compiles unnoticed.
     */
    public final Provider<Provider<Boolean>> undoUnlimited;
    public final Provider<Provider<Boolean>> undoOfferDisabled;
    /**
     * Same type as signalDispatcher, so only the position in the GameContext call tells the two
     * dispatchers apart.
     */
    public final Provider<EventDispatcher<Signal>> touchEvents;
    /**
     * Shares Provider<FeatureSwitch> with boardInput; as with the other same-typed pairs, the
     * compiler cannot catch them being swapped.
     */
    public final Provider<FeatureSwitch> focusNavigation;
    public final Provider<Assets> boardLock;
    public final Provider<FeatureSwitch> boardInput;
    public final Provider<BackgroundTasks> backgroundTasks;
    /**
     * Yields the nested GamePresenter.GameFlags type, passed as the third-to-last GameContext
     * argument.
     */
    public final Provider<GamePresenter.GameFlags> reviewFeature;
    public final Provider<ReviewScreenFactory> reviewScreenFactory;
    /**
     * FenText comes from the actions package, not app.actions; it is passed just before clipboard,
     * the final argument.
     */
    public final Provider<FenText> notationMode;

    /**
     * Stores each provider without calling it or checking it for null; a null argument shows up
     * only when get() dereferences that field and throws a NullPointerException.
     */
    public GameProvider(
            final Provider<AnalyticsLogger> analyticsLogger,
            final Provider<BoardScene.BoardSceneFactory<TYPE, COORD, DIM>> boardSceneFactory,
            final Provider<CoordinateSelector<COORD>> coordinateSelector,
            final Provider<Observable<BoardScene<TYPE, COORD, DIM>>> boardScenes,
            final Provider<Observable<GestureDetector>> gestureDetector,
            final Provider<Observable<GameOptions>> gameOptions,
            final Provider<BoardController<COORD>> board,
            final Provider<UndoController<TYPE, COORD, DIM, MOVE>> gameController,
            final Provider<RedoController<TYPE, COORD, DIM, MOVE>> redoController,
            final Provider<GameStateHolder> gameState,
            final Provider<SessionHolder<TYPE, COORD, DIM, MOVE>> sessionHolder,
            final Provider<GameSessionContext<TYPE, COORD, DIM, MOVE>> gameSessionContext,
            final Provider<SessionState<TYPE, COORD, DIM, MOVE>> sessionState,
            final Provider<GameOverHandler<TYPE, COORD, DIM, MOVE>> gameOverHandler,
            final Provider<BoardProvider<TYPE, COORD, DIM>> boardProvider,
            final Provider<SceneFactory> sceneFactory,
            final Provider<EventDispatcher<Event>> eventDispatcher,
            final Provider<EventDispatcher<Signal>> signalDispatcher,
            final Provider<UserSettings> userSettings,
            final Provider<PlayScreenFactory> playScreenFactory,
            final Provider<LoggerAssetFactory> loggerAssetFactory,
            final Provider<ScreenDependencies> screenDependencies,
            final Provider<StoreDependencies> storeDependencies,
            final Provider<UiProviders> uiProviders,
            final Provider<CurrentSettingsProvider> currentSettings,
            final Provider<AiGameSetupFactory> aiGameSetupFactory,
            final Provider<ItemViewFactory> itemViewFactory,
            final Provider<Progress> progress,
            final Provider<ChooserScreenProviders> chooserScreenProviders,
            final Provider<SaveLoadMenuFactory> saveLoadMenuFactory,
            final Provider<ScoreStore> scoreStore,
            final Provider<Scheduler> scheduler,
            final Provider<ConfigStore> configStore,
            final Provider<LogWriterFactory> logger,
            final Provider<AssetManager> assetManager,
            final Provider<AutoPlayer> autoPlayer,
            final Provider<TwoPlayerBoardGameSettings> settings,
            final Provider<ExitAction> exitAction,
            final Provider<Observable<Dimensions>> dimensions,
            final Provider<ActionOptions> actionOptions,
            final Provider<WinPoints> winPoints,
            final Provider<HighlightRenderer<COORD, DIM>> highlightRenderer,
            final Provider<Set<SelectionListener>> coordinateListeners,
            final Provider<MenuScreenFactory> menuScreenFactory,
            final Provider<ScreenFactory> screenFactory,
            final Provider<PageDependencies> pageDependencies,
            final Provider<ThemeChooserProviders> themeChooserProviders,
            final Provider<BoardChooserFactory> boardChooserFactory,
            final Provider<BoardScreenFactory> boardScreenFactory,
            final Provider<BackgroundChooserFactory> backgroundChooserFactory,
            final Provider<PlayMode> playMode,
            final Provider<GameScreenProviders> gameScreenProviders,
            final Provider<ProfilePageFactory> profilePageFactory,
            final Provider<BoardLayout.Config> flags,
            final Provider<LayoutConfig> purchaseSource,
            final Provider<ThemeProviders> themeProviders,
            final Provider<DialogManager> dialogManager,
            final Provider<AppContext> appContext,
            final Provider<GameConfig> gameConfig,
            final Provider<InstallPrompt> installPrompt,
            final Provider<PromoTracker> promoTracker,
            final Provider<InterstitialAds> interstitialAds,
            final Provider<ScreenActions> screenActions,
            final Provider<Executor> executor,
            final Provider<Translator> translator,
            final Provider<Assets> assets,
            final Provider<Database> database,
            final Provider<UiLayout> rewards,
            final Provider<GameLoader<TYPE, COORD, DIM, MOVE>> gameLoader,
            final Provider<app.session.TurnState<TYPE, COORD, DIM, MOVE>> sessionTurnState,
            final Provider<Observable<BoardSceneHost>> sceneHost,
            final Provider<SoundSettings> soundSettings,
            final Provider<GameServices> gameServices,
            final Provider<Provider<Boolean>> gameOver,
            final Provider<Provider<DIM>> dimensionProvider,
            final Provider<Provider<BoardView<TYPE, COORD, DIM>>> boardStateProvider,
            final Provider<TutorialConfig> tutorialConfig,
            final Provider<SplashConfig> splashConfig,
            final Provider<OnceFlags> onceFlags,
            final Provider<Provider<Boolean>> undoUnlimited,
            final Provider<Provider<Boolean>> undoOfferDisabled,
            final Provider<EventDispatcher<Signal>> touchEvents,
            final Provider<FeatureSwitch> focusNavigation,
            final Provider<Assets> boardLock,
            final Provider<FeatureSwitch> boardInput,
            final Provider<BackgroundTasks> backgroundTasks,
            final Provider<GamePresenter.GameFlags> reviewFeature,
            final Provider<ReviewScreenFactory> reviewScreenFactory,
            final Provider<FenText> notationMode,
            final Provider<Observable<Clipboard>> clipboard
    ) {

        // Each assignment pairs a parameter with the field of the same name, so their order is
        // free; every one of the 90 final fields must be assigned here or the class does not
        // compile.
        this.analyticsLogger = analyticsLogger;
        this.boardSceneFactory = boardSceneFactory;
        this.coordinateSelector = coordinateSelector;
        this.boardScenes = boardScenes;
        this.gestureDetector = gestureDetector;
        this.gameOptions = gameOptions;
        this.board = board;
        this.gameController = gameController;
        this.redoController = redoController;
        this.gameState = gameState;
        this.sessionHolder = sessionHolder;
        this.gameSessionContext = gameSessionContext;
        this.sessionState = sessionState;
        this.gameOverHandler = gameOverHandler;
        this.boardProvider = boardProvider;
        this.sceneFactory = sceneFactory;
        this.eventDispatcher = eventDispatcher;
        this.signalDispatcher = signalDispatcher;
        this.userSettings = userSettings;
        this.playScreenFactory = playScreenFactory;
        this.loggerAssetFactory = loggerAssetFactory;
        this.screenDependencies = screenDependencies;
        this.storeDependencies = storeDependencies;
        this.uiProviders = uiProviders;
        this.currentSettings = currentSettings;
        this.aiGameSetupFactory = aiGameSetupFactory;
        this.itemViewFactory = itemViewFactory;
        this.progress = progress;
        this.chooserScreenProviders = chooserScreenProviders;
        this.saveLoadMenuFactory = saveLoadMenuFactory;
        this.scoreStore = scoreStore;
        this.scheduler = scheduler;
        this.configStore = configStore;
        this.logger = logger;
        this.assetManager = assetManager;
        this.autoPlayer = autoPlayer;
        this.settings = settings;
        this.exitAction = exitAction;
        this.dimensions = dimensions;
        this.actionOptions = actionOptions;
        this.winPoints = winPoints;
        this.highlightRenderer = highlightRenderer;
        this.coordinateListeners = coordinateListeners;
        this.menuScreenFactory = menuScreenFactory;
        this.screenFactory = screenFactory;
        this.pageDependencies = pageDependencies;
        this.themeChooserProviders = themeChooserProviders;
        this.boardChooserFactory = boardChooserFactory;
        this.boardScreenFactory = boardScreenFactory;
        this.backgroundChooserFactory = backgroundChooserFactory;
        this.playMode = playMode;
        this.gameScreenProviders = gameScreenProviders;
        this.profilePageFactory = profilePageFactory;
        this.flags = flags;
        this.purchaseSource = purchaseSource;
        this.themeProviders = themeProviders;
        this.dialogManager = dialogManager;
        this.appContext = appContext;
        this.gameConfig = gameConfig;
        this.installPrompt = installPrompt;
        this.promoTracker = promoTracker;
        this.interstitialAds = interstitialAds;
        this.screenActions = screenActions;
        this.executor = executor;
        this.translator = translator;
        this.assets = assets;
        this.database = database;
        this.rewards = rewards;
        // Set in field order, between rewards and gameLoader, although its parameter comes last.
        this.clipboard = clipboard;
        this.gameLoader = gameLoader;
        this.sessionTurnState = sessionTurnState;
        this.sceneHost = sceneHost;
        this.soundSettings = soundSettings;
        this.gameServices = gameServices;
        this.gameOver = gameOver;
        this.dimensionProvider = dimensionProvider;
        this.boardStateProvider = boardStateProvider;
        this.tutorialConfig = tutorialConfig;
        this.splashConfig = splashConfig;
        this.onceFlags = onceFlags;
        this.undoUnlimited = undoUnlimited;
        this.undoOfferDisabled = undoOfferDisabled;
        this.touchEvents = touchEvents;
        this.focusNavigation = focusNavigation;
        this.boardLock = boardLock;
        this.boardInput = boardInput;
        this.backgroundTasks = backgroundTasks;
        this.reviewFeature = reviewFeature;
        this.reviewScreenFactory = reviewScreenFactory;
        this.notationMode = notationMode;
    }

    /**
     * Each call fetches all 90 values again and builds a new GameContext, so two calls never
     * return the same GameContext instance. Whether the fetched values themselves are shared
     * between contexts is up to each held get().
     */
    @Override
    public Object get() {
        // Java evaluates these arguments left to right, so the providers are called in exactly
        // this order; if one throws, the later ones are not called and no GameContext is returned.
        return new GameContext<>(
                analyticsLogger.get(),
                boardSceneFactory.get(),
                coordinateSelector.get(),
                boardScenes.get(),
                gestureDetector.get(),
                gameOptions.get(),
                board.get(),
                gameController.get(),
                redoController.get(),
                gameState.get(),
                sessionHolder.get(),
                gameSessionContext.get(),
                sessionState.get(),
                gameOverHandler.get(),
                boardProvider.get(),
                sceneFactory.get(),
                eventDispatcher.get(),
                signalDispatcher.get(),
                userSettings.get(),
                playScreenFactory.get(),
                loggerAssetFactory.get(),
                screenDependencies.get(),
                storeDependencies.get(),
                uiProviders.get(),
                currentSettings.get(),
                aiGameSetupFactory.get(),
                itemViewFactory.get(),
                progress.get(),
                chooserScreenProviders.get(),
                saveLoadMenuFactory.get(),
                scoreStore.get(),
                scheduler.get(),
                configStore.get(),
                logger.get(),
                assetManager.get(),
                autoPlayer.get(),
                settings.get(),
                exitAction.get(),
                dimensions.get(),
                actionOptions.get(),
                winPoints.get(),
                highlightRenderer.get(),
                coordinateListeners.get(),
                menuScreenFactory.get(),
                screenFactory.get(),
                pageDependencies.get(),
                themeChooserProviders.get(),
                boardChooserFactory.get(),
                boardScreenFactory.get(),
                backgroundChooserFactory.get(),
                playMode.get(),
                gameScreenProviders.get(),
                profilePageFactory.get(),
                flags.get(),
                purchaseSource.get(),
                themeProviders.get(),
                dialogManager.get(),
                appContext.get(),
                gameConfig.get(),
                installPrompt.get(),
                promoTracker.get(),
                interstitialAds.get(),
                screenActions.get(),
                executor.get(),
                translator.get(),
                assets.get(),
                database.get(),
                rewards.get(),
                gameLoader.get(),
                sessionTurnState.get(),
                sceneHost.get(),
                soundSettings.get(),
                gameServices.get(),
                gameOver.get(),
                dimensionProvider.get(),
                boardStateProvider.get(),
                tutorialConfig.get(),
                splashConfig.get(),
                onceFlags.get(),
                undoUnlimited.get(),
                undoOfferDisabled.get(),
                touchEvents.get(),
                focusNavigation.get(),
                boardLock.get(),
                boardInput.get(),
                backgroundTasks.get(),
                reviewFeature.get(),
                reviewScreenFactory.get(),
                notationMode.get(),
                clipboard.get()
        );
    }
}
