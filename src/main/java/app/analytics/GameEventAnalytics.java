/*
 * Listens for app events and turns each into one or more calls on an AnalyticsLogger. onEvent
 * lowercases the event type's name to form the analytics name. It logs that name under
 * "game_events" when the type is in one fixed set, and under "ui_events" when the type is in the
 * other. Otherwise a switch pulls detail from the concrete event class, such as leaderboard ids,
 * purchase quantities, coin differences or the game outcome. Types in neither set and in no case
 * are not logged. The ProgressTracker is only used to resolve the start and end levels of progress
 * score events.
 */
package app.analytics;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

import app.events.BaseEvent;
import app.events.CoinBalanceChangedEvent;
import app.events.DynamicSharingLinkCreatedEvent;
import app.events.Event;
import app.events.EventListener;
import app.events.EventType;
import app.events.GameExceptionEvent;
import app.events.ItemPurchasedEvent;
import app.events.NewOnlineGameEvent;
import app.events.ProgressScoreEvent;
import app.events.ScoreSubmittedEvent;
import app.events.ShowLeaderboardByIdEvent;
import app.events.ShowLeaderboardEvent;
import app.events.TwoPlayerGameEndedEvent;
import app.events.UnlockAchievementEvent;

import java.util.Locale;
import java.util.Set;

import outcome.CheckState;

import progress.ProgressTracker;

public final class GameEventAnalytics implements EventListener {
	public final AnalyticsLogger logger;
	public final ProgressTracker progressTracker;

	/**
	 * Types logged under "game_events" with just their lowercased name and no extra data.
	 */
	public static final Set<EventType> gameEventTypes;
	/**
	 * Types logged under "ui_events" with just their lowercased name and no extra data.
	 */
	public static final Set<EventType> uiEventTypes;

	static {
		ImmutableSet.Builder<EventType> gameEventBuilder = new ImmutableSet.Builder<>();
		gameEventBuilder.add(EventType.NEW_GAME);
		gameEventBuilder.add(EventType.GAME_SAVED);
		gameEventBuilder.add(EventType.GAME_LOADED);
		gameEventBuilder.add(EventType.ONLINE_GAME_LOADED);
		gameEventBuilder.add(EventType.GAME_LOADED_FAILURE);
		gameEventBuilder.add(EventType.ONLINE_GAME_LOADED_FAILURE);
		gameEventBuilder.add(EventType.ONLINE_GAME_TURN_RECEIVED);
		gameEventBuilder.add(EventType.ONLINE_GAME_TURN_RECEIVED_FAILURE);
		gameEventBuilder.add(EventType.ONLINE_GAME_TURN_RECEIVED_INVALID);
		gameEventBuilder.add(EventType.GAME_SERVICES_SIGNED_IN);
		gameEventBuilder.add(EventType.SURRENDER_SUCCEEDED);
		gameEventBuilder.add(EventType.GAME_OPEN_FROM_APP_LINK);
		gameEventBuilder.add(EventType.CHALLENGE_OPEN_FROM_APP_LINK);
		gameEventBuilder.add(EventType.SURRENDER_FAILED);
		gameEventBuilder.add(EventType.AI_ERROR);
		gameEventBuilder.add(EventType.AI_FALLBACK_DUE_TO_ERROR);
		gameEventBuilder.add(EventType.LOAD_GAME_ERROR);

		// Both sets are immutable and built once per class load. onEvent checks membership before
		// the switch, so a type listed here never reaches a switch case.
		gameEventTypes = gameEventBuilder.build();

		ImmutableSet.Builder<EventType> uiEventBuilder = new ImmutableSet.Builder<>();
		uiEventBuilder.add(EventType.RESTART_IN_LANDSCAPE);
		uiEventBuilder.add(EventType.RESTART_IN_PORTRAIT);
		uiEventBuilder.add(EventType.QUICK_MATCH_CLICK);
		uiEventBuilder.add(EventType.RATE_CLICK);
		uiEventBuilder.add(EventType.MORE_APPS_CLICK);
		uiEventBuilder.add(EventType.UNDO_CLICK);
		uiEventBuilder.add(EventType.REMATCH_CLICK);
		uiEventBuilder.add(EventType.PLAYER_INDICATOR_CLICKED);
		uiEventBuilder.add(EventType.HOUSE_ADS_CLICKED);
		uiEventBuilder.add(EventType.BANNER_AD_CLICKED);
		uiEventBuilder.add(EventType.FULLSCREEN_AD_CLICKED);
		uiEventBuilder.add(EventType.REWARDS_AD_OPENED);
		uiEventBuilder.add(EventType.REWARDS_AD_EARNED);
		uiEventBuilder.add(EventType.HINT_CLICKED);
		uiEventBuilder.add(EventType.MENU_SCREEN_SHOWN);
		uiEventBuilder.add(EventType.THEME_CHOOSER_SCREEN_SHOWN);
		uiEventBuilder.add(EventType.GAME_SHARING);
		uiEventBuilder.add(EventType.THEME_CHANGED);
		uiEventBuilder.add(EventType.UPGRADE_BUTTON_CLICKED);
		uiEventBuilder.add(EventType.UPGRADE_DIALOG_CLICKED);
		uiEventBuilder.add(EventType.UPGRADE_DIALOG_SHOWN);
		uiEventBuilder.add(EventType.REMOVE_ADS_PURCHASED);
		uiEventBuilder.add(EventType.REMOVE_ADS_RESTORED);
		uiEventBuilder.add(EventType.REMOVE_ADS_OPEN_FROM_APP_LINK);
		uiEventBuilder.add(EventType.APP_LINK_HANDLED);
		uiEventBuilder.add(EventType.IN_APP_PURCHASE_CANCELLED);
		uiEventBuilder.add(EventType.IN_APP_PURCHASE_PURCHASED);
		uiEventBuilder.add(EventType.APP_OPENED_FROM_NOTIF);
		uiEventBuilder.add(EventType.HOUSE_ADS_DIALOG_SHOWN);
		uiEventBuilder.add(EventType.IN_APP_REVIEW_DIALOG_SHOWN);
		uiEventBuilder.add(EventType.IN_APP_REVIEW_CLICKED);
		uiEventBuilder.add(EventType.TUTORIAL_BEGIN);
		uiEventBuilder.add(EventType.REWARD_ACTION_EARNED);
		uiEventBuilder.add(EventType.REWARD_ACTION_BUY_PREMIUM);
		uiEventBuilder.add(EventType.REWARD_ACTION_NO);
		uiEventBuilder.add(EventType.REWARD_ACTION_PROMPT);
		uiEventBuilder.add(EventType.REWARD_ACTION_SHARE);
		uiEventBuilder.add(EventType.REWARD_ACTION_UNDO);
		uiEventBuilder.add(EventType.REWARD_ACTION_WATCH_AD);
		uiEventBuilder.add(EventType.REWARD_ACTION_WATCH_AD_SEEN);
		uiEventBuilder.add(EventType.REWARD_ACTION_WATCH_AD_FAILED);
		uiEventBuilder.add(EventType.REWARD_ACTION_YES);
		uiEventTypes = uiEventBuilder.build();
	}

