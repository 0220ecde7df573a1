/*
 * Static helpers for an Android and libGDX app, mostly unrelated to each other: lazily cached
 * platform and listener singletons, level-gated logging under the "FirebaseCrashlytics" tag,
 * Android attribute arrays, ways to wait on tasks, small numeric and character helpers, and hex
 * and escape formatting. The only shared state is the volatile static fields, which are filled on
 * first use under the Row class lock. selectPlatform relies on isKiwiAbsent, and
 * getListenerInstance relies on createInstance, which relies on selectPlatform. No method has to
 * be called before another, because each cached value is built on demand.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.collect.QueueFactory;
import app.concurrent.ValueHolder;
import app.config.ConfigDefaults;
import app.config.ConfigProviderFactory;
import app.config.ConfigValues;
import controls.TextButtonWidget;
import app.executors.ExecutorApi;
import app.executors.ExecutorImpl;
import app.fallback.FallbackPlatform;
import app.flags.ConfigRegistry;
import app.functions.Constructors;
import app.kiwi.KiwiPlatform;
import geometry.Dimensions;
import app.menu.BaseScreen;
import com.google.android.gms.tasks.Task;
import app.widgets.ButtonColorSupplier;
import app.widgets.LabelColorSupplier;
import app.widgets.StyleSupplier;
import app.widgets.WidgetFactory;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.rensalix.antichess.R;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.time.DurationUnit;

import y6.FailureListener;
import y6.ReviewTask;
import y6.SuccessListener;

public class Row implements ConfigProviderFactory, QueueFactory {

    /**
     * Uses double-checked locking. The first caller builds FallbackPlatform when the Kiwi class
     * cannot be loaded, and KiwiPlatform otherwise. Later callers read the volatile field and skip
     * the lock.
     */
    public static PlatformApi selectPlatform() {
        if (platformInstance == null) {
            synchronized (Row.class) {
                if (platformInstance == null) {
                    if (isKiwiAbsent()) {
                        platformInstance = new FallbackPlatform();
                    } else {
                        platformInstance = new KiwiPlatform();
                    }
                }
            }
        }
        return platformInstance;
    }

    /**
     * Indexed by a nibble from 0 to 15. toHex uses it, so its output is always upper case.
     */
    public static final char[] HEX_UPPER_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    public static final char[] HEX_LOWER_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Stays null until selectPlatform runs, and after that is never replaced.
     */
    public static volatile PlatformApi platformInstance;

    public static volatile AttackTable serviceInstance;

    /**
     * Stays null if createInstance failed, so the next getListenerInstance call tries again.
     */
    public static volatile Trace adapterInstance;

    /**
     * isKiwiAbsent writes kiwiMissing before setting this flag. Any thread that sees the flag as
     * true therefore also sees the stored result.
     */
    public static volatile boolean kiwiChecked;

    public static volatile boolean kiwiMissing;

    public static final Row INSTANCE = new Row();

    @Override
    public Object newQueue() {
        return new ArrayDeque<>();
    }

    public static final int[] CARD_VIEW_ATTRS = {
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius,
            R.attr.cardElevation,
            R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding,
            R.attr.contentPadding,
            R.attr.contentPaddingBottom,
            R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight,
            R.attr.contentPaddingTop,
    };

    public static final Row CRASHLYTICS_LOGGER = new Row("FirebaseCrashlytics");

    public Row() {
    }

    // The argument is ignored; logging always uses the "FirebaseCrashlytics" tag.
    public Row(Object tag) {
    }

    /**
     * DEBUG is below INFO, so the message is written only when the system has enabled debug
     * logging for the tag.
     */
    public void logDebug(String msg) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }
    }

    public void logVerbose(String msg) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", msg, null);
        }
    }

    public void logWarning(String msg) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", msg, null);
        }
    }

    /**
     * Levels from INFO up always pass, so logWarning always writes. Lower levels, such as VERBOSE
     * or DEBUG, defer to the system setting for the tag.
     */
    public boolean isLoggable(int level) {
        return (Log.INFO <= level) || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public static final int[] COLOR_ATTRS = {
            android.R.attr.color,
            android.R.attr.alpha,
            android.R.attr.lStar,
            R.attr.alpha,
            R.attr.lStar,
    };

    public static final int[] FONT_PROVIDER_ATTRS = {
            R.attr.fontProviderAuthority,
            R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout,
            R.attr.fontProviderPackage,
            R.attr.fontProviderQuery,
            R.attr.fontProviderSystemFontFamily,
    };

    public static final int[] FONT_ATTRS = {
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings,
            R.attr.font,
            R.attr.fontStyle,
            R.attr.fontVariationSettings,
            R.attr.fontWeight,
            R.attr.ttcIndex,
    };

    public static final int[] GRADIENT_ATTRS = {
            android.R.attr.startColor,
            android.R.attr.endColor,
            android.R.attr.type,
            android.R.attr.centerX,
            android.R.attr.centerY,
            android.R.attr.gradientRadius,
            android.R.attr.tileMode,
            android.R.attr.centerColor,
            android.R.attr.startX,
            android.R.attr.startY,
            android.R.attr.endX,
            android.R.attr.endY,
    };

    public static final int[] COLOR_STOP_ATTRS = {
            android.R.attr.color,
            android.R.attr.offset,
    };

    /**
     * Copies both fields of value onto the actor in a single setSize call.
     */
    public static void setActorSize(Actor actor, Dimensions value) {
        actor.setSize(value.width, value.height);
    }

    @Override
    public Object createConfigProvider() {
        ConfigValues values = ConfigDefaults.VALUES;
        // Returns the provider held by the registry's current value, so each call sees whatever
        // the registry holds at that moment.
        return ConfigRegistry.INSTANCE.get().getProvider();
    }

    /**
     * Takes whichever entry the map's iterator gives first, so the result depends on the map's
     * iteration order. An empty map throws NoSuchElementException. The returned single-entry map
     * cannot be modified.
     */
    public static final Map firstEntryAsMap(Map destination) {
        Map.Entry entry = (Map.Entry) destination.entrySet().iterator().next();
        
            Map map = Collections.singletonMap(entry.getKey(), entry.getValue());
            Intrinsics.checkNotNullExpressionValue(map, "with(entries.iterator().\u2026ingletonMap(key, value) }");
            return map;
    }

    /**
     * The key is checked first, so when both are null only the key is reported.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null" + '=' + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + '=' + null);
        }
    }

    /**
     * Asks the selected platform for the implementation class and calls its no-argument
     * constructor. Any exception is logged and null is returned, so callers must handle null.
     */
    public static Object createInstance(Class classType) {
        Object service = null;
        try {
            service = selectPlatform().getImplementationClass(classType).newInstance();
        } catch (Exception e) {
            Log.e("a2.e", "error getting instance for " + classType, e);
        }
        return service;
    }

    /**
     * Call this only after the task has finished. A failed task has its stored exception, read
     * under the task's lock, wrapped in ExecutionException.
     */
    public static Object getTaskResult(ReviewTask task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        Exception exception;
        synchronized (task.lock) {
            exception = task.exception;
        }
        throw new ExecutionException(exception);
    }

    /**
     * Any Throwable from loadClass, including linkage errors, counts as absent. The check runs at
     * most once, and later calls return the cached answer.
     */
    public static boolean isKiwiAbsent() {
        if (kiwiChecked) {
            return kiwiMissing;
        }

        synchronized (Row.class) {
            if (kiwiChecked) {
                return kiwiMissing;
            }

            try {
                Row.class.getClassLoader().loadClass("com.amazon.android.Kiwi");
                kiwiMissing = false;
            } catch (Throwable t) {
                kiwiMissing = true;
            }

            kiwiChecked = true;
            return kiwiMissing;
        }
    }

    /**
     * reverseColor chooses between the two style and color supplier pairs. Both branches pass null
     * as the last argument.
     */
    public static Actor addActorRow(BaseScreen baseScreen, String titleText, WidgetFactory widgetFactory, Runnable callback, boolean reverseColor) {
        Objects.requireNonNull(widgetFactory);
        TextButtonWidget button = null;
        if (reverseColor) {
            button = widgetFactory.buildTextButton(
                    titleText,
                    callback,
                    new StyleSupplier(widgetFactory, 0),
                    new ButtonColorSupplier(widgetFactory, 1),
                    null
            );
        } else {
            button = widgetFactory.buildTextButton(
                    titleText,
                    callback,
                    new ButtonColorSupplier(widgetFactory, 0),
                    new LabelColorSupplier(widgetFactory, 0),
                    null
            );
        }
        // Width comes from the factory's intProvider, while height is fixed at 140. Starting a new row
        // afterwards places the next widget below this button, padded by 10.
        baseScreen.add(button).prefWidth(widgetFactory.intProvider.getButtonWidth()).height(140.0f);
        baseScreen.row().padTop(10f);
        return button;
    }

    /**
     * A finished task is answered at once. Its stored exception is thrown as it is, a cancelled
     * task throws CancellationException, and otherwise its result is returned.
     */
    public static final Object awaitTask(Task destination, Continuation continuation) {
        try {
            if (destination.isComplete()) {
                Exception exception = destination.getException();
                if (exception != null) {
                    throw exception;
                } else if (destination.isCanceled()) {
                    throw new CancellationException("Task " + destination + " was cancelled normally.");
                } else {
                    return destination.getResult();
                }
            } else {
                kf.i_2 safeContinuation = new kf.i_2<>(IntrinsicsKt.intercepted(continuation), 1);
                safeContinuation.r();
                destination.addOnCompleteListener(sf.a_2.c, new sf.b_2<>(safeContinuation));
                return safeContinuation.q();
            }
        } catch (Throwable t) {
            // Rethrows the original throwable, including the checked exception from getException,
            // without wrapping it.
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the completed flag under the task's lock. A finished task returns at once. Otherwise
     * two listeners that share one holder are registered, and the thread blocks on the holder's
     * latch. An interrupt while waiting surfaces as InterruptedException.
     */
    public static Object awaitResult(ReviewTask task) throws InterruptedException, ExecutionException {
        Objects.requireNonNull(task, "Task must not be null");
        boolean completed;
        synchronized (task.lock) {
            completed = task.completed;
        }
        if (completed) {
            return Row.getTaskResult(task);
        }
        ValueHolder holder = new ValueHolder((byte[]) null);
        Executor executor = y6.e_2.b;
        task.delegate.addOnCompleteListener(new SuccessListener<>(executor, holder));
        task.ensureStarted();
        task.delegate.addOnCompleteListener(new FailureListener<>(executor, holder));
        task.ensureStarted();
        ((CountDownLatch) holder.latch).await();
        // By now the task has finished, so getTaskResult either returns the result or throws.
        return Row.getTaskResult(task);
    }

    /**
     * Only the exact values 32000 and -32000 change. With base 5, 32000 becomes 31995 and -32000
     * becomes -31995. Any other value is returned as it is.
     */
    public static int adjustSentinel(int value, int base) {
        if (value == 32000) {
            value = 32000 - base;
        } else if (value == -32000) {
            value = base - 32000;
        }
        return value;
    }

    /**
     * Steps through 0→1→2→3→4→5→0. Any input outside 0 to 4, including 5, gives 0.
     */
    public static int nextIndex(int currentState) {
        if (currentState == 0) {
            return 1;
        } else if (currentState == 1) {
            return 2;
        } else if (currentState == 2) {
            return 3;
        } else if (currentState == 3) {
            return 4;
        } else if (currentState == 4) {
            return 5;
        }
        return 0;
    }

    /**
     * Writes two upper-case digits per byte. The flag drops only a final byte that is zero, so
     * {0x1A, 0x00} gives "1A" with the flag and "1A00" without it.
     */
    public static String toHex(byte[] bytes, boolean shouldSkipLastPadding) {
        int len = bytes.length;
        StringBuilder hexString = new StringBuilder(len + len);
        for (int i = 0; i < len; i++) {
            if (shouldSkipLastPadding && i == len - 1) {
                if ((bytes[i] & 0xFF) == 0) {
                    continue;
                }
            }
            // Masking before the unsigned shift avoids sign extension, so byte -1 gives index 15
            // and prints "FF".
            hexString.append(HEX_UPPER_DIGITS[(bytes[i] & 0xF0) >>> 4]);
            hexString.append(HEX_UPPER_DIGITS[bytes[i] & 0x0F]);
        }
        return hexString.toString();
    }

    /**
     * Uses the same double-checked pattern as selectPlatform. It can return null when
     * createInstance fails.
     */
    public static Trace getListenerInstance() {
        if (adapterInstance == null) {
            synchronized (Row.class) {
                if (adapterInstance == null) {
                    adapterInstance = (Trace) createInstance(Trace.class);
                }
            }
        }
        return adapterInstance;
    }

    /**
     * Clamps destination into the range from recipient to value, so coerceIn(15, 0, 10) returns 10
     * and coerceIn(-3, 0, 10) returns 0. Equal bounds are allowed. A minimum above the maximum
     * throws.
     */
    public static final long coerceIn(long destination, long recipient, long value) {
        if (recipient <= value) {
            return destination < recipient ? recipient : destination > value ? value : destination;
        } else {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + value + " is less than minimum " + recipient + '.');
        }
    }

    public static void checkRounding(boolean isExact) {
        if (!isExact) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * The flag turns on case-insensitive matching. Comparing upper case, then lower case of upper
     * case, catches characters whose case mappings do not round-trip. For example, 'a' and 'A'
     * give true with the flag and false without it.
     */
    public static final boolean charsEqual(char destination, char recipient, boolean source) {
        if (destination == recipient) {
            return true;
        }
        if (!source) {
            return false;
        }
        if (Character.toUpperCase(destination) != Character.toUpperCase(recipient)) {
            return Character.toLowerCase(Character.toUpperCase(destination)) == Character.toLowerCase(Character.toUpperCase(recipient));
        }
        return true;
    }

    /**
     * The inverse of adding 32000. For example, 32100 gives 100.
     */
    public static int unmirrorValue(int orientation) {
        return orientation - 32000;
    }

    /**
     * Negative input is returned unchanged. Inputs 0 to 2 grow by one. Larger inputs become n /
     * 0.75 + 1, truncated, so 12 gives 17. From 2^30 up the result is Integer.MAX_VALUE.
     */
    public static final int growCapacity(int maxCollisionCount) {
        if (maxCollisionCount >= 0) {
            maxCollisionCount = maxCollisionCount < 3 ?
                    (maxCollisionCount + 1) : (maxCollisionCount < 1073741824 ?
                    (int) (maxCollisionCount / 0.75f + 1.0f) : Integer.MAX_VALUE);
        }
        return maxCollisionCount;
    }

    /**
     * TimeUnit.convert truncates toward zero and saturates at the long limits. For example, 1500
     * milliseconds converted to seconds gives 1.
     */
    public static final long convertUnit(long destination, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNull(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNull(targetUnit, "targetUnit");
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(destination, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    public static ExecutorApi createExecutor() {
        Runnable runnable = Constructors.iterator;
        return new ExecutorImpl(runnable);
    }

    /**
     * Produces C-style escapes. Printable ASCII is copied, named control bytes get their letter
     * escapes, and every other byte becomes a three-digit octal escape.
     */
    public static String escapeBytes(r0.g_2 bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.c(i);
            switch (b) {
                case '\"':
                    builder.append("\\\"");
                    break;
                case '\'':
                    builder.append("\\\'");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\7':
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case 0xb:
                    builder.append("\\v");
                    break;
                default:
                    // Only ASCII characters between 0x20 (space) and 0x7e (tilde) are
                    // printable.  Other byte values must be escaped.
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // After promotion to int, the top octal digit is limited to two bits. For
                        // example, byte 0xFF gives "\377" and byte 0x01 gives "\001".
                        builder.append((char) ('0' + ((b >>> 6) & 0x3)));
                        builder.append((char) ('0' + ((b >>> 3) & 0x7)));
                        builder.append((char) ('0' + (b & 0x7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    public static int toggleBit(int value) {
        // Flips only the lowest bit, so 4 gives 5 and 5 gives 4.
        return value ^ 1;
    }

    public static int mirrorValue(int orientation) {
        // Reflects the value about 32000, so 100 gives 31900. Applying it twice returns the input.
        return 32000 - orientation;
    }

    public static Dimensions getActorSize(Actor actor) {
        return new Dimensions(actor.getWidth(), actor.getHeight());
    }

    public static final boolean isWhitespaceOrSpace(char destination) {
        // Takes the union of the two tests. For example, the no-break space U+00A0 is a space
        // character but is not whitespace.
        return Character.isWhitespace(destination) || Character.isSpaceChar(destination);
    }

    /**
     * Places the actor so that its centre sits at (x, y). The origin is set to the centre so that
     * rotation and scaling pivot there. For example, an actor 100 wide centred at x = 50 gets x =
     * 0.
     */
    public static void centerActor(Actor self, float x, float y) {
        float hw = self.getWidth() / 2.0f;
        float hh = self.getHeight() / 2.0f;
        self.setX(x - hw);
        self.setY(y - hh);
        self.setOriginX(hw);
        self.setOriginY(hh);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
