package app.actions;

import actions.FenText;
import app.ads.InterstitialAds;
import app.analytics.AnalyticsLogger;
import scores.WinPoints;
import app.board2.BoardScene;
import app.board2.SceneFactory;
import app.boardgame.GameOverHandler;
import app.boardgame.GamePresenter;
import app.boardgame.GameSessionContext;
import app.boardgame.GameStateHolder;
import app.boardgame.RedoController;
import app.boardgame.SessionHolder;
import app.prompt.DialogManager;
import app.events.Event;
import app.input.BoardController;
import app.session.SessionState;
import app.session.UndoController;
import javax.inject.Provider;
import app.session.GameLoader;
import app.session.TurnState;
import app.board2.BoardSceneHost;
import app.sound.SoundSettings;
import app.online.GameServices;
import config.BoardView;
import app.menu.SplashConfig;
import app.review.ReviewScreenFactory;
import app.events.EventDispatcher;
import app.events.Signal;
import geometry.Dimensions;
import app.scores.ScoreStore;
import app.injection.ExitAction;
import app.injection.ScreenActions;
import app.layout.BoardLayout;
import app.layout.LayoutConfig;
import app.layout.UiLayout;
import logging.LogWriterFactory;
import app.menu.Achievements;
import app.menu.AiGameSetupFactory;
import app.menu.BoardChooserFactory;
import app.menu.BoardScreenFactory;
import app.menu.ChooserScreenProviders;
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
import app.menu.ThemeManager;
import app.menu.UiProviders;
import app.observable.Observable;
import app.game.GameOptions;
import pieces.Piece;
import platform.AppContext;
import selection.BoardProvider;
import app.render.HighlightRenderer;
import app.selection.CoordinateSelector;
import app.selection.SelectionListener;
import app.settings.UserSettings;
import game.catalog.Database;
import config.GameConfig;
import launcher.PlayMode;
import translation.Translator;

import chess.promo.Assets;
import chess.promo.InstallPrompt;
import chess.promo.PromoTracker;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.utils.Clipboard;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import java.util.Set;
import java.util.concurrent.Executor;

import timer.Scheduler;

/**
 * Holder for the screen's shared services. All fields are final and set once in the constructor.
 * Nothing is checked for null, so a missing dependency shows up only when an action uses that
 * field. The type parameters tie the scene, selector, controllers and renderers to the same piece,
 * coordinate, dimension and move types.
 */