	public GameEventAnalytics(AnalyticsLogger analyticsLogger, ProgressTracker progressTracker) {
		this.logger = analyticsLogger;
		this.progressTracker = progressTracker;
	}

	@Override
	public void onEvent(BaseEvent e) {
		// Every BaseEvent passed here must be an Event, or this cast throws ClassCastException.
		Event event = (Event) e;
		// Locale.ENGLISH keeps the lowercasing independent of the device locale, which could
		// otherwise change letters such as I. For example, NEW_GAME becomes "new_game".
		String value = event.getType().toString().toLowerCase(Locale.ENGLISH);

		// The game set is checked first, so a type listed in both sets would be logged only as a
		// game event.
		if (gameEventTypes.contains(event.getType())) {
			logger.logEvent("game_events", value);
		}
		else if (uiEventTypes.contains(event.getType())) {
			logUiEvent(value);
		}
		else {
			switch (event.getType()) {
				case SHOW_LEADERBOARD_BY_ID:
					// The id is appended to the name; for example, id "weekly" gives
					// "show_leaderboard_by_id_weekly".
					logUiEvent(value + "_" + ((ShowLeaderboardByIdEvent) event).leaderboardId);
					break;
				case SHOW_LEADERBOARD:
					logUiEvent(value + "_" + ((ShowLeaderboardEvent) event).leaderboard);
					break;
				case TWO_PLAYER_GAME_ENDED: {
					TwoPlayerGameEndedEvent gameEndedEvent = (TwoPlayerGameEndedEvent) event;
					CheckState outcome = gameEndedEvent.outcome;
					// Unfinished outcomes log nothing. A finished game logs two events: the
					// specific outcome name and the generic "finish_a_game".
					if (outcome.isFinished()) {
						TwoPlayerBoardGameSettings boardGameSettings = gameEndedEvent.settings;
						GameSide winner = outcome.winner;
						// The lowercased type name is replaced, so "two_player_game_ended" itself
						// is never logged.
						value = getEndGameEventName(boardGameSettings, winner);
						logger.logEvent("game_events", value);
						logger.logEvent("game_events", "finish_a_game");
					}
				}
				break;
				case NEW_ONLINE_GAME: {
					NewOnlineGameEvent newOnlineGameEvent = (NewOnlineGameEvent) event;
					logger.logEvent("game_events", value);
					int matchCode = newOnlineGameEvent.code;
					// A positive code logs the auto-matching event with the code as its value.
					// Zero or a negative code logs the without-auto-matching event.
					if (matchCode > 0) {
						logger.logEventWithValue("game_events", "new_online_game_with_auto_matching", matchCode);
					}
					else {
						logger.logEvent("game_events", "new_online_game_without_auto_matching");
					}
					break;
				}
				case ITEM_PURCHASED: {
					ItemPurchasedEvent itemPurchasedEvent = (ItemPurchasedEvent) event;
					logUiEvent(value);
					// The generic event is logged first, then a detailed one; for example,
					// quantity 3 of item "hint" gives "item_purchased_3_hint".
					logUiEvent(value + "_" + itemPurchasedEvent.quantity + "_" + itemPurchasedEvent.itemId);
					break;
				}
				case NEW_PROGRESS_SCORE: {
					ProgressScoreEvent progressScoreEvent = (ProgressScoreEvent) event;

					// Only positive spans are logged as progress; a zero or negative span logs
					// nothing here.
					if (progressScoreEvent.getSpan() > 0) {
						logger.logEventWithValue("game_events",
							"make_score_progress",
							progressScoreEvent.getSpan());
					}

					// level_up is logged when the resolved end and start levels are different
					// objects, with the end level's name as the "level" parameter. ImmutableMap.of
					// throws NullPointerException if that name is null.
					if (progressScoreEvent.resolveEnd(progressTracker) != progressScoreEvent.resolveStart(progressTracker)) {
						logger.logEventWithParams("game_events",
							"level_up",
							ImmutableMap.of("level", progressScoreEvent.resolveEnd(progressTracker).name)
						);
					}

					break;
				}
				case SCORE_SUBMITTED: {
					ScoreSubmittedEvent submitScoreEvent = (ScoreSubmittedEvent) event;
					// The score becomes part of the event name and the timestamp is sent as the
					// numeric value; for example, score 120 gives "score_submitted_120".
					logger.logEventWithValue("game_events",
						value + "_" + submitScoreEvent.score,
						submitScoreEvent.timestamp);
					break;
				}
				case COIN_BALANCE_CHANGED: {
					CoinBalanceChangedEvent coinEvent = (CoinBalanceChangedEvent) event;

					// For example, a balance going from 50 to 80 gives 30 and logs earn 30, while
					// 80 to 50 gives -30 and logs spend 30 after negation. An unchanged balance
					// logs nothing.
					int coinDiff = coinEvent.newBalance - coinEvent.previousBalance;

					if (coinDiff > 0) {
						logger.logEventWithValue("game_events",
							"earn_virtual_currency",
							coinDiff);
					}
					else if (coinDiff < 0) {
						logger.logEventWithValue("game_events",
							"spend_virtual_currency",
							-coinDiff);
					}
					break;
				}
				case DYNAMIC_SHARING_LINK_CREATED: {
					DynamicSharingLinkCreatedEvent sharingEvent = (DynamicSharingLinkCreatedEvent) event;
					// Logged under "ui_events" with a null label; no field of the event is sent.
					logger.logEventWithLabel("ui_events", value, null);
					break;
				}
				case GAME_EXCEPTION: {
					GameExceptionEvent exceptionEvent = (GameExceptionEvent) event;
					// The event's message is passed as the logger's tag.
					logger.logException(exceptionEvent.message, exceptionEvent.exception);
					break;
				}
				// Logs its own name and then a separate generic "share" event under "ui_events".
				case GAME_SHARING_YES: {
					logUiEvent(value);
					logger.logEvent("ui_events", "share");
					break;
				}
				case UNLOCK_ACHIEVEMENT:
					UnlockAchievementEvent achievementEvent = (UnlockAchievementEvent) event;
					// ImmutableMap.of rejects null values, so a null achievementId throws
					// NullPointerException here.
					logger.logEventWithParams("game_events", value, ImmutableMap.of("achievement_id", achievementEvent.achievementId));
					break;
			}
		}
	}

