package billing;

import com.rensalix.serializable.settings.AIDifficulty;

import java.util.List;

/**
 * The computer opponents this edition offers, weakest first.
 */
public final class Billing {
  public final List<AIDifficulty> difficulties;

  public Billing(List<AIDifficulty> difficulties) {
    this.difficulties = difficulties;
  }
}
