/*
 * Provider whose id chooses what get builds: id 0 yields a Language over a fixed list of entries,
 * and any other id a new empty Observable. Each call builds a new object. Both branches require a
 * non-null module first.
 */
package wiring;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import javax.inject.Provider;
import menu.Language;
import app.observable.Observable;

import java.util.Objects;

public final class LanguageSetFactory implements Provider {
  public final int id;
  public final Module module;

  public LanguageSetFactory(Module module, int id) {
    this.id = id;
    this.module = module;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: {
        Objects.requireNonNull(module);
        // The first entry has an empty code and no marks. Only "Vi" adds CAPTURED and NO_MOVE to
        // CHECK, and every entry passes 0 as its second argument.
        ImmutableList entries = ImmutableList.of(
          new Language.Entry("", 0, ImmutableSet.of()),
          new Language.Entry("En", 0, ImmutableSet.of(Language.Mark.CHECK)),
          new Language.Entry("Vi", 0,
            ImmutableSet.of(
              Language.Mark.CHECK,
              Language.Mark.CAPTURED,
              Language.Mark.NO_MOVE)),
          new Language.Entry("Ja", 0, ImmutableSet.of(Language.Mark.CHECK)),
          new Language.Entry("Zh", 0, ImmutableSet.of(Language.Mark.CHECK)),
          new Language.Entry("Ko", 0, ImmutableSet.of(Language.Mark.CHECK)),
          new Language.Entry("Fr", 0, ImmutableSet.of(Language.Mark.CHECK)),
          new Language.Entry("Es", 0, ImmutableSet.of(Language.Mark.CHECK)),
          new Language.Entry("Pt", 0, ImmutableSet.of(Language.Mark.CHECK)),
          new Language.Entry("Ru", 0, ImmutableSet.of(Language.Mark.CHECK)),
          new Language.Entry("De", 0, ImmutableSet.of(Language.Mark.CHECK)));
        return new Language(entries);
      }
      default: {
        Objects.requireNonNull(module);
        // A new Observable per call, so callers never share one through this provider.
        return new Observable<>();
      }
    }
  }
}
