package support.util;

import functional.l_2;

import android.util.Log;

import c6.x1_2;
import c6.y1_2;

import e6.x9_2;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import jd.x_2;

import k6.u2_2;
import k6.v2_2;
import k6.w2_2;

import kd.b2_2;
import kd.i1_2;

import kf.i_2;

import m3.c_2;

import n2.y_2;

import pf.e_2;

import r6.z_2;

import te.d_2;

import u6.b0_2;
import u6.n_2;

import x2.h_2;

public class ObjectSupport 
        implements c_2, b0_2, u2_2 {

  public static final Iterator EMPTY_ITERATOR = new x1_2();
  public static final Iterable EMPTY_ITERABLE = new y1_2();

  public static boolean[] flags = new boolean[3]; 
  public ObjectSupport() {}

  public ObjectSupport(int intValue, String stringValue, long longValue) {}
  
  /**
   * If the handler does not throw, cause is returned unchanged and may be null. If it throws while
   * there is no cause, or the cause's own cause is that same exception, a new n_2 wrapping it is
   * returned. Otherwise both go to x_2.f and the existing cause is returned.
   */
  public static final n_2 handleUndeliveredElement(
      l_2 onUndelivered, Object element, 
      n_2 cause
  ) {
    try {
        onUndelivered.i(element);
    } catch (Throwable ex) {
        if (cause == null || cause.getCause() == ex) {
            return new n_2(
              "Exception in undelivered element handler for " + 
                                                element, ex);
        } else {
            x_2.f(cause, ex);
        }
    }
    return cause;
  }
  
  public static void appendSummary(Object obj, 
                                   StringBuilder out) {
    if (obj == null) {
      out.append("null");
    } else {
      String name = obj.getClass().getSimpleName();
      // Anonymous classes have an empty simple name, so the text after the last dot of the full
      // class name is used instead.
      if (name.length() <= 0) {
          name = obj.getClass().getName();
          int i = name.lastIndexOf('.');
          if (i > 0) name = name.substring(i + 1);
      }
      out.append(name);
      out.append('{');
      // The identity hash is used, so the summary never runs the object's own hashCode.
      out.append(Integer.toHexString(System.identityHashCode(obj)));
    }
  }

  @Override
  public Object a() 
  { return new z_2(); }

  /**
   * Returns the largest power of two not above cap, doubled when cap exceeds threshold times that
   * size. Example: cap 12 with threshold 0.75 gives highestOneBit 8, and 12 > 6, so the result is
   * 16.
   */
  public static int tableSizeFor(int cap, 
            double threshold) {
    // Caps below 2 are raised to 2, so the result is at least 2.
    cap = Math.max(cap, 2);
    int size = Integer.highestOneBit(cap);
    if (cap > (int) (threshold * size)) {
      size <<= 1;
      // Doubling 1 << 30 overflows to Integer.MIN_VALUE, so the result is held at 1 << 30.
      if (size <= 0) 
        size = 1 << 30;
    }
    return size;
  }
 
  // Uses the buffer's backing array when it covers the whole array, otherwise copies the bytes.
  @Override
  public a3.y_2 d(
                a3.y_2 bytes, h_2 context) {
    ByteBuffer readOnlyBuffer = ((l3.c_2) bytes.get()).c.a.a.b()
                            .asReadOnlyBuffer();
    AtomicReference bufferRef = u3.a_2.a;
    u3.a_2.b_2 safeArray;
    if (!readOnlyBuffer.isReadOnly() && readOnlyBuffer.hasArray()) {
      safeArray = new u3.a_2.b_2(readOnlyBuffer.array(),
          readOnlyBuffer.arrayOffset(), readOnlyBuffer.limit());
    } else {
      safeArray = null;
    }
    byte[] bytes_ = null;
    // A copy is made whenever the view does not start at array index 0 or does not span the whole
    // backing array.
    if(safeArray == null || safeArray.a != 0 ||
       safeArray.b != safeArray.c.length) {
      ByteBuffer byteBuffer = 
        readOnlyBuffer.asReadOnlyBuffer();
      bytes_ = new byte[byteBuffer.limit()];
      // Reading from position 0 ignores any current position, and limit bounds the copy length.
      byteBuffer.position(0);
      byteBuffer.get(bytes_);  
    } else 
     bytes_   = readOnlyBuffer.array();
    return (i3.b_2)new i3.b_2(bytes_);
  }
    
  @Override
  public Object zza()
  { v2_2 instance = w2_2.b;
    return x9_2.n.zza().N(); }

  public static i1_2 selectImplementation() {
    return (b2_2.q == null) ? 
      new b2_2() : new m3.b_2();
  }

  public static boolean isLowerAscii(char c) 
  { return c >= 'a' && c <= 'z'; }
  
  public static boolean isUpperAscii(char c) 
  { return c >= 'A' && c <= 'Z'; }

  /**
   * An e_2 source reuses the i_2 from g() only when A() holds. Otherwise a new i_2 is built with 2
   * for e_2 sources and 1 for all others.
   */
  public static final i_2 
  wrapSource(d_2 source) {
    if(source instanceof e_2) {
      e_2 flow = (e_2)source;
      i_2 reusable = flow.g();
      if(reusable != null && ((reusable.A())))
        return reusable;
      return new i_2<>(source, 2);
    } else {
      return new i_2<>(source, 1);
    }
  }

  public static void logDebug(String s) {
    // Output appears only when the FIAM.Headless tag is enabled at this level.
    if (Log.isLoggable("FIAM.Headless", 
          Log.DEBUG)) {
      Log.d("FIAM.Headless", s);
    }
  }

  public static void logInfo(String s) {
    if (Log.isLoggable("FIAM.Headless", 
          Log.INFO)) {
      Log.i("FIAM.Headless", s);
    }
  }

  /**
   * Returns true only when C[orientation] is 3 and G is 0. For orientation 0, e, h and i must also
   * be 0; for any other orientation, f, k and l must be 0.
   */
  public static boolean isMatchConstraint(t.e_2 widget, 
                                          int orientation) {
    int dimensionBehaviour = widget.C[orientation];
    if (dimensionBehaviour != 3) {
      return false;
    }
    if (widget.G != 0.0f) {
      int otherDimension = widget.C[(orientation == 0) ? 1 : 0];
      return false;
    } else {
      if (orientation == 0) {
        if (widget.e != 0) {
          return false;
        }

        if (widget.h != 0 || widget.i != 0) {
          return false;
        }
      } else {
        if (widget.f != 0) {
          return false;
        }

        if (widget.k != 0 || widget.l != 0) {
          return false;
        }
      }
    }
    return true;
  }
  
  public static void setupChainDimension(t.e_2 widget, 
                      int orientation, int offset) {
    // Orientation 0 uses A[0] and A[1], and orientation 1 uses A[2] and A[3].
    int orientationType = orientation * 2;
    int orientationInverse = orientationType + 1;
    widget.A[orientationType].a.f = widget.D.s.a;
    widget.A[orientationType].a.g = offset;
    widget.A[orientationType].a.b = 1;
    // The second entry is linked to the first, so the first must already be set up, as it is just
    // above.
    widget.A[orientationInverse].a.f = widget.A[orientationType].a;
    widget.A[orientationInverse].a.g = widget.j(orientation);
    widget.A[orientationInverse].a.b = 1;
  }
  
  public static int mixHash(int hash) {
    // These are the MurmurHash3 32-bit mixing constants. The long products are cast back to int,
    // which keeps their low 32 bits.
    return (int)(Integer.rotateLeft((int)(0xcc9e2d51L * hash), 15) * 0x1b873593L);
  }

  /**
   * A null hashes as 0, and mixHash(0) is 0.
   */
  public static int hashOf(Object x) 
  { return mixHash((x == null) ? 0 : x.hashCode()); }

  /**
   * Returns the same instance when no A-Z letter is present. Only A-Z change; all other
   * characters, including non-ASCII ones, are kept.
   */
  public static String toLowerCaseAscii(String string) {
    for (int i = 0, n = string.length(); i < n; i++) {
      if (isUpperAscii(string.charAt(i))) {
        // Copying starts at the first uppercase letter, since every earlier character needs no
        // change.
        char[] array = string.toCharArray();
        for (; i < n; i++) {
          char c = array[i];
          if (isUpperAscii(c)) {
            // XOR with 0x20 flips ASCII case: 'A' (0x41) becomes 'a' (0x61).
            array[i] = (char) (c ^ 0x20);
          }
        }
        return String.valueOf(array);
      }
    }
    return string;
  }

  public static String toUpperCaseAscii(String string) {
    for (int i = 0, n = string.length(); i < n; i++) {
      // Returns the same instance when no a-z letter is present; only a-z change.
      if (isLowerAscii(string.charAt(i))) {
        char[] array = string.toCharArray();
        for (; i < n; i++) {
          char c = array[i];
          if (isLowerAscii(c)) {
            array[i] = (char) (c ^ 0x20);
          }
        }
        return String.valueOf(array);
      }
    }
    return string;
  }

  public static y_2 keywordSource; 

  public static final ObjectSupport INSTANCE = 
         new ObjectSupport();
}
