/*
 * One shared Random, built on the first value() call and reused after that.
 */
package random;

import java.util.Random;
import supplier.MemoizedSupplier;

public final class Randoms {
  public static final MemoizedSupplier<Random> RANDOM_SUPPLIER = new MemoizedSupplier<>(Random::new);
}
