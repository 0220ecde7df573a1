/*
 * Builds a new service on each get() call by taking the wrapped provider's value, casting it to
 * the type the index expects and passing it to that service's constructor. Index 0 makes
 * RemoteConfigPreferences from a LogWriterFactory, 1 an AdEventListener from a dispatcher, 2 a
 * PurchaseService, 3 a ReviewService, and any other index AndroidDialogs from an Activity.
 */
package app.prefs;

import javax.inject.Provider;
import app.ads.AdEventListener;
import app.events.EventDispatcher;
import logging.LogWriterFactory;
import app.purchases.PurchaseClient;
import app.purchases.PurchaseService;
import app.reviews.ReviewClient;
import app.reviews.ReviewService;
import app.widgets.AndroidDialogs;

import android.app.Activity;

// Builds one of several services, selected by index, from the wrapped provider's value.
public final class ServiceFactory implements Provider {
	public final int index;
	public final Provider source;

	public ServiceFactory(Provider source, int index) {
		this.index = index;
		this.source = source;
	}

	@Override
	public Object get() {
		// A source value of the wrong type for the index throws ClassCastException here at get()
		// time, not when the factory is built.
		switch (index) {
			case 0: {
				final LogWriterFactory loggerFactory = (LogWriterFactory) this.source.get();
				return new RemoteConfigPreferences(loggerFactory);
			}
			case 1: {
				final EventDispatcher dispatcher = (EventDispatcher) this.source.get();
				return new AdEventListener(dispatcher);
			}
			case 2: {
				final PurchaseClient client = (PurchaseClient) this.source.get();
				return new PurchaseService<>(client);
			}
			case 3: {
				final ReviewClient client = (ReviewClient) this.source.get();
				return new ReviewService(client);
			}
			default: {
				final Activity activity = (Activity) this.source.get();
				return new AndroidDialogs(activity);
			}
		}
	}
}
