/*
 * A Provider that builds a new object on every get() from two wrapped providers, with the kind of
 * object set by a fixed id. Id 0 builds GameEventAnalytics, id 1 an AppStateEventHandler, and any
 * other id an AssetSoundLoader. Provider results are cast to the constructor parameter types, so
 * providers of the wrong type for the id fail with ClassCastException at get().
 */
package app.analytics;

import game.catalog.AppState;

import app.sound.AssetSoundLoader;

import com.badlogic.gdx.assets.AssetManager;

import app.events.EventDispatcher;

import handlers.AppStateEventHandler;

import logging.LogWriterFactory;

import progress.ProgressTracker;

import javax.inject.Provider;

public final class GameModuleSwitchingProvider implements Provider {
	public final int id;

	public final Provider firstProvider;

	public final Provider secondProvider;

	public GameModuleSwitchingProvider(Provider firstProvider, Provider secondProvider, int id) {
		this.id = id;
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	@Override
	public Object get() {
		switch (id) {
			case 0:
				return new GameEventAnalytics((AnalyticsLogger) this.firstProvider.get(), (ProgressTracker) this.secondProvider.get());
			case 1:
				return new AppStateEventHandler((EventDispatcher) this.firstProvider.get(), (AppState) this.secondProvider.get());
			// Covers every id other than 0 and 1, not only 2.
			default:
				return new AssetSoundLoader((LogWriterFactory) this.firstProvider.get(), (AssetManager) this.secondProvider.get());
		}
	}
}