	/**
	 * Logs under "ui_events"; it is public, so code outside onEvent can call it too.
	 */
	public void logUiEvent(String value) {
		logger.logEvent("ui_events", value);
	}

	/**
	 * Builds the outcome event name from who played each side. A null winner means a draw. For
	 * example, a human beating the AI on difficulty "HARD" gives "won_AI_HARD", and losing to it
	 * gives "lost_to_AI_HARD".
	 */
	private String getEndGameEventName(TwoPlayerBoardGameSettings gameSettings, GameSide winner) {
		String eventName;

		if (winner != null) {
			GameSide loser = winner.opponent();
			if (gameSettings.isHuman(winner) && gameSettings.isAI(loser)) {
				eventName = "won_AI_" + gameSettings.getDifficulty();
			}
			else if (gameSettings.isAI(winner) && gameSettings.isHuman(loser)) {
				eventName = "lost_to_AI_" + gameSettings.getDifficulty();
			}
			else if (gameSettings.getType() == GameSettingsType.TWO_PLAYER) {
				eventName = "finish_two_player_game";
			}
			else {
				eventName = "finish_online_game";
			}
		}
		else {
			// Draws are named by game type alone, and only ONE_PLAYER draws carry the difficulty;
			// for example, "draw_AI_" followed by the difficulty.
			if (gameSettings.getType() == GameSettingsType.ONE_PLAYER) {
				eventName = "draw_AI_" + gameSettings.getDifficulty();
			}
			else if (gameSettings.getType() == GameSettingsType.TWO_PLAYER) {
				eventName = "draw_two_player_game";
			}
			else {
				eventName = "draw_online_game";
			}
		}
		return eventName;
	}
}
