package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.Window;

import ads.SendRequest;

import adclient.AdEventListener;
import adclient.ErrorLogger;

import callbacks.ResultCallback;

import collection.LookupMap;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import common.ApiClient;
import common.Validator;

import completion.TaskCompletion;

import consent.ConsentActivityCallbacks;
import consent.ConsentFormImpl;
import consent.FormError;
import consent.ThreadChecker;

import contents.ContentsHandle;

import forms.ConsentFormHost;
import forms.Listener;

import games.GamesClient;
import games.SnapshotCallback;
import games.SnapshotsService;

import messaging.MessengerCompat;
import messaging.ServiceCallHandler;

import playtasks.ReviewTask;

import providers.ValueSupplier;

import review.RequestReviewRunnable;
import review.ResultReceiver;
import review.ReviewManager;
import review.ReviewRequest;

import rpc.ResponseContinuation;

import runtime.ExecutionContext;

import sessions.ColorUtils;
import sessions.ContextProvider;
import sessions.ResultListener;
import sessions.SessionBinder;
import sessions.SessionState;
import sessions.SessionStore;
import sessions.SessionTask;

import shared.BooleanConverter;
import shared.BundleKeys;
import shared.ConverterGroup;
import shared.DefaultConverter;
import shared.ListConverter;
import shared.NumberConverter;
import shared.Preconditions;
import shared.ServiceRegistrar;
import shared.StringConverter;
import shared.TypedEntry;
import shared.ValueDecoder;
import shared.ValueNode;

import tasks.CompletionSource;
import tasks.TaskResult;
import tasks.TaskSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One class serves several unrelated roles. The constructor sets `kind` together with the pair
 * `first`/`second`, and each method casts that pair to the types its role expects. Calling a
 * method that belongs to another role fails with ClassCastException.
 */
