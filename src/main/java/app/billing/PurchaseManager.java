package app.billing;

import android.content.Context;

import app.purchasing.PurchasingListener;

public class PurchaseManager {

    public Context context;
    public PurchasingListener listener;

    public static PurchaseManager INSTANCE = new PurchaseManager();

    public final AttackTable service;

    /**
     * All PurchaseManager objects share one service, created lazily under Row's lock. If creation
     * fails it stays null, and the next construction tries again.
     */
    public PurchaseManager() {
        if (Row.serviceInstance == null) {
            synchronized (Row.class) {
                if (Row.serviceInstance == null) {
                    Row.serviceInstance = (AttackTable) Row.createInstance(AttackTable.class);
                }
            }
        }
        service = Row.serviceInstance;
    }

    /**
     * Call this before any operation that reports results through listener.
     */
    public final void checkListenerRegistered() {
        if (listener == null) {
            throw new IllegalStateException("You must register a PurchasingListener before invoking this operation");
        }
    }

}
