/*
 * A Provider whose get() builds one of three results, chosen by an id fixed at construction. Id 0
 * builds a FirebaseAnalyticsLogger and id 1 builds a ComponentHolder, each from the three wrapped
 * providers. Any other id fetches an auth model, pushes it into an observable and returns it. The
 * three-argument constructor fixes id 2 and stores the activity module itself in thirdProvider, so
 * thirdProvider is only cast to Provider for ids 0 and 1. Nothing is cached, so each get() asks
 * the wrapped providers again.
 */
package app.analytics;

import android.app.Activity;

import auth.AuthModel;

import components.ComponentHolder;
import components.ComponentSource;

import data.DataStore;

import app.injection.ActivityModule;

import java.util.Objects;

import logging.LogWriterFactory;

import chess.promo.Assets;

import javax.inject.Provider;

import app.observable.Observable;

public final class ActivityModuleSwitchingProvider implements Provider {
	public final int id;

	public final Provider firstProvider;
	public final Provider secondProvider;

	// A provider for ids 0 and 1, the activity module for id 2
	public final Object thirdProvider;

	/**
	 * Fixes id 2, so get() takes the default branch and casts thirdProvider to ActivityModule, not
	 * Provider.
	 */
	public ActivityModuleSwitchingProvider(ActivityModule activityModule, Provider authModelProvider, Provider observableProvider) {
		this.id = 2;
		this.thirdProvider = activityModule;
		this.firstProvider = authModelProvider;
		this.secondProvider = observableProvider;
	}

	/**
	 * The caller must pass providers whose results match the casts for the chosen id, or get()
	 * throws ClassCastException.
	 */
	public ActivityModuleSwitchingProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider,
										   int id) {
		this.id = id;
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
	}

	@Override
	public Object get() {
		switch (id) {
			case 0:
				// The argument order must match the constructor: log writer factory, activity,
				// then assets.
				return new FirebaseAnalyticsLogger((LogWriterFactory) this.firstProvider.get(), (Activity) this.secondProvider.get(), (Assets) ((Provider) this.thirdProvider).get());
			case 1:
				return new ComponentHolder<>((LogWriterFactory) this.firstProvider.get(), (DataStore) this.secondProvider.get(), (ComponentSource) ((Provider) this.thirdProvider).get());
			default: {
				ActivityModule module = (ActivityModule) this.thirdProvider;
				AuthModel authModel = (AuthModel) this.firstProvider.get();
				Observable observable = (Observable) this.secondProvider.get();
				// A missing module fails here with NullPointerException, before the observable is
				// touched.
				Objects.requireNonNull(module);
				// The observable is set before the null check below, so a null auth model is still
				// stored there before the exception is thrown.
				observable.setValue(authModel);
				return Objects.requireNonNull(authModel, "Cannot return null from a non-@Nullable @Provides method");
			}
		}
	}
}
