/*
 * Hosts a libGDX game in an Android fragment activity and sets up the services around it. onCreate
 * builds a LauncherState, which picks a purchase manager from the package name, makes the window
 * fullscreen, builds the dependency component, copies bundled assets, counts launches, lays out
 * the game container, adds a GameFragment and registers a notification-permission launcher. When
 * the fragment creates its game view it calls LauncherState.start, which dispatches an ads task,
 * schedules the delayed promotion, resolves a dynamic link from the launch intent and may ask for
 * notification permission. The activity callbacks share that LauncherState: they forward pause,
 * resume and destroy to the banner ad and post activity results to the event hub.
 */
package com.rensalix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ads.BannerHost;
import ads.BannerView;
import translation.Translator;
import app.analytics.AnalyticsLogger;
import assets.AssetManifest;
import callbacks.PermissionCallback;
import game.catalog.Database;
import concurrency.ThreadHolder;
import app.di.AntichessModule;
import app.di.AppComponent;
import dialogs.PromoDialog;
import hub.ActivityResultEvent;
import hub.EventHub;
import app.injection.ActivityModule;
import app.injection.AntichessComponent;
import injection.ComponentBase;
import injection.SettingsModule;
import limits.Limits;
import listeners.FailureListener;
import listeners.SuccessListener;
import looper.MainThread;
import app.menu.ThemeSettings;
import navigation.Direction;
import platform.AppContext;
import promo.PromoResolution;
import app.events.CodedEvent;
import app.events.EventDispatcher;
import app.events.Signal;
import app.events.StateEvent;
import task.dispatch.AdsDispatchTask;
import threading.Registry;
import threading.ThreadWrapper;
import timeout.TimeoutManager;
import wiring.DefaultModule;
import wiring.EmptyMarker;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.android.amazon.PurchaseManagerAndroidAmazon;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.badlogic.gdx.utils.SharedLibraryLoadRuntimeException;

import com.google.android.gms.instantapps.InstantApps;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Objects;

public class AndroidLauncher extends FragmentActivity implements AndroidFragmentApplication.Callbacks{



    /**
     * libGDX fragment callback; finishAffinity finishes this activity together with the activities
     * below it in the same task.
     */
    @Override
    public void exit() {

        finishAffinity();

    }

    /**
     * Null until onCreate assigns it, which is why most callbacks check it before use.
     */
    public LauncherState launcherState;


