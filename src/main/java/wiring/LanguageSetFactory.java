package wiring;

import immutable.ArraySet;
import immutable.IntCollection;
import immutable.IntSets;
import immutable.Rule;
import javax.inject.Provider;
import menu.Language;
import app.observable.Observable;

import java.util.Objects;

/**
 * Provider whose product depends on id. Id 0 builds the Language table, and every other id builds
 * a fresh empty Observable.
 */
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
        // A null module makes this throw NullPointerException, even though the module is not
        // otherwise used here.
        Objects.requireNonNull(module);
        // read only for its side effect of initializing IntSets
        int count = IntSets.count;
        // One entry per code. Vi is the only entry with three marks; every other code carries
        // CHECK alone.
        IntCollection entries = IntCollection.of(
          new Language.Entry("", 0, ArraySet.NONE),
          new Language.Entry("En", 0, new Rule<>(Language.Mark.CHECK)),
          new Language.Entry("Vi", 0,
            IntSets.of(
              3,
              3,
              Language.Mark.CHECK,
              Language.Mark.CAPTURED,
              Language.Mark.NO_MOVE)),
          new Language.Entry("Ja", 0, new Rule<>(Language.Mark.CHECK)),
          new Language.Entry("Zh", 0, new Rule<>(Language.Mark.CHECK)),
          new Language.Entry("Ko", 0, new Rule<>(Language.Mark.CHECK)),
          new Language.Entry("Fr", 0, new Rule<>(Language.Mark.CHECK)),
          new Language.Entry("Es", 0, new Rule<>(Language.Mark.CHECK)),
          new Language.Entry("Pt", 0, new Rule<>(Language.Mark.CHECK)),
          new Language.Entry("Ru", 0, new Rule<>(Language.Mark.CHECK)),
          new Language.Entry("De", 0, new Rule<>(Language.Mark.CHECK)));
        return new Language(entries);
      }
      default: {
        // A null module makes this throw here as well, before the Observable is built.
        Objects.requireNonNull(module);
        return new Observable<>();
      }
    }
  }
}
