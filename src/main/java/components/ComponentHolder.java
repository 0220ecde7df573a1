/*
 * Bundles a logger factory, a data store and a component source, all set once in the constructor
 * and public for readers.
 */
package components;

import data.DataStore;
import logging.LogWriterFactory;

/**
 * Holds a component, with its data store and its source.
 */
public class ComponentHolder<T> {
  public final LogWriterFactory loggerFactory;
  public final DataStore dataStore;
  public final ComponentSource source;

  public ComponentHolder(LogWriterFactory loggerFactory, DataStore dataStore, ComponentSource source) {
    this.loggerFactory = loggerFactory;
    this.dataStore = dataStore;
    this.source = source;
  }
}
