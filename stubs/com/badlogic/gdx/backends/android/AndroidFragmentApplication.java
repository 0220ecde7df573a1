// Stand-in for libGDX's Android fragment back-end, AndroidFragmentApplication
// (the Android back-end is served only as an AAR, and its GL surface cannot run without EGL). The
// game's ApplicationListener runs on libGDX's served headless back-end with a GL20 that draws
// nothing, an Input that keeps the game's InputProcessor and vibrates through Android's Vibrator,
// sounds that only log their plays (tag "Sound"), internal files read from the Android assets,
// preferences over SharedPreferences, URIs opened as ACTION_VIEW intents and the system clipboard.
// Frames run on the main looper, one every FRAME_MILLIS of its clock (create and resize before the
// first), so a Robolectric test or runner drives the game by advancing the main looper, e.g.
// shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); Gdx.app.postRunnable runs on the next
// frame. Nothing is drawn: what the game shows is read from its scene2d actors.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.utils.Clipboard;
import android.content.ClipData;
import android.content.ClipboardManager;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessNet;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public class AndroidFragmentApplication extends Fragment {

    /** Implemented by the host activity: exit() is called, on the main thread, after Gdx.app.exit(). */
    public interface Callbacks {
        void exit();
    }

    /** Time between two frames on the main looper's clock. */
    public static final long FRAME_MILLIS = 16;

    /** Does nothing, and answers every query with success: 1 in each IntBuffer, 1, true, 0f or "". */
    static final GL20 GL = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
            (proxy, method, args) -> {
                if (args != null) {
                    for (Object arg : args) {
                        if (arg instanceof IntBuffer) {
                            IntBuffer buffer = (IntBuffer) arg;
                            for (int i = buffer.position(); i < buffer.limit(); i++) {
                                buffer.put(i, 1);
                            }
                        }
                    }
                }
                Class<?> type = method.getReturnType();
                return type == int.class ? (Object) 1 : type == boolean.class ? (Object) true
                        : type == float.class ? (Object) 0f : type == String.class ? "" : null;
            });

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::frame;
    private Callbacks callbacks;
    private Host app;
    private boolean created;
    private boolean running;
    private int width;
    private int height;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without Callbacks on the activity, attaching still succeeds here and Gdx.app.exit() then
        // does nothing; libGDX's fragment throws a RuntimeException in onAttach unless the
        // activity or a parent or target fragment implements Callbacks.
        if (context instanceof Callbacks) {
            callbacks = (Callbacks) context;
        }
    }

    /**
     * config is never read here; libGDX's fragment applies its settings to the surface, sensors
     * and window.
     */
    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        View view = new View(getActivity());
        app = new Host(listener, this, view);
        running = true;
        handler.post(frame);
        return view;
    }

    private void frame() {
        if (!running) {
            return;
        }
        ApplicationListener listener = app.getApplicationListener();
        if (!created) {
            listener.create();
            created = true;
        }
        app.frameGraphics.tick();
        if (app.frameGraphics.getWidth() != width || app.frameGraphics.getHeight() != height) {
            width = app.frameGraphics.getWidth();
            height = app.frameGraphics.getHeight();
            listener.resize(width, height);
        }
        app.executeRunnables();
        listener.render();
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (app != null && !running) {
            running = true;
            if (created) {
                // resume() runs inside onResume here; libGDX's Android back-end calls it on the
                // render thread in the first frame after resuming.
                app.getApplicationListener().resume();
            }
            handler.post(frame);
        }
    }

    @Override
    public void onPause() {
        if (running) {
            running = false;
            handler.removeCallbacks(frame);
            if (created) {
                app.getApplicationListener().pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        running = false;
        handler.removeCallbacks(frame);
        // dispose() waits for onDestroy here; libGDX's fragment disposes during onPause when the
        // fragment is being removed or its activity is finishing.
        if (created) {
            created = false;
            app.getApplicationListener().dispose();
        }
        super.onDestroy();
    }

    /** The headless application, without its loop thread: the fragment runs its frames. */
    private static final class Host extends HeadlessApplication {
        final AndroidFragmentApplication fragment;
        final Activity activity;
        final FrameGraphics frameGraphics;
        final KeptInput keptInput;
        final LoggedAudio loggedAudio = new LoggedAudio();
        final AssetFiles assetFiles;
        final ViewNet viewNet;

        /**
         * Gdx.app.log and error print through the headless logger to standard output and standard
         * error here, not to the Android log as in libGDX's Android back-end.
         */
        Host(ApplicationListener listener, AndroidFragmentApplication fragment, View view) {
            super(listener, new HeadlessApplicationConfiguration());
            this.fragment = fragment;
            this.activity = fragment.getActivity();
            this.frameGraphics = new FrameGraphics(view, activity.getResources().getDisplayMetrics());
            this.keptInput = new KeptInput(activity.getSystemService(Vibrator.class));
            this.assetFiles = new AssetFiles(activity.getAssets(), activity.getFilesDir());
            this.viewNet = new ViewNet(activity);
            Gdx.graphics = frameGraphics;
            Gdx.input = keptInput;
            Gdx.audio = loggedAudio;
            Gdx.files = assetFiles;
            Gdx.net = viewNet;
            Gdx.gl = GL;
            Gdx.gl20 = GL;
        }

        @Override
        public Clipboard getClipboard() {
            return new SystemClipboard(activity.getSystemService(ClipboardManager.class));
        }

        @Override
        protected void mainLoop() {
            // The headless loop thread ends at once; the fragment calls create, resize and render.
        }

        @Override
        public Graphics getGraphics() {
            return frameGraphics;
        }

        @Override
        public Input getInput() {
            return keptInput;
        }

        @Override
        public Audio getAudio() {
            return loggedAudio;
        }

        @Override
        public Files getFiles() {
            return assetFiles;
        }

        @Override
        public Net getNet() {
            return viewNet;
        }

        @Override
        public ApplicationType getType() {
            return ApplicationType.Android;
        }

        @Override
        public int getVersion() {
            return Build.VERSION.SDK_INT;
        }

        @Override
        public Preferences getPreferences(String name) {
            return new AndroidPreferences(activity.getSharedPreferences(name, Context.MODE_PRIVATE));
        }

        @Override
        public void exit() {
            fragment.handler.post(() -> {
                if (fragment.callbacks != null) {
                    fragment.callbacks.exit();
                }
            });
        }
    }

    /** Sizes from the game's view (the display until it is laid out); time from the main looper's clock. */
    private static final class FrameGraphics extends MockGraphics {
        final View view;
        final DisplayMetrics metrics;
        long lastMillis = -1;
        long frameId;
        float deltaTime;

        FrameGraphics(View view, DisplayMetrics metrics) {
            this.view = view;
            this.metrics = metrics;
        }

        void tick() {
            long now = SystemClock.uptimeMillis();
            // lastMillis is kept across a pause here, so after a 2000 ms pause the first frame
            // gets a deltaTime of 2.0f or more; libGDX on Android gives 0 on the first frame after
            // resuming.
            deltaTime = lastMillis < 0 ? 0f : (now - lastMillis) / 1000f;
            lastMillis = now;
            frameId++;
        }

        @Override
        public float getDeltaTime() {
            return deltaTime;
        }

        @Override
        public long getFrameId() {
            return frameId;
        }

        @Override
        public int getWidth() {
            return view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        }

        @Override
        public int getHeight() {
            return view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        }

        @Override
        public int getBackBufferWidth() {
            return getWidth();
        }

        @Override
        public int getBackBufferHeight() {
            return getHeight();
        }

        @Override
        public float getDensity() {
            return metrics.density;
        }

        @Override
        public GL20 getGL20() {
            return GL;
        }
    }

    /** Keeps the InputProcessor that the game sets; vibrates through Android's Vibrator. */
    private static final class KeptInput extends MockInput {
        final Vibrator vibrator;
        private InputProcessor processor;

        KeptInput(Vibrator vibrator) {
            this.vibrator = vibrator;
        }

        @Override
        public void vibrate(int milliseconds) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        }

        @Override
        public void setInputProcessor(InputProcessor processor) {
            this.processor = processor;
        }

        @Override
        public InputProcessor getInputProcessor() {
            return processor;
        }
    }

    /** Sounds play nothing; each play is written to the Android log with the sound's file name. */
    private static final class LoggedAudio extends MockAudio {
        @Override
        public Sound newSound(FileHandle file) {
            String name = file.path();
            return new MockSound() {
                @Override
                public long play() {
                    return play(1f, 1f, 0f);
                }

                @Override
                public long play(float volume) {
                    return play(volume, 1f, 0f);
                }

                @Override
                public long play(float volume, float pitch, float pan) {
                    Log.i("Sound", "play " + name);
                    // Every play gives id 1 here, so ids cannot tell plays apart; libGDX on
                    // Android returns each play's own stream id, or -1 when it fails.
                    return 1;
                }
            };
        }
    }

    /** Internal files are the Android assets, local files the app's files directory. */
    private static final class AssetFiles implements Files {
        final AssetManager assets;
        final File filesDir;
        final HeadlessFiles others = new HeadlessFiles();

        AssetFiles(AssetManager assets, File filesDir) {
            this.assets = assets;
            this.filesDir = filesDir;
        }

        @Override
        public FileHandle getFileHandle(String path, FileType type) {
            if (type == FileType.Internal) return internal(path);
            if (type == FileType.Local) return local(path);
            return others.getFileHandle(path, type);
        }

        @Override
        public FileHandle classpath(String path) {
            return others.classpath(path);
        }

        @Override
        public FileHandle internal(String path) {
            return new AssetHandle(assets, path);
        }

        @Override
        public FileHandle external(String path) {
            // External paths resolve under the JVM's user.home as in the headless back-end, not
            // under Android's external storage.
            return others.external(path);
        }

        @Override
        public FileHandle absolute(String path) {
            return others.absolute(path);
        }

        @Override
        public FileHandle local(String path) {
            // The handle is of type Absolute here, so its type() never gives Local; libGDX on
            // Android returns a Local handle rooted at the files directory.
            return others.absolute(new File(filesDir, path).getPath());
        }

        @Override
        public String getExternalStoragePath() {
            return others.getExternalStoragePath();
        }

        @Override
        public boolean isExternalStorageAvailable() {
            return others.isExternalStorageAvailable();
        }

        @Override
        public String getLocalStoragePath() {
            return filesDir.getPath() + "/";
        }

        @Override
        public boolean isLocalStorageAvailable() {
            return true;
        }
    }

    /** An internal file read through the Android AssetManager. */
    private static final class AssetHandle extends FileHandle {
        final AssetManager assets;

        AssetHandle(AssetManager assets, String path) {
            super(path.replace('\\', '/'), FileType.Internal);
            this.assets = assets;
        }

        private String assetPath() {
            return file.getPath().replace('\\', '/');
        }

        @Override
        public FileHandle child(String name) {
            return new AssetHandle(assets, assetPath().isEmpty() ? name : assetPath() + "/" + name);
        }

        @Override
        public FileHandle sibling(String name) {
            return parent().child(name);
        }

        @Override
        public FileHandle parent() {
            File parent = file.getParentFile();
            return new AssetHandle(assets, parent == null ? "" : parent.getPath());
        }

        @Override
        public InputStream read() {
            try {
                return assets.open(assetPath());
            } catch (IOException e) {
                throw new GdxRuntimeException("Error reading file: " + file + " (Internal)", e);
            }
        }

        @Override
        public boolean exists() {
            try {
                assets.open(assetPath()).close();
                return true;
            } catch (IOException e) {
                return isDirectory();
            }
        }

        @Override
        public boolean isDirectory() {
            try {
                return assets.list(assetPath()).length > 0;
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        public FileHandle[] list() {
            try {
                String[] names = assets.list(assetPath());
                FileHandle[] handles = new FileHandle[names.length];
                for (int i = 0; i < names.length; i++) {
                    handles[i] = child(names[i]);
                }
                return handles;
            } catch (IOException e) {
                throw new GdxRuntimeException("Error listing children: " + file + " (Internal)", e);
            }
        }
    }

    /** Opens a URI as an ACTION_VIEW intent from the activity. */
    private static final class ViewNet extends HeadlessNet {
        final Activity activity;

        ViewNet(Activity activity) {
            super(new HeadlessApplicationConfiguration());
            this.activity = activity;
        }

        @Override
        public boolean openURI(String uri) {
            activity.runOnUiThread(() -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri))));
            // Returns true even when no activity can view the URI; libGDX on Android returns false
            // then.
            return true;
        }
    }

    /** The Android clipboard, which the game's copy writes to. */
    private static final class SystemClipboard implements Clipboard {
        final ClipboardManager manager;

        SystemClipboard(ClipboardManager manager) {
            this.manager = manager;
        }

        @Override
        public boolean hasContents() {
            return manager.hasPrimaryClip();
        }

        @Override
        public String getContents() {
            ClipData clip = manager.getPrimaryClip();
            return clip == null || clip.getItemCount() == 0 ? null : String.valueOf(clip.getItemAt(0).getText());
        }

        @Override
        public void setContents(String content) {
            manager.setPrimaryClip(ClipData.newPlainText("", content));
        }
    }
}
