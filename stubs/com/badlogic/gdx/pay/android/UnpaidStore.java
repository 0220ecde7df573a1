// Stand-in base for gdx-pay's Android store back-ends (PurchaseManagerGoogleBilling and
// PurchaseManagerAndroidAmazon are not served here), which has no store behind it: it answers
// unpaid. A purchase is cancelled and a restore restores nothing, unless a test has called
// approvePurchases(true): then a purchase reports a transaction, and later restores return it.
package com.badlogic.gdx.pay.android;

import android.util.Log;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class UnpaidStore implements PurchaseManager {

    private final String storeName;
    private final List<Transaction> owned = new ArrayList<>();
    private PurchaseObserver observer;
    private boolean approvePurchases;

    protected UnpaidStore(String storeName) {
        this.storeName = storeName;
    }

    /** For tests only: whether later purchases succeed instead of being cancelled. */
    public void approvePurchases(boolean approve) {
        approvePurchases = approve;
    }

    @Override
    public String storeName() {
        return storeName;
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        this.observer = observer;
        Log.i(storeName, "installed");
        observer.handleInstall();
    }

    @Override
    public boolean installed() {
        return observer != null;
    }

    @Override
    public void dispose() {
        observer = null;
    }

    @Override
    public Information getInformation(String identifier) {
        return Information.UNAVAILABLE;
    }

    @Override
    public void purchase(String identifier) {
        if (!approvePurchases) {
            Log.i(storeName, "purchase " + identifier + ": cancelled");
            if (observer != null) observer.handlePurchaseCanceled();
            return;
        }
        Transaction transaction = new Transaction();
        transaction.setIdentifier(identifier);
        transaction.setStoreName(storeName);
        transaction.setOrderId(storeName + "-" + (owned.size() + 1));
        transaction.setPurchaseTime(new Date());
        owned.add(transaction);
        Log.i(storeName, "purchase " + identifier + ": approved by the test");
        if (observer != null) observer.handlePurchase(transaction);
    }

    @Override
    public void purchaseRestore() {
        Log.i(storeName, "restore: " + owned.size() + " transaction(s)");
        if (observer != null) observer.handleRestore(owned.toArray(new Transaction[0]));
    }
}
