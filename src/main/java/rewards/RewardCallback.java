package rewards;

/**
 * What a menu-bar item does with the value it is given (the navigation host).
 */
public interface RewardCallback<T> {
  void accept(T value);
}