    /**
     * Each result is wrapped in an ActivityResultEvent and posted under the "onActivityResult"
     * key, so hub listeners receive it; a result that arrives while launcherState is still null is
     * dropped after the super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (launcherState == null)
            return;

        EventHub eventHub = launcherState.eventHub;
        eventHub.dispatcher.post("onActivityResult", new ActivityResultEvent(eventHub, requestCode, resultCode, data));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate; the constructor also calls setContentView and commits the
        // game fragment, so the layout exists once this returns.
        launcherState = new LauncherState(this);

    }

    /**
     * The banner ad is destroyed before super.onDestroy; lifecycleHandler is null in builds
     * without banners, so the BannerView cast runs only when a banner was provided.
     */
    @Override
    public void onDestroy(){

        if (null != launcherState && null != launcherState.lifecycleHandler) {

            ((BannerView) launcherState.lifecycleHandler).ad.destroy();

        }

        super.onDestroy();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Resolves a dynamic link from the new intent; any RuntimeException, including a
            // NullPointerException while launcherState is still null, is swallowed so the intent
            // cannot crash the activity.
            launcherState.handleIntent(intent);
        } catch (RuntimeException e) {
            e.getMessage();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, mirroring the resume order below.
        if (null != launcherState && null != launcherState.lifecycleHandler) {

            ((BannerView) launcherState.lifecycleHandler).ad.pause();

        }

        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();

        if (launcherState == null)
            return;

        if (null != launcherState.lifecycleHandler) {

            ((BannerView) launcherState.lifecycleHandler).ad.resume();

        }

        EventHub eventHub = launcherState.eventHub;

        try {
            // Purchases are restored on every resume; any Throwable from the component or billing
            // library is swallowed so a billing failure cannot stop the resume.
            PurchaseManager purchaseManager = ((AntichessComponent) launcherState.component).purchaseManager.get();
            purchaseManager.purchaseRestore();
        } catch (Throwable t) {
            t.getMessage();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (launcherState == null)
            return;

        EventHub eventHub = launcherState.eventHub;
        // Only checks that the component supplied a hub; requireNonNull throws
        // NullPointerException otherwise.
        Objects.requireNonNull(eventHub);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (launcherState == null)
            return;

        EventHub eventHub = launcherState.eventHub;
        Objects.requireNonNull(eventHub);
    }



    /**
     * Hosts the libGDX game view. It gets its LauncherState either from the constructor or, when
     * built with the no-argument constructor as the fragment manager does on recreation, from the
     * hosting AndroidLauncher in onAttach.
     */
    public static class GameFragment extends AndroidFragmentApplication {

        /**
         * Becomes true once a state is known; onCreateView returns no view while it is false.
         */
        public boolean attached = false;
        public LauncherState state;

        public GameFragment(){}
        public GameFragment(LauncherState state){
            this.state = state;
            this.attached = true;
        }

        @Override
        public void onAttach(Context context) {

            super.onAttach(context);

            // A state passed to the constructor takes precedence over the activity's.
            if (null != state)
                return;

            if (!(context instanceof AndroidLauncher))
                return;

            AndroidLauncher activity = (AndroidLauncher) context;

            state = activity.launcherState;
            if (state == null)
                return;

            attached = true;

        }

        @Override
        public android.view.View onCreateView(android.view.LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

            // Returning null leaves the fragment without a view, for example when attached to
            // another activity or before the activity had a state.
            if (state == null)
                return null;

            if (!attached)
                return null;

            AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

            // The game adapter comes from the component, so it shares its services with
            // LauncherState.
            ApplicationAdapter applicationAdapter =
                    ((AntichessComponent) state.component).applicationProvider.get();

            try {

                // start runs each time a view is created here, so a recreated view runs the
                // startup steps again.
                View view = this.initializeForView(applicationAdapter, config);
                LauncherState.start(state);
                return view;


            } catch (SharedLibraryLoadRuntimeException e) {
                // A native library load failure is rethrown with the device's ABIs in the message;
                // SUPPORTED_ABIS exists from API 21, and older devices report CPU_ABI and CPU_ABI2
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    throw new RuntimeException("SharedLibraryLoadRuntimeException, Supported ABIS: "+ Arrays.toString(Build.SUPPORTED_ABIS), e);
                } else {
                    throw new RuntimeException("SharedLibraryLoadRuntimeException ABI: "+ Build.CPU_ABI+" ABI2: "+ Build.CPU_ABI2, e);
                }
            }
        }
    }

    /** The delayed house-ad promotion as a task (WidgetDispatchTask kind 1 runs it guarded). */
    public static final class LauncherTask {
        public final LauncherState state;

        public LauncherTask(LauncherState state) {
            this.state = state;
        }

        public void execute() {
            state.showPromotion();
        }
    }

    /**
     * Per-activity state built once in onCreate. The constructor's order matters: the window
     * feature is requested before setContentView, the component is built before any field is read
     * from it, and the launch count is stored before getLaunchCount is used.
     */
    public static final class LauncherState {

        public final AndroidLauncher activity;
        public final PurchaseManager purchaseManager;
        public final ComponentBase component;
        /**
         * Which store build is running; it decides banners, promotion timing, dynamic links and
         * the permission request.
         */
        public final AppContext store;

        public final AnalyticsLogger analytics;
        public final EventHub eventHub;
        /**
         * Read once at construction; it blocks both the promo dialog and the ads refresh in
         * showPromotion.
         */
        public final boolean skipPromo;
        /**
         * Banner from the component, or null when the store has no banners; the activity callbacks
         * cast it to BannerView.
         */
        public final BannerHost lifecycleHandler;
        /**
         * True only when promo settings are enabled and the navigator reports that it is shown.
         */
        public final boolean promoEligible;
        public final RelativeLayout rootLayout;

