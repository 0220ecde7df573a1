/*
 * Kotlin Sequence extended with offsetOf, which maps one int offset to another.
 */
package collect;

import kotlin.sequences.Sequence;

public interface Indexed<T> extends Sequence<T> {

  int offsetOf(int offset);
}
