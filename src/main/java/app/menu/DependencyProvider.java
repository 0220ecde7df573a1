/*
 * Builds a new GameScreen.DefaultLayoutStrategy on each get() call, pulling a logger factory, a
 * board size transform and assets from their own providers at that moment; the constructor only
 * stores the three providers.
 */
package app.menu;

import chess.promo.Assets;
import javax.inject.Provider;
import logging.LogWriterFactory;

public final class DependencyProvider implements Provider<GameScreen.DefaultLayoutStrategy> {
	public final Provider<LogWriterFactory> loggerFactoryProvider;
	public final Provider<BoardSizeTransform> transformProvider;
	public final Provider<Assets> assetsProvider;

	public DependencyProvider(final Provider<LogWriterFactory> loggerFactoryProvider, final Provider<BoardSizeTransform> transformProvider,
			final Provider<Assets> assetsProvider) {
		this.loggerFactoryProvider = loggerFactoryProvider;
		this.transformProvider = transformProvider;
		this.assetsProvider = assetsProvider;
	}

	@Override
	public GameScreen.DefaultLayoutStrategy get() {
		// The three provider calls run in this order before the constructor, and each call to this
		// get() asks every provider again.
		final LogWriterFactory loggerFactory = loggerFactoryProvider.get();
		final BoardSizeTransform transform = transformProvider.get();
		final Assets assets = assetsProvider.get();
		final GameScreen.DefaultLayoutStrategy instance = new GameScreen.DefaultLayoutStrategy(loggerFactory, transform, assets);
		return instance;
	}
}
