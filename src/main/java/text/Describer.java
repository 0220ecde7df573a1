package text;

/**
 * Builds a "Type{name=value, ...}" description of an object.
 */
public final class Describer {

  private Describer() {
  }

  public static Builder of(Object self) {
    return new Builder(self.getClass().getSimpleName());
  }

  public static final class Builder {

    private final StringBuilder text;
    private boolean first = true;

    Builder(String name) {
      text = new StringBuilder(name).append('{');
    }

    public Builder add(String name, Object value) {
      text.append(first ? "" : ", ").append(name).append('=').append(value);
      first = false;
      return this;
    }

    @Override
    public String toString() {
      return text + "}";
    }

  }

}
