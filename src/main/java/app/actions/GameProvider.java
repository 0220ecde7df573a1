package app.actions;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.utils.Clipboard;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import app.pieces.Piece;
import qe.a_2;

import app.analytics.AnalyticsLogger;
import app.board2.BoardScene;
import app.board2.SceneFactory;
import app.boardgame.BoardStateHolder;
import app.boardgame.GameController;
import app.boardgame.GameLoop;
import app.boardgame.GameOverHandler;
import app.boardgame.GameSessionContext;
import app.boardgame.GameStateHolder;
import app.boardgame.SessionHolder;
import app.boardgame.TurnState;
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
import app.menu.SoundSetChooserFactory;
import app.menu.StoreDependencies;
import app.menu.ThemeChooserProviders;
import app.menu.ThemeProviders;
import app.menu.UiProviders;
import app.observable.Observable;

import chess.promo.Assets;
import chess.promo.PromoOptions;
import chess.promo.PromoPicker;

import app.context.AppContext;
import game.catalog.Database;
import app.scores.ScoreStore;
import app.i18n.Translator;
import app.themes.ThemeStore;
import app.boards.BoardLoader;
import app.boards.BoardProvider;
import app.boards.BoardSizeProvider;
import app.leaderboard.Leaderboard;
import launcher.Analytics;
import app.layout.Dimensions;
import app.input.InputHandler;
import app.config.GameConfig;
import app.coordinates.CoordinateListener;
import app.coordinates.CoordinateMapper;
import timer.Scheduler;
import app.sound.Sound2;
import app.store.FeatureSet;
import app.store.PurchaseSource;
import app.store.Rewards;
import app.wallet.Wallet;
import app.logging.Logger2;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Builds a GameContext from the held a_2 instances, one per GameContext constructor argument. The
 * type parameters are shared by every board, game and scene dependency, so all the pieces handed
 * to one GameContext must agree on piece, coordinate, dimension and move types; passing a board
 * built for one COORD alongside a mapper built for another does not compile. The class implements
 * a_2 without type arguments, so get() returns Object and callers must cast the result back to the
 * GameContext they expect.
 */
public final class GameProvider<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> implements a_2 {