public class MessengerIpcClient implements TaskSource, ResultCallback, Listener, RemoteCall, ValueSupplier, ResultListener {
    // Selects which of the bundled behaviours this instance performs.
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public Object getResult() {
        // Only kind 10 builds a SessionTask. Every other kind takes the session-change check
        // below.
        switch (kind) {
            case 10:
                return new SessionTask(((ContextProvider) this.first).getResult(), (SessionBinder) ((ValueSupplier) second).getResult());
            default:
                SessionStore sessionStore2 = (SessionStore) this.first;
                Bundle bundle2 = (Bundle) second;
                Objects.requireNonNull(sessionStore2);
                // getInt returns 0 when the key is absent, so a bundle without "session_id" is
                // treated like an unknown session.
                int sessionId = bundle2.getInt("session_id");
                // Unknown sessions are always reported as changed.
                if (sessionId == 0 || !sessionStore2.sessions.containsKey(sessionId)) {
                    return Boolean.TRUE;
                }
                SessionState sessionState = sessionStore2.sessions.get(sessionId);
                // A session whose stored status is 6 is never reported as changed. Otherwise the
                // incoming status, read under a key qualified by SessionStore.qualifier, counts as
                // a change when it is not an allowed transition from the stored one.
                return Boolean.valueOf(sessionState.info.status != 6 && !ColorUtils.isAllowedTransition(sessionState.info.status, bundle2.getInt(BundleKeys.format("status", SessionStore.qualifier(bundle2)))));
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        Snapshot snapshot = (Snapshot) this.first;
        SnapshotMetadataChange snapshotMetadataChange = (SnapshotMetadataChange) this.second;
        ApiClient gamesClient = (GamesClient) obj;
        CompletionSource completionSource = (CompletionSource) obj2;
        SnapshotContents snapshotContents = snapshot.getSnapshotContents();
        Validator.checkState(!snapshotContents.isClosed(), "Snapshot already closed");
        BitmapTeleporter teleporter = snapshotMetadataChange.zza();
        // With no teleporter there is nothing to redirect. When one is present, it gets the
        // client's cache directory before the commit.
        if (teleporter != null) {
            teleporter.setTempDir(gamesClient.context.getCacheDir());
        }
        ContentsHandle contents = snapshotContents.zza();
        snapshotContents.zzb();
        try {
            ((SnapshotsService) gamesClient.getService()).commitSnapshot(new SnapshotCallback(completionSource), snapshot.getMetadata().getSnapshotId(), (SnapshotMetadataChangeEntity) snapshotMetadataChange, contents);
        } catch (SecurityException e) {
            ColorUtils.reportSecurityException(completionSource, e);
        }
    }

    @Override
    public void onFormLoaded(final ConsentFormHost consentFormHost) {
        final Activity activity = (Activity) this.first;
        final ConsentFormHost.ErrorCallback errorCallback = (ConsentFormHost.ErrorCallback) this.second;
        final ConsentFormImpl consentForm = (ConsentFormImpl) consentFormHost;
        Objects.requireNonNull(consentForm);
        ThreadChecker.checkMainThread();
        // compareAndSet makes showing single-use. A second call, or a call while privacy options
        // are still loading, reports error code 3 and leaves the dialog untouched.
        if (!consentForm.shown.compareAndSet(false, true)) {
            final String str = true != consentForm.privacyOptionsLoading ? "ConsentForm#show can only be invoked once." : "Privacy options form is being loading. Please try again later.";
            errorCallback.onError(new FormError(3, str).toPublicError());
            return;
        }
        // The lifecycle callbacks and the activity are recorded before the dialog is built.
        final ConsentActivityCallbacks consentActivityCallbacks = new ConsentActivityCallbacks(consentForm, activity);
        consentForm.application.registerActivityLifecycleCallbacks(consentActivityCallbacks);
        consentForm.lifecycleCallbacks.set(consentActivityCallbacks);
        consentForm.activityHolder.activity = activity;
        final Dialog dialog = new Dialog(activity, 16973840);
        dialog.setContentView(consentForm.formView);
        dialog.setCancelable(false);
        final Window window = dialog.getWindow();
        if (window == null) {
            errorCallback.onError(new FormError(3, "Activity with null windows is passed in.").toPublicError());
            return;
        }
        // MATCH_PARENT (-1) in both directions makes the form fill the window. Colour 0 gives a
        // fully transparent background.
        window.setLayout(-1, -1);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(16777216, 16777216);
        // The dismiss listener is set before show() so that it is already in place once the dialog
        // is visible.
        consentForm.dismissListener.set(errorCallback);
        dialog.show();
        consentForm.dialog = dialog;
        consentForm.formView.sendEvent("UMP_messagePresented", "");
    }

    @Override
    public void sendRequest(SendRequest sendRequest) {
        // A RemoteException is only logged; the event is dropped and the caller is not told.
        try {
            ((AdEventListener) this.first).onEvent(sendRequest.toParcelable());
        } catch (RemoteException e) {
            ErrorLogger.log("", e);
        }
    }

    /**
     * true selects `second`, false selects `first`. Both must be Maps, as the default branch of
     * the int constructor creates.
     */
    public Map selectClient(boolean isPrimary) {
        return (Map) (isPrimary ? second : first);
    }

    public ReviewTask launchConfirmation(Activity activity, ReviewRequest reviewRequest) {
        // The returned task completes only when the ResultReceiver fires. That receiver posts
        // through the Handler in `second`, which the ReviewManager constructor creates on the main
        // looper.
        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", reviewRequest.getConfirmationIntent());
        TaskCompletion taskCompletion = new TaskCompletion(15);
        intent.putExtra("result_receiver", new ResultReceiver((Handler) second, taskCompletion));
        activity.startActivity(intent);
        return (ReviewTask) taskCompletion.task;
    }

    public ReviewTask requestReview() {
        // The request runs on reviewManager.service, and the task is returned immediately without
        // waiting for it.
        ReviewManager reviewManager = (ReviewManager) this.first;
        ReviewManager.logger.log(4, "requestInAppReview (%s)", new Object[]{reviewManager.packageName});
        TaskCompletion taskCompletion = new TaskCompletion(15);
        reviewManager.service.submit(new RequestReviewRunnable(reviewManager, taskCompletion, taskCompletion));
        return (ReviewTask) taskCompletion.task;
    }

    /**
     * Only a ValueNode is resolved; any other decoder is returned unchanged. A name found in the
     * map in `first` uses that group, and any other name falls back to the DefaultConverter in
     * `second`.
     */
    public ValueDecoder resolveValue(ExecutionContext executionContext, ValueDecoder valueDecoder) {
        Preconditions.checkNotNull(executionContext);
        if (valueDecoder instanceof ValueNode) {
            ValueNode valueNode = (ValueNode) valueDecoder;
            ArrayList arrayList = valueNode.arguments;
            String str = valueNode.name;
            if (((Map) first).containsKey(str)) {
                return ((ConverterGroup) ((Map) first).get(str)).evaluate(str, executionContext, arrayList);
            }
            return ((DefaultConverter) second).evaluate(str, executionContext, arrayList);
        }
        return valueDecoder;
    }

    /**
     * Each entry is keyed by its code as a decimal string; for example, code 7 becomes "7". A
     * later group overwrites an earlier one that shares a code.
     */
    public void registerDecoders(ConverterGroup converterGroup) {
        for (TypedEntry typedEntry : (List<TypedEntry>) converterGroup.entries) {
            ((Map) first).put(Integer.valueOf(typedEntry.code).toString(), converterGroup);
        }
    }

    @Override
    public Object then(TaskResult taskResult) {
        ServiceCallHandler serviceCallHandler = (ServiceCallHandler) this.first;
        Bundle bundle = (Bundle) this.second;
        // Throws NullPointerException at once if `first` is null.
        serviceCallHandler.getClass();
        // A successful result carrying "google.messenger" triggers a resend of the bundle. The
        // continuation runs on the completing thread via Runnable::run. Any other result, failures
        // included, is returned as is.
        if (taskResult.isSuccessful()) {
            Bundle bundle2 = (Bundle) taskResult.getResult();
            if (bundle2 != null && bundle2.containsKey("google.messenger")) {
                return serviceCallHandler.send(bundle).onSuccessTask(Runnable::run, ResponseContinuation.INSTANCE);
            }
        }
        return taskResult;
    }

    public MessengerIpcClient(AppMeasurementDynamiteService appMeasurementDynamiteService, ServiceRegistrar serviceRegistrar) {
        this.kind = 9;
        second = appMeasurementDynamiteService;
        this.first = serviceRegistrar;
    }

    public MessengerIpcClient(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Exactly one of `first` (Messenger) or `second` (MessengerCompat) is set, depending on the
     * binder's descriptor. Any other descriptor is logged and rejected with RemoteException.
     */
    public MessengerIpcClient(IBinder iBinder) throws RemoteException {
        this.kind = 2;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.first = new Messenger(iBinder);
            this.second = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            this.second = new MessengerCompat(iBinder);
            this.first = null;
        } else {
            String valueOf = String.valueOf(interfaceDescriptor);
            Log.w("MessengerIpcClient", valueOf.length() != 0 ? "Invalid interface descriptor: ".concat(valueOf) : new String("Invalid interface descriptor: "));
            throw new RemoteException();
        }
    }

    public MessengerIpcClient(ReviewManager reviewManager) {
        this.kind = 12;
        // Main-looper handler, so that review results are delivered on the main thread.
        this.second = new Handler(Looper.getMainLooper());
        this.first = reviewManager;
    }

    /**
     * The marker argument is never read; it only separates this overload. Kind 1 holds a single
     * pooled key with a lookup map, kind 8 a converter registry, kind 13 two counters, and every
     * other kind two maps.
     */
    public MessengerIpcClient(int i, android.support.v4.media.a_2 marker) {
        this.kind = i;
        switch (i) {
            case 1:
                this.first = new AtomicReference<>();
                this.second = new LookupMap<>();
                return;
            case 8:
                this.first = new HashMap<>();
                this.second = new DefaultConverter(1);
                // Registration order matters, because a later group replaces an earlier one for
                // any code they share.
                registerDecoders(new NumberConverter());
                registerDecoders(new ListConverter(0));
                registerDecoders(new DefaultConverter(0));
                registerDecoders(new ListConverter(1));
                registerDecoders(new StringConverter());
                registerDecoders(new ListConverter(2));
                registerDecoders(new BooleanConverter());
                return;
            case 13:
                this.first = new AtomicInteger();
                this.second = new AtomicInteger();
                return;
            default:
                this.first = new HashMap<>();
                this.second = new HashMap<>();
                return;
        }
    }
}
