// Stand-in for Guava's ImmutableSet under the shortened name the code uses, b7.i0_2: its builder
// a_2 adds with b and builds with c, over the served Guava ImmutableSet.Builder.
package b7;

import com.google.common.collect.ImmutableSet;

public final class i0_2 {

  private i0_2() {
  }

  public static final class a_2<E> {
    private final ImmutableSet.Builder<E> builder = ImmutableSet.builder();

    public a_2<E> b(E element) {
      builder.add(element);
      return this;
    }

    public ImmutableSet<E> c() {
      return builder.build();
    }
  }
}