    /**
     * Fields are public and final, set once by the constructor and never reassigned here. Each
     * holds the source of one GameContext argument rather than the value itself, so no value is
     * fetched until get() runs.
     */
    public final a_2<AnalyticsLogger> analyticsLogger;
    public final a_2<BoardScene.BoardSceneFactory<TYPE, COORD, DIM>> boardSceneFactory;
    public final a_2<CoordinateMapper<COORD>> coordinateMapper;
    public final a_2<Observable<BoardScene<TYPE, COORD, DIM>>> boardScenes;
    public final a_2<Observable<GestureDetector>> gestureDetector;
    public final a_2<Observable<InputHandler>> inputHandler;
    public final a_2<BoardStateHolder<TYPE, COORD, DIM, MOVE>> board;
    public final a_2<GameController<TYPE, COORD, DIM, MOVE>> gameController;
    public final a_2<GameLoop<TYPE, COORD, DIM, MOVE>> gameLoop;
    public final a_2<GameStateHolder> gameState;
    public final a_2<SessionHolder<TYPE, COORD, DIM, MOVE>> sessionHolder;
    public final a_2<GameSessionContext<TYPE, COORD, DIM, MOVE>> gameSessionContext;
    public final a_2<TurnState<TYPE, COORD, DIM, MOVE>> turnState;
    public final a_2<GameOverHandler<TYPE, COORD, DIM, MOVE>> gameOverHandler;
    public final a_2<BoardProvider<TYPE, COORD, DIM>> boardProvider;
    public final a_2<SceneFactory> sceneFactory;
    public final a_2<EventDispatcher<Event>> eventDispatcher;
    public final a_2<EventDispatcher<Signal>> signalDispatcher;
    public final a_2<ThemeStore> themeStore;
    public final a_2<PlayScreenFactory> playScreenFactory;
    public final a_2<LoggerAssetFactory> loggerAssetFactory;
    public final a_2<ScreenDependencies> screenDependencies;
    public final a_2<StoreDependencies> storeDependencies;
    public final a_2<UiProviders> uiProviders;
    public final a_2<BoardLoader> boardLoader;
    public final a_2<AiGameSetupFactory> aiGameSetupFactory;
    public final a_2<ItemViewFactory> itemViewFactory;
    public final a_2<Progress> progress;
    public final a_2<ChooserScreenProviders> chooserScreenProviders;
    public final a_2<SaveLoadMenuFactory> saveLoadMenuFactory;
    public final a_2<ScoreStore> scoreStore;
    public final a_2<Scheduler> scheduler;
    public final a_2<ConfigStore> configStore;
    public final a_2<Logger2> logger;
    public final a_2<AssetManager> assetManager;
    public final a_2<Controller2> controller;
    public final a_2<TwoPlayerBoardGameSettings> settings;
    public final a_2<ExitAction> exitAction;
    public final a_2<Observable<Dimensions>> dimensions;
    public final a_2<ActionOptions> actionOptions;
    public final a_2<Sound2> sound;
    public final a_2<BoardSizeProvider<COORD, DIM>> boardSizeProvider;
    /**
     * Being a Set, the listeners passed on hold no duplicates as judged by their equals.
     */
    public final a_2<Set<CoordinateListener>> coordinateListeners;
    public final a_2<MenuScreenFactory> menuScreenFactory;
    public final a_2<ScreenFactory> screenFactory;
    public final a_2<PageDependencies> pageDependencies;
    public final a_2<ThemeChooserProviders> themeChooserProviders;
    public final a_2<BoardChooserFactory> boardChooserFactory;
    public final a_2<BoardScreenFactory> boardScreenFactory;
    public final a_2<SoundSetChooserFactory> soundSetChooserFactory;
    public final a_2<Analytics> analytics;
    public final a_2<GameScreenProviders> gameScreenProviders;
    public final a_2<ProfilePageFactory> profilePageFactory;
    public final a_2<FeatureSet.Flags> flags;
    public final a_2<PurchaseSource> purchaseSource;
    public final a_2<ThemeProviders> themeProviders;
    public final a_2<Leaderboard> leaderboard;
    public final a_2<AppContext> appContext;
    public final a_2<GameConfig> gameConfig;
    public final a_2<PromoPicker> promoPicker;
    public final a_2<PromoOptions> promoOptions;
    public final a_2<Wallet> wallet;
    public final a_2<ScreenActions> screenActions;
    public final a_2<Executor> executor;
    public final a_2<Translator> translator;
    public final a_2<Assets> assets;
    public final a_2<Database> database;
    public final a_2<Rewards> rewards;
    public final a_2<Observable<Clipboard>> clipboard;