public class GameContext<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {
	public final GameStateHolder gameHolder;
	public final PlayMode playMode;
	public final BoardLayout.Config boardRenderConfig;
	public final UiLayout uiLayout;
	public final Observable<Clipboard> clipboard;
	/**
	 * ScreenLaunch queues ScreenAction index 3 here instead of running it inline.
	 */
	public final Executor executor;
	public final AnalyticsLogger skin;
	public final BoardScene.BoardSceneFactory<TYPE, COORD, DIM> boardSceneFactory;
	/**
	 * Receives touch down and touch up from TileConsumer, taps from TileSelectHandler and moves
	 * from SwipeHandler.
	 */
	public final CoordinateSelector<COORD> coordSelector;
	public final Observable<BoardScene<TYPE, COORD, DIM>> boardSceneHolder;
	public final LayoutConfig layoutConfig;
	public final Observable<GameOptions> optionsProvider;
	public final BoardController<COORD> boardController;
	public final UndoController<TYPE, COORD, DIM, MOVE> undoController;
	public final RedoController<TYPE, COORD, DIM, MOVE> redoController;
	public final SessionHolder<TYPE, COORD, DIM, MOVE> sessionHolder;
	public final GameSessionContext<TYPE, COORD, DIM, MOVE> inputHandler;
	public final SessionState<TYPE, COORD, DIM, MOVE> turnController;
	public final GameOverHandler<TYPE, COORD, DIM, MOVE> scoreKeeper;
	public final BoardProvider<TYPE, COORD, DIM> tileRenderer;
	public final ThemeManager themeManager;
	public final SceneFactory sceneHostFactory;
	/**
	 * ScreenLaunch dispatches its GameEvent through this dispatcher.
	 */
	public final EventDispatcher<Event> eventBus;
	public final EventDispatcher<Signal> purchaseManager;
	/**
	 * ScreenPrompt reads the VIBRATION flag through this object; a missing flag counts as off.
	 */
	public final UserSettings preferences;
	public final PlayScreenFactory sceneManager;
	public final GameScreenProviders gameScreenProviders;
	public final LoggerAssetFactory splashPageFactory;
	public final ScreenDependencies analytics;
	public final StoreDependencies saveManager;
	public final UiProviders networkClient;
	public final Provider<TwoPlayerBoardGameSettings> mapRenderer;
	public final AiGameSetupFactory boardTheme;
	public final ItemViewFactory settingsScreenFactory;
	public final Progress tutorial;
	public final ChooserScreenProviders soundPlayer;
	public final SaveLoadMenuFactory saveLoadMenuFactory;
	public final ScoreStore gameLog;
	public final Achievements achievements;
	public final Scheduler scheduler;
	public final LogWriterFactory loggerFactory;
	public final AssetManager assets;
	public final Controller2 localeSettings;
	public final TwoPlayerBoardGameSettings defaultSettings;
	/**
	 * Run by ScreenAction index 2, and directly by ScreenPrompt when the distribution is not
	 * GOOGLE_INSTANT.
	 */
	public final ExitAction modalDialogs;
	public final Observable<Dimensions> mainGroupSize;
	public final ActionOptions screenStack;
	public final WinPoints ratingPrompt;
	public final HighlightRenderer<COORD, DIM> highlightRenderer;
	public final Set<SelectionListener> keyHandlers;
	public final MenuScreenFactory menuScreenFactory;
	public final ScreenFactory screenFactory;
	public final PageDependencies cameraController;
	public final ThemeChooserProviders themeChooserScreenFactory;
	public final BoardChooserFactory zoomController;
	public final BoardScreenFactory boardScreenFactory;
	public final SoundSetChooserFactory boardScaler;
	public final ProfilePageFactory profilePageFactory;
	/**
	 * Shows the install menu over the current screen.
	 */
	public final DialogManager sessionStore;
	/**
	 * Compared with AppContext.GOOGLE_INSTANT to decide whether the install menu appears.
	 */
	public final AppContext distribution;
	/**
	 * Prompt texts are looked up under the board_common group.
	 */
	public final GameConfig translations;
	/**
	 * Launched by ScreenTask for every index other than 0.
	 */
	public final InstallPrompt clock;
	public final PromoTracker promoTracker;
	public final InterstitialAds interstitialAds;
	public final ScreenActions screenActions;
	public final Translator bannerAds;
	public final Assets randomSource;
	public final Database purchaseTracker;
	public final GameLoader<TYPE, COORD, DIM, MOVE> gameLoader;
	public final TurnState<TYPE, COORD, DIM, MOVE> turnState;
	public final Observable<BoardSceneHost> sceneHost;
	public final SoundSettings soundSettings;
	public final GameServices gameServices;
	public final Provider<Boolean> gameOver;
	public final Provider<DIM> dimensionProvider;
	public final Provider<BoardView<TYPE, COORD, DIM>> boardStateProvider;
	public final TutorialConfig tutorialConfig;
	public final SplashConfig splashConfig;
	public final OnceFlags onceFlags;
	public final Provider<Boolean> undoUnlimited;
	public final Provider<Boolean> undoOfferDisabled;
	public final EventDispatcher<Signal> touchEvents;
	public final FeatureSwitch focusNavigation;
	public final Assets boardLock;
	public final FeatureSwitch boardInput;
	public final BackgroundTasks backgroundTasks;
	public final GamePresenter.GameFlags reviewFeature;
	public final ReviewScreenFactory reviewScreenFactory;
	public final FenText notationMode;

