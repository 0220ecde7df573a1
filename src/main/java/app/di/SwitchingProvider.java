/*
 * Builds an object from two delegate providers, chosen by switchId. Id 0 hands both providers,
 * unresolved, to a RandomMovePlayerFactory. Id 1 resolves both at once into the Executor and
 * ScheduledExecutorService of an ExecutorScheduler.
 */
package app.di;

import android.app.Activity;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import chess.promo.PromoDialogStorage;
import logging.LogWriterFactory;
import javax.inject.Provider;
import timer.ExecutorScheduler;

public final class SwitchingProvider implements Provider {
  public final int switchId;
  public final Provider firstProvider;
  public final Provider secondProvider;

  public SwitchingProvider(Provider firstProvider, Provider secondProvider, int switchId){
    this.switchId = switchId;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Object get(){
    switch (this.switchId) {
      case 0:
        return new RandomMovePlayerFactory(this.firstProvider, this.secondProvider);
      case 1:
        // A value of the wrong type throws ClassCastException here, before the scheduler is
        // created.
        return new ExecutorScheduler((Executor)this.firstProvider.get(), (ScheduledExecutorService)this.secondProvider.get());
      default:
        // Any id other than 0 or 1 builds a PromoDialogStorage.
        return new PromoDialogStorage((Activity)this.firstProvider.get(), (LogWriterFactory)this.secondProvider.get());
    }
  }
}