    /**
     * Stores its arguments without calling get() on any of them and without null checks. A null or
     * failing dependency therefore surfaces only when get() is called, as a NullPointerException
     * or whatever that get() throws. Parameters follow the order of the GameContext arguments in
     * get(); adding a dependency means changing the parameter, the field, the assignment and the
     * call in get() together.
     */
    public GameProvider(
            final a_2<AnalyticsLogger> analyticsLogger,
            final a_2<BoardScene.BoardSceneFactory<TYPE, COORD, DIM>> boardSceneFactory,
            final a_2<CoordinateMapper<COORD>> coordinateMapper,
            final a_2<Observable<BoardScene<TYPE, COORD, DIM>>> boardScenes,
            final a_2<Observable<GestureDetector>> gestureDetector,
            final a_2<Observable<InputHandler>> inputHandler,
            final a_2<BoardStateHolder<TYPE, COORD, DIM, MOVE>> board,
            final a_2<GameController<TYPE, COORD, DIM, MOVE>> gameController,
            final a_2<GameLoop<TYPE, COORD, DIM, MOVE>> gameLoop,
            final a_2<GameStateHolder> gameState,
            final a_2<SessionHolder<TYPE, COORD, DIM, MOVE>> sessionHolder,
            final a_2<GameSessionContext<TYPE, COORD, DIM, MOVE>> gameSessionContext,
            final a_2<TurnState<TYPE, COORD, DIM, MOVE>> turnState,
            final a_2<GameOverHandler<TYPE, COORD, DIM, MOVE>> gameOverHandler,
            final a_2<BoardProvider<TYPE, COORD, DIM>> boardProvider,
            final a_2<SceneFactory> sceneFactory,
            final a_2<EventDispatcher<Event>> eventDispatcher,
            final a_2<EventDispatcher<Signal>> signalDispatcher,
            final a_2<ThemeStore> themeStore,
            final a_2<PlayScreenFactory> playScreenFactory,
            final a_2<LoggerAssetFactory> loggerAssetFactory,
            final a_2<ScreenDependencies> screenDependencies,
            final a_2<StoreDependencies> storeDependencies,
            final a_2<UiProviders> uiProviders,
            final a_2<BoardLoader> boardLoader,
            final a_2<AiGameSetupFactory> aiGameSetupFactory,
            final a_2<ItemViewFactory> itemViewFactory,
            final a_2<Progress> progress,
            final a_2<ChooserScreenProviders> chooserScreenProviders,
            final a_2<SaveLoadMenuFactory> saveLoadMenuFactory,
            final a_2<ScoreStore> scoreStore,
            final a_2<Scheduler> scheduler,
            final a_2<ConfigStore> configStore,
            final a_2<Logger2> logger,
            final a_2<AssetManager> assetManager,
            final a_2<Controller2> controller,
            final a_2<TwoPlayerBoardGameSettings> settings,
            final a_2<ExitAction> exitAction,
            final a_2<Observable<Dimensions>> dimensions,
            final a_2<ActionOptions> actionOptions,
            final a_2<Sound2> sound,
            final a_2<BoardSizeProvider<COORD, DIM>> boardSizeProvider,
            final a_2<Set<CoordinateListener>> coordinateListeners,
            final a_2<MenuScreenFactory> menuScreenFactory,
            final a_2<ScreenFactory> screenFactory,
            final a_2<PageDependencies> pageDependencies,
            final a_2<ThemeChooserProviders> themeChooserProviders,
            final a_2<BoardChooserFactory> boardChooserFactory,
            final a_2<BoardScreenFactory> boardScreenFactory,
            final a_2<SoundSetChooserFactory> soundSetChooserFactory,
            final a_2<Analytics> analytics,
            final a_2<GameScreenProviders> gameScreenProviders,
            final a_2<ProfilePageFactory> profilePageFactory,
            final a_2<FeatureSet.Flags> flags,
            final a_2<PurchaseSource> purchaseSource,
            final a_2<ThemeProviders> themeProviders,
            final a_2<Leaderboard> leaderboard,
            final a_2<AppContext> appContext,
            final a_2<GameConfig> gameConfig,
            final a_2<PromoPicker> promoPicker,
            final a_2<PromoOptions> promoOptions,
            final a_2<Wallet> wallet,
            final a_2<ScreenActions> screenActions,
            final a_2<Executor> executor,
            final a_2<Translator> translator,
            final a_2<Assets> assets,
            final a_2<Database> database,
            final a_2<Rewards> rewards,
            final a_2<Observable<Clipboard>> clipboard
    ) {

        // Plain reference assignments, so later calls use exactly the instances passed in here.
        this.analyticsLogger = analyticsLogger;
        this.boardSceneFactory = boardSceneFactory;
        this.coordinateMapper = coordinateMapper;
        this.boardScenes = boardScenes;
        this.gestureDetector = gestureDetector;
        this.inputHandler = inputHandler;
        this.board = board;
        this.gameController = gameController;
        this.gameLoop = gameLoop;
        this.gameState = gameState;
        this.sessionHolder = sessionHolder;
        this.gameSessionContext = gameSessionContext;
        this.turnState = turnState;
        this.gameOverHandler = gameOverHandler;
        this.boardProvider = boardProvider;
        this.sceneFactory = sceneFactory;
        this.eventDispatcher = eventDispatcher;
        this.signalDispatcher = signalDispatcher;
        this.themeStore = themeStore;
        this.playScreenFactory = playScreenFactory;
        this.loggerAssetFactory = loggerAssetFactory;
        this.screenDependencies = screenDependencies;
        this.storeDependencies = storeDependencies;
        this.uiProviders = uiProviders;
        this.boardLoader = boardLoader;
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
        this.controller = controller;
        this.settings = settings;
        this.exitAction = exitAction;
        this.dimensions = dimensions;
        this.actionOptions = actionOptions;
        this.sound = sound;
        this.boardSizeProvider = boardSizeProvider;
        this.coordinateListeners = coordinateListeners;
        this.menuScreenFactory = menuScreenFactory;
        this.screenFactory = screenFactory;
        this.pageDependencies = pageDependencies;
        this.themeChooserProviders = themeChooserProviders;
        this.boardChooserFactory = boardChooserFactory;
        this.boardScreenFactory = boardScreenFactory;
        this.soundSetChooserFactory = soundSetChooserFactory;
        this.analytics = analytics;
        this.gameScreenProviders = gameScreenProviders;
        this.profilePageFactory = profilePageFactory;
        this.flags = flags;
        this.purchaseSource = purchaseSource;
        this.themeProviders = themeProviders;
        this.leaderboard = leaderboard;
        this.appContext = appContext;
        this.gameConfig = gameConfig;
        this.promoPicker = promoPicker;
        this.promoOptions = promoOptions;
        this.wallet = wallet;
        this.screenActions = screenActions;
        this.executor = executor;
        this.translator = translator;
        this.assets = assets;
        this.database = database;
        this.rewards = rewards;
        this.clipboard = clipboard;
    }

