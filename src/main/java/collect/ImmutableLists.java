package collect;

import com.google.common.collect.ImmutableList;

public final class ImmutableLists {
  public static final ImmutableList<Object> EMPTY = ImmutableList.of();
}