        /**
         * Registered inside the constructor, that is during onCreate, because
         * registerForActivityResult must be called before the activity is started.
         */
        public final ActivityResultLauncher<String> permissionLauncher;

        public LauncherState(AndroidLauncher activity){
            this.activity = activity;

            String packageName = activity.getPackageName();

            // A package name containing "amazon" gets the gdx-pay Amazon purchase manager; any
            // other package name gets Google billing.
            if(packageName.contains("amazon")){
                this.purchaseManager = new PurchaseManagerAndroidAmazon(activity, 0);
            }else{
                this.purchaseManager = new PurchaseManagerGoogleBilling(activity);
            }

            // requestWindowFeature must come before setContentView, which runs at the end of this
            // constructor; the flags hide the status bar.
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

            // Replaces the process-wide thread holder with a wrapper around the main thread on
            // every construction.
            ThreadHolder.instance = new ThreadWrapper<>(MainThread.INSTANCE);

            // The activity and purchase manager reach the component through ActivityModule; every
            // field read below comes from this component.
            this.component = new AntichessComponent(
                    new ActivityModule(activity, purchaseManager),
                    new Direction(),
                    new TimeoutManager(),
                    new AppComponent(),
                    new SettingsModule(),
                    new EmptyMarker(),
                    new DefaultModule(),
                    new TimeoutManager(),
                    new AntichessModule(),
                    new Limits(14),
                    new TimeoutManager(),
                    new Direction(),
                    new Registry(),
                    new ThemeSettings(),
                    null);

            // Each provider is read once here, so later changes in the component are not seen by
            // these final fields.
            this.store = ((AntichessComponent) this.component).appContext.get();
            this.analytics = ((AntichessComponent) this.component).analyticsLogger.get();
            this.eventHub = ((AntichessComponent) this.component).eventHub.get();
            this.skipPromo = ((AntichessComponent) this.component).promoSettings.get().shouldSkipPromo();

            // Banners are only shown in the Google, Google Instant and Amazon builds
            boolean isAdsSupported = this.store == AppContext.GOOGLE
                    || this.store == AppContext.GOOGLE_INSTANT
                    || this.store == AppContext.AMAZON;

            this.lifecycleHandler = isAdsSupported ? ((AntichessComponent) this.component).bannerProvider.get() : null;

            AssetManifest assets = ((AntichessComponent) this.component).assetList.get();
            // Runs before the layout is built; copy failures are swallowed inside loadAssets.
            loadAssets(activity, assets);

            // Count app launches
            SharedPreferences prefs = this.activity.getSharedPreferences("launchCount", Context.MODE_PRIVATE);
            Preferences launchPrefs = new AndroidPreferences(prefs);
            // Read, increment, write: the first launch stores 1, the second 2, and so on; flush
            // persists it so getLaunchCount, which rereads the same file and key, sees the new
            // value.
            int launchCount = launchPrefs.getInteger("launchCount", 0);
            launchCount++;
            launchPrefs.putInteger("launchCount", launchCount);
            launchPrefs.flush();

            this.analytics.logEventWithValue("appCommon", "appLaunched", launchCount);

            // The instant-app check is guarded so a failure there cannot stop construction.
            try {
                if (InstantApps.isInstantApp(activity)) {
                    this.analytics.logEventWithValue("appCommon", "instantAppLaunched", launchCount);
                }
            } catch (RuntimeException e) {
                e.getMessage();
            }

            boolean isAdsDisplayed = ((AntichessComponent) this.component).getNavigator().isShown();
            this.promoEligible = ((AntichessComponent) this.component).promoSettings.get().isEnabled() && isAdsDisplayed;
            // True for the instant build, when the navigator is shown, or on the first launch,
            // since the count was already incremented to 1 above.
            if (this.store == AppContext.GOOGLE_INSTANT || isAdsDisplayed || getLaunchCount() <= 1) {
                p8.p_2 firebaseComponent = FirebaseApp.getInstance().get(p8.p_2.class);
                Objects.requireNonNull(firebaseComponent);
                firebaseComponent.d = true;
            }

            // The root fills the screen and holds only the game container.
            rootLayout = new RelativeLayout(activity);
            RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootLayout.setLayoutParams(rootLayoutParams);

            FrameLayout gameContainer = new FrameLayout(this.activity);
            RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // The generated id lets the fragment transaction find the container; commit is
            // asynchronous, so the container is inside the content view by the time the fragment
            // is added.
            int containerId = View.generateViewId();
            gameContainer.setId(containerId);
            gameContainer.setLayoutParams(containerLayoutParams);

            // Passing this state makes onAttach keep it instead of reading it from the activity.
            final GameFragment game = new GameFragment(this);

            FragmentManager fragments = this.activity.getSupportFragmentManager();

            FragmentTransaction transaction = fragments.beginTransaction();
            transaction.add(containerId, game, null);
            transaction.commit();

            // These become the game container's params: aligned to the top, and with a banner
            // placed above the banner's views with a 30 px bottom margin, otherwise stretched to
            // the bottom edge.
            RelativeLayout.LayoutParams bannerViewParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

            bannerViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            bannerViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            if(null != this.lifecycleHandler){
                bannerViewParams.addRule(RelativeLayout.ABOVE, ((BannerView)this.lifecycleHandler).ad.getId());
                bannerViewParams.addRule(RelativeLayout.ABOVE, ((BannerView)this.lifecycleHandler).footer.getId());
                bannerViewParams.setMargins(0, 0, 0, 30);
            }else{
                bannerViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                bannerViewParams.setMargins(0, 0, 0, 0);
            }


            // Replaces the full-size params set on the container earlier.
            gameContainer.setLayoutParams(bannerViewParams);
            rootLayout.addView(gameContainer);
            activity.setContentView(rootLayout);

            // Black shows behind the game container wherever it leaves space.
            activity.getWindow().getDecorView().setBackgroundColor(Color.BLACK);

            // The callback receives whether POST_NOTIFICATIONS was granted.
            ActivityResultContract<String, Boolean> contract = new ActivityResultContracts.RequestPermission();
            ActivityResultCallback<Boolean> callback = new PermissionCallback(this, 6);
            permissionLauncher = activity.registerForActivityResult(contract, callback);
        }