    /**
     * Each call fetches all 69 values again and builds a new GameContext, so two calls never
     * return the same GameContext instance. Whether the fetched values themselves are shared
     * between contexts is up to each held get().
     */
    @Override
    public Object get() {
        // Java evaluates arguments left to right, so the get() calls run in the listed order. If
        // one throws, the later ones are never called and no GameContext is built. The order must
        // match the GameContext constructor's parameter list.
        return new GameContext<>(
                analyticsLogger.get(),
                boardSceneFactory.get(),
                coordinateMapper.get(),
                boardScenes.get(),
                gestureDetector.get(),
                inputHandler.get(),
                board.get(),
                gameController.get(),
                gameLoop.get(),
                gameState.get(),
                sessionHolder.get(),
                gameSessionContext.get(),
                turnState.get(),
                gameOverHandler.get(),
                boardProvider.get(),
                sceneFactory.get(),
                eventDispatcher.get(),
                signalDispatcher.get(),
                themeStore.get(),
                playScreenFactory.get(),
                loggerAssetFactory.get(),
                screenDependencies.get(),
                storeDependencies.get(),
                uiProviders.get(),
                boardLoader.get(),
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
                controller.get(),
                settings.get(),
                exitAction.get(),
                dimensions.get(),
                actionOptions.get(),
                sound.get(),
                boardSizeProvider.get(),
                coordinateListeners.get(),
                menuScreenFactory.get(),
                screenFactory.get(),
                pageDependencies.get(),
                themeChooserProviders.get(),
                boardChooserFactory.get(),
                boardScreenFactory.get(),
                soundSetChooserFactory.get(),
                analytics.get(),
                gameScreenProviders.get(),
                profilePageFactory.get(),
                flags.get(),
                purchaseSource.get(),
                themeProviders.get(),
                leaderboard.get(),
                appContext.get(),
                gameConfig.get(),
                promoPicker.get(),
                promoOptions.get(),
                wallet.get(),
                screenActions.get(),
                executor.get(),
                translator.get(),
                assets.get(),
                database.get(),
                rewards.get(),
                clipboard.get()
        );
    }
}
