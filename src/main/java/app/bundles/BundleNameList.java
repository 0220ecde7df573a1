/*
 * Wraps a list of bundle names, which is stored exactly as passed.
 */
package app.bundles;

import java.util.List;

/** The names of the text bundles a game looks its texts up in, in order. */
public final class BundleNameList {
  public final List<String> names;

  public BundleNameList(List<String> names) {
    this.names = names;
  }
}
