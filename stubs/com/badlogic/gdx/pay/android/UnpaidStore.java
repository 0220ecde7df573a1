// Stand-in base for gdx-pay's Android store back-ends (PurchaseManagerGoogleBilling and
// PurchaseManagerAndroidAmazon are not served here), which has no store behind it: it answers
// unpaid. A purchase is cancelled and a restore restores nothing, unless a test has called
// approvePurchases(true): then a purchase reports a transaction, and later restores return it.
// What it sold is kept for the device (in its shared preferences), as a store keeps it, so the
// restore of a later launch returns it too. A restore asked of the installed store is answered
// later on the main thread, as a store's answer comes back from its service.
package com.badlogic.gdx.pay.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public abstract class UnpaidStore implements PurchaseManager {

    private final String storeName;
    private final SharedPreferences sold;
    private PurchaseObserver observer;
    private boolean approvePurchases;

    protected UnpaidStore(String storeName, Context context) {
        this.storeName = storeName;
        this.sold = context.getSharedPreferences("UnpaidStore", Context.MODE_PRIVATE);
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
        // Reports installation at once in this stub, while the real back-ends report it only after
        // connecting to the store's billing service.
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
        // Every product reads as unavailable here, unlike the real back-ends, which return the
        // price and description fetched from the store.
        return Information.UNAVAILABLE;
    }

    @Override
    public void purchase(String identifier) {
        // No store purchase screen is shown here: the outcome rests only on approvePurchases,
        // where the real back-ends open the store's purchase flow.
        if (!approvePurchases) {
            Log.i(storeName, "purchase " + identifier + ": cancelled");
            if (observer != null) observer.handlePurchaseCanceled();
            return;
        }
        Set<String> identifiers = new TreeSet<>(sold.getStringSet(storeName, new TreeSet<>()));
        identifiers.add(identifier);
        sold.edit().putStringSet(storeName, identifiers).commit();
        Transaction transaction = transaction(identifier);
        transaction.setPurchaseTime(new Date());
        Log.i(storeName, "purchase " + identifier + ": approved by the test");
        if (observer != null) observer.handlePurchase(transaction);
    }

    @Override
    public void purchaseRestore() {
        List<Transaction> owned = new ArrayList<>();
        for (String identifier : sold.getStringSet(storeName, new TreeSet<>())) {
            owned.add(transaction(identifier));
        }
        Log.i(storeName, "restore: " + owned.size() + " transaction(s)");
        PurchaseObserver asking = observer;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (asking != null) asking.handleRestore(owned.toArray(new Transaction[0]));
        });
    }

    private Transaction transaction(String identifier) {
        Transaction transaction = new Transaction();
        transaction.setIdentifier(identifier);
        transaction.setStoreName(storeName);
        transaction.setOrderId(storeName + "-" + identifier);
        return transaction;
    }
}