	/**
	 * Parameter order differs from field order, so match arguments by name, not position, when
	 * wiring.
	 */
	public GameContext(AnalyticsLogger boardSetup, BoardScene.BoardSceneFactory<TYPE, COORD, DIM> boardFactory,
			CoordinateSelector<COORD> coordSelector, Observable<BoardScene<TYPE, COORD, DIM>> boardProvider,
			Observable<GestureDetector> gestureDetector, Observable<GameOptions> optionsProvider,
			BoardController<COORD> boardController, UndoController<TYPE, COORD, DIM, MOVE> undoController,
			RedoController<TYPE, COORD, DIM, MOVE> redoController, GameStateHolder session,
			SessionHolder<TYPE, COORD, DIM, MOVE> animator, GameSessionContext<TYPE, COORD, DIM, MOVE> inputHandler,
			SessionState<TYPE, COORD, DIM, MOVE> turnController, GameOverHandler<TYPE, COORD, DIM, MOVE> scoreKeeper,
			BoardProvider<TYPE, COORD, DIM> tileRenderer, SceneFactory rulesEngine, EventDispatcher<Event> adManager,
			EventDispatcher<Signal> purchaseManager, UserSettings preferences, PlayScreenFactory sceneManager,
			LoggerAssetFactory timerService, ScreenDependencies analytics, StoreDependencies saveManager,
			UiProviders networkClient, Provider<TwoPlayerBoardGameSettings> mapRenderer, AiGameSetupFactory boardTheme,
			ItemViewFactory hapticFeedback, Progress tutorial, ChooserScreenProviders soundPlayer,
			SaveLoadMenuFactory screenRouter, ScoreStore gameLog, Scheduler pauseMenu, Achievements achievements,
			LogWriterFactory loggerFactory, AssetManager assets, Controller2 localeSettings,
			TwoPlayerBoardGameSettings gameSettings, ExitAction modalDialogs, Observable<Dimensions> selectionProvider,
			ActionOptions screenStack, WinPoints ratingPrompt, HighlightRenderer<COORD, DIM> highlightRenderer,
			Set<SelectionListener> listeners, MenuScreenFactory gridLayout, ScreenFactory screenFactory,
			PageDependencies cameraController, ThemeChooserProviders boardInteraction,
			BoardChooserFactory zoomController, BoardScreenFactory boardEditor, SoundSetChooserFactory boardScaler,
			PlayMode assetStore, GameScreenProviders gameScreenProviders, ProfilePageFactory boardNotifier,
			BoardLayout.Config boardRenderConfig, LayoutConfig layoutConfig, ThemeManager themeManager,
			DialogManager sessionStore, AppContext distribution, GameConfig translations, InstallPrompt clock,
			PromoTracker scheduler, InterstitialAds interstitialAds, ScreenActions localeTable, Executor executor,
			Translator bannerAds, Assets randomSource, Database purchaseTracker, UiLayout uiLayout,
			GameLoader<TYPE, COORD, DIM, MOVE> gameLoader, TurnState<TYPE, COORD, DIM, MOVE> turnState,
			Observable<BoardSceneHost> sceneHost, SoundSettings soundSettings, GameServices gameServices,
			Provider<Boolean> gameOver, Provider<DIM> dimensionProvider, Provider<BoardView<TYPE, COORD, DIM>>
			boardStateProvider, TutorialConfig tutorialConfig, SplashConfig splashConfig, OnceFlags onceFlags,
			Provider<Boolean> undoUnlimited, Provider<Boolean> undoOfferDisabled, EventDispatcher<Signal> touchEvents,
			FeatureSwitch focusNavigation, Assets boardLock, FeatureSwitch boardInput, BackgroundTasks backgroundTasks,
			GamePresenter.GameFlags reviewFeature, ReviewScreenFactory reviewScreenFactory, FenText
			notationMode,
			Observable<Clipboard> clipboard) {
		this.gameHolder = session;
		this.playMode = assetStore;
		this.boardRenderConfig = boardRenderConfig;
		this.uiLayout = uiLayout;
		this.clipboard = clipboard;
		this.executor = executor;
		this.skin = boardSetup;
		this.boardSceneFactory = boardFactory;
		this.coordSelector = coordSelector;
		this.boardSceneHolder = boardProvider;
		this.layoutConfig = layoutConfig;
		this.optionsProvider = optionsProvider;
		this.boardController = boardController;
		this.undoController = undoController;
		this.redoController = redoController;
		this.sessionHolder = animator;
		this.inputHandler = inputHandler;
		this.turnController = turnController;
		this.scoreKeeper = scoreKeeper;
		this.tileRenderer = tileRenderer;
		this.themeManager = themeManager;
		this.sceneHostFactory = rulesEngine;
		this.eventBus = adManager;
		this.purchaseManager = purchaseManager;
		this.preferences = preferences;
		this.sceneManager = sceneManager;
		this.gameScreenProviders = gameScreenProviders;
		this.splashPageFactory = timerService;
		this.analytics = analytics;
		this.saveManager = saveManager;
		this.networkClient = networkClient;
		this.mapRenderer = mapRenderer;
		this.boardTheme = boardTheme;
		this.settingsScreenFactory = hapticFeedback;
		this.tutorial = tutorial;
		this.soundPlayer = soundPlayer;
		this.saveLoadMenuFactory = screenRouter;
		this.gameLog = gameLog;
		this.achievements = achievements;
		this.scheduler = pauseMenu;
		this.loggerFactory = loggerFactory;
		this.assets = assets;
		this.localeSettings = localeSettings;
		this.defaultSettings = gameSettings;
		this.modalDialogs = modalDialogs;
		this.mainGroupSize = selectionProvider;
		this.screenStack = screenStack;
		this.ratingPrompt = ratingPrompt;
		this.highlightRenderer = highlightRenderer;
		this.keyHandlers = listeners;
		this.menuScreenFactory = gridLayout;
		this.screenFactory = screenFactory;
		this.cameraController = cameraController;
		this.themeChooserScreenFactory = boardInteraction;
		this.zoomController = zoomController;
		this.boardScreenFactory = boardEditor;
		this.boardScaler = boardScaler;
		this.profilePageFactory = boardNotifier;
		this.sessionStore = sessionStore;
		this.distribution = distribution;
		this.translations = translations;
		this.clock = clock;
		this.promoTracker = scheduler;
		this.interstitialAds = interstitialAds;
		this.screenActions = localeTable;
		this.bannerAds = bannerAds;
		this.randomSource = randomSource;
		this.purchaseTracker = purchaseTracker;
		this.gameLoader = gameLoader;
		this.turnState = turnState;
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
}
