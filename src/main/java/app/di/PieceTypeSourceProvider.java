/*
 * Fetches all four dependencies on each get, in the order events, dimension, names, setup, and
 * passes them to the PieceTypeSource constructor in that order. Nothing is cached, so each get
 * runs all four providers and yields a separate object.
 */
package app.di;

import com.rensalix.serializable.tile.Dimension;

import javax.inject.Provider;

import app.events.Event;
import app.events.EventDispatcher;

/**
 * Builds a new PieceTypeSource on every get().
 */
public final class PieceTypeSourceProvider implements Provider {
  public final Provider<EventDispatcher<Event>> eventsProvider;

  public final Provider<Dimension> dimensionProvider;

  public final Provider<PieceImageNamer> pieceNamesProvider;

  public final Provider<InitialBoardSetup> setupProvider;

  public PieceTypeSourceProvider(
      Provider<EventDispatcher<Event>> eventsProvider,
      Provider<Dimension> dimensionProvider,
      Provider<PieceImageNamer> pieceNamesProvider,
      Provider<InitialBoardSetup> setupProvider) {
    this.eventsProvider = eventsProvider;
    this.dimensionProvider = dimensionProvider;
    this.pieceNamesProvider = pieceNamesProvider;
    this.setupProvider = setupProvider;
  }

  @Override
  public Object get() {
    // Java evaluates arguments left to right, so if one provider throws, the providers after it
    // never run.
    return new PieceTypeSource(
        eventsProvider.get(),
        dimensionProvider.get(),
        pieceNamesProvider.get(),
        setupProvider.get());
  }
}
