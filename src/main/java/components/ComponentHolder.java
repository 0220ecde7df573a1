package components;

import data.DataStore;
import logging.Logger2;

/**
 * Holds a component, with its data store and its source.
 */
public class ComponentHolder<T> {
  public final Logger2 loggerFactory;
  public final DataStore dataStore;
  public final ComponentSource source;

  public ComponentHolder(Logger2 loggerFactory, DataStore dataStore, ComponentSource source) {
    this.loggerFactory = loggerFactory;
    this.dataStore = dataStore;
    this.source = source;
  }
}
