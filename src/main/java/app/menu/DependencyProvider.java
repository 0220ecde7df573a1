package app.menu;

import chess.promo.Assets;
import javax.inject.Provider;
import logging.LogWriterFactory;

/**
 * Every get() builds a new DefaultLayoutStrategy and asks each provider afresh; nothing is cached.
 */
public final class DependencyProvider implements Provider<GameScreen.DefaultLayoutStrategy> {
	public final Provider<LogWriterFactory> contextProvider;
	public final Provider<BoardSizeTransform> configProvider;
	public final Provider<Assets> platformProvider;

	public DependencyProvider(final Provider<LogWriterFactory> contextProvider, final Provider<BoardSizeTransform> configProvider,
			final Provider<Assets> platformProvider) {
		this.contextProvider = contextProvider;
		this.configProvider = configProvider;
		this.platformProvider = platformProvider;
	}

	@Override
	public GameScreen.DefaultLayoutStrategy get() {
		final LogWriterFactory context = contextProvider.get();
		final BoardSizeTransform config = configProvider.get();
		final Assets platform = platformProvider.get();
		final GameScreen.DefaultLayoutStrategy instance = new GameScreen.DefaultLayoutStrategy(context, config, platform);
		return instance;
	}
}