        /**
         * Called from GameFragment.onCreateView once the game view exists. It dispatches the ads
         * task on the component's executor, schedules the promotion three seconds later except in
         * the instant build, and outside Amazon builds handles the launch intent's dynamic link
         * and the notification permission.
         */
        public static void start(LauncherState state){

            EventDispatcher<Signal> eventDispatcher = ((AntichessComponent) state.component).signals.get();
            ((AntichessComponent) state.component).executor.get().execute(new AdsDispatchTask(state, eventDispatcher, 2));

            if(state.store != AppContext.GOOGLE_INSTANT){
                // Handler() binds to the calling thread's looper; onCreateView runs on the main
                // thread, so showPromotion runs there after 3000 ms.
                new Handler().postDelayed(() -> state.showPromotion(), 3000);
            }



            // Amazon builds skip both dynamic-link handling and the notification permission
            // request.
            if (state.store != AppContext.AMAZON) {

                state.handleIntent(state.activity.getIntent());

                // POST_NOTIFICATIONS is a runtime permission from API 33; it is asked for only
                // from the second launch on and only while not granted, and the request is
                // launched whether or not a rationale should be shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    if (state.getLaunchCount() >= 2)
                    {
                        boolean permissionStatus = ContextCompat.checkSelfPermission(state.activity,
                                android.Manifest.permission.POST_NOTIFICATIONS) == android.content.pm.PackageManager.PERMISSION_GRANTED;

                        if (!permissionStatus)
                        {
                            if (state.activity.shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS))
                            {
                                state.permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS, null);
                            }
                            else
                            {
                                state.permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS, null);
                            }
                        }
                    }
                }
            }
        }

        // Copies the listed bundled assets to internal storage
        private void loadAssets(AndroidLauncher activity, AssetManifest assetList) {

            AssetManager assetManager = activity.getAssets();

            try {
                // Each listed file overwrites any copy already in internal storage and is copied
                // in 1 KB chunks. The first exception stops the loop, so files copied before it
                // stay and later ones are skipped.
                // Both streams are closed when a file is done, also when its copy fails.
                for (String fileName : assetList.files) {
                    try (InputStream inputStream = assetManager.open(fileName)) {

                        Log.d("Asset", "Save asset " + fileName + " to internal storage");

                        try (FileOutputStream outputStream = activity.openFileOutput(fileName, Context.MODE_PRIVATE)) {

                            final int CHUNK_SIZE = 1024;

                            byte[] buffer = new byte[CHUNK_SIZE];

                            int read = inputStream.read(buffer);

                            while(read != -1){
                                outputStream.write(buffer, 0, read);

                                read = inputStream.read(buffer);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        /**
         * Rereads the stored count on every call and returns 0 when nothing was stored yet.
         */
        public final int getLaunchCount() {
            return new AndroidPreferences(activity.getSharedPreferences("launchCount", Context.MODE_PRIVATE)).getInteger("launchCount", 0);
        }

        /**
         * Resolution is asynchronous: the failure listener is tied to the activity's lifecycle,
         * while the success listener receives this state and the intent.
         */
        public void handleIntent(Intent intent) {

            FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();

            dynamicLinks
                    .getDynamicLink(intent)
                    .addOnFailureListener(activity, new FailureListener(this, 7))
                    .addOnSuccessListener(new SuccessListener(this, intent, 8));
        }

        /**
         * Chooses between the house-ad dialog and an ads refresh. Nothing happens before the
         * second launch. A promo that resolves and whose icon loads may show the dialog; otherwise
         * the ads path runs when allowed, and a scheduler event reports which outcome occurred.
         */
        public final void showPromotion() {

            boolean promoIsShown = false;

            int numberOfLaunches = this.getLaunchCount();

            if (numberOfLaunches <= 1) {
                return;
            }

            // The promo is always resolved for AppContext.GOOGLE, whatever store this build is.
            PromoResolution resolved = ((AntichessComponent) this.component).promoResolver.get().resolve(((AntichessComponent) this.component).promoRegistry.get(), AppContext.GOOGLE);

            Database database = ((AntichessComponent) this.component).catalog.get();
            Translator translator = ((AntichessComponent) this.component).translator.get();
            // The paid variant, either a paid catalog or an available translator, never shows the
            // dialog and never refreshes ads.
            boolean isPaidVariant =
                    (database == Database.PAID) || translator.isAvailable();


            if (resolved.available) {

                Drawable icon = loadDrawableAsset(activity, resolved.info.assetPath);

                // A missing or undecodable icon makes loadDrawableAsset return null, which skips
                // the dialog and falls through to the ads path.
                if (icon != null) {
                    // Build the promo dialog:
                    PromoDialog.Storage storage = ((AntichessComponent) this.component).storageProvider.get();

                    String title, btnLabel, moduleId;
                    title = resolved.info.title;

                    // The button label follows the resolved locale's language code; "in" is the
                    // code Java's Locale uses for Indonesian, and any unlisted language gets
                    // "Install".
                    switch (resolved.locale.getLanguage())
                    {
                        case "cs":
                            btnLabel = "Stažení";
                            break;
                        case "de":
                            btnLabel = "Installieren";
                            break;
                        case "es":
                        case "pt":
                            btnLabel = "Instalar";
                            break;
                        case "fr":
                            btnLabel = "Installer";
                            break;
                        case "hu":
                            btnLabel = "Letöltés";
                            break;
                        case "in":
                            btnLabel = "Instal";
                            break;
                        case "it":
                            btnLabel = "Installa";
                            break;
                        case "ja":
                            btnLabel = "インストール";
                            break;
                        case "ko":
                            btnLabel = "설치";
                            break;
                        case "nl":
                            btnLabel = "Installeren";
                            break;
                        case "ru":
                            btnLabel = "Установить";
                            break;
                        case "sk":
                            btnLabel = "Stiahnuť";
                            break;
                        case "th":
                            btnLabel = "ติดตั้งแล้ว";
                            break;
                        case "tr":
                            btnLabel = "Yükle";
                            break;
                        case "vi":
                            btnLabel = "Tải miễn phí";
                            break;
                        case "zh":
                            btnLabel = "安装";
                            break;
                        default:
                            btnLabel = "Install";
                    }

                    moduleId = resolved.info.link;

                    PromoDialog.Config config = new PromoDialog.Config(storage, activity, title, btnLabel, PromoResolution.formatLabel(resolved.locale), moduleId);

                    config.sessionThreshold = 7;
                    config.icon = icon;

                    PromoDialog dialog = new PromoDialog(this.activity, config);

                    if (!skipPromo)
                        if (!this.activity.isFinishing())
                            if (!isPaidVariant) {
                                // Show the dialog once every sessionThreshold sessions unless the promoted app is installed
                                int threshold = dialog.sessionThreshold;
                                boolean showDialog;
                                // Counter trace for a threshold of 7, kept in "AppPromotionDialog"
                                // and starting at 1: counts 1 to 6 are incremented without
                                // showing, a count of 7 shows the dialog and resets to 1, and a
                                // count above 7 resets to 2. A threshold of 1 shows every time
                                // without touching preferences, and an installed app leaves the
                                // counter unchanged.
                                if (threshold != 1) {
                                    dialog.preferences = dialog.context.getSharedPreferences("AppPromotionDialog", Context.MODE_PRIVATE);
                                    PromoDialog.Config dialogConfig = dialog.config;
                                    if (!dialogConfig.storage.installChecker.isInstalled(dialogConfig.moduleId, null)) {
                                        int sessionCount = dialog.preferences.getInt("session_count", 1);
                                        if (sessionCount == threshold) {
                                            SharedPreferences.Editor editor = dialog.preferences.edit();
                                            editor.putInt("session_count", 1);
                                            // commit writes synchronously, so the reset is stored
                                            // before the dialog appears.
                                            editor.commit();
                                            showDialog = true;
                                        } else {
                                            if (sessionCount < threshold) {
                                                SharedPreferences.Editor editor = dialog.preferences.edit();
                                                editor.putInt("session_count", sessionCount + 1);
                                                editor.commit();
                                            } else {
                                                SharedPreferences.Editor editor = dialog.preferences.edit();
                                                editor.putInt("session_count", 2);
                                                editor.commit();
                                            }
                                            showDialog = false;
                                        }
                                    } else {
                                        showDialog = false;
                                    }
                                } else {
                                    showDialog = true;
                                }

                                if (showDialog) {
                                    dialog.show();
                                    promoIsShown = true;
                                }
                            }
                }
            }

            // The ads refresh needs the dialog not shown, promo not skipped, the activity not
            // finishing, a free variant and the navigator not shown; a shown dialog instead
            // dispatches a StateEvent.
            if (!promoIsShown) {
                boolean isVisible = ((AntichessComponent) this.component).getNavigator().isShown();
                if (!this.skipPromo)
                    if (!this.activity.isFinishing())
                        if (!isPaidVariant)
                            if (!isVisible) {

                                ((AntichessComponent) this.component).adsController.get().refresh();
                                ((AntichessComponent) this.component).getScheduler().dispatchAsync(new CodedEvent(3));

                            }
            }
            else{

                ((AntichessComponent) this.component).getScheduler().dispatchAsync(new StateEvent(3));
            }
        }

        /**
         * Returns null on any failure, such as a missing asset or a failed decode; the stream is
         * closed in finally and close errors are ignored.
         */
        private Drawable loadDrawableAsset(final Context context, final String assetFileName) {

            InputStream in = null;
            Drawable drawable;
            try {
                final Resources resources = context.getResources();
                final AssetManager assetManager = resources.getAssets();
                in = assetManager.open(assetFileName);
                drawable = Drawable.createFromResourceStream(resources, new TypedValue(), in, null);
            } catch (Exception ex) {
                drawable = null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.getMessage();
                    }
                }
            }
            return drawable;
        }
    }
}
