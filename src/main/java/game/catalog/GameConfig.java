/*
 * Describes one game build for one platform and market. create, or a platform factory, makes a
 * Builder that fixes the game, region and context and derives bundleKey at once. Callers then fill
 * the mutable fields and keys and pass the builder to the constructor, which copies every field.
 * Platform factories run applyPlatformDefaults, so the short name and nickname are filled unless
 * an entry sets them.
 */
package game.catalog;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import platform.AppContext;

/** One build of one game: its platform, market and store settings, made from a Builder. */
public final class GameConfig {
  public final Game game;
  public final Region region;
  public final AppContext appContext;
  public final String adUnitId;
  public final String gameFlavor;
  public final String packageName;
  public final String shortName;
  public final String nickname;
  public final String edition;
  public final String namespace;
  public final String bundleKey;
  public final CheckerVariant checkerVariant;
  public final Map<Region, String> regionalNames;
  public final List<String> keys;

  /** marker: unused, always null. */
  public GameConfig(Builder builder, Object marker) {
    game = builder.game;
    region = builder.region;
    appContext = builder.appContext;
    adUnitId = builder.adUnitId;
    gameFlavor = builder.gameFlavor;
    packageName = builder.packageName;
    shortName = builder.shortName;
    nickname = builder.nickname;
    edition = builder.edition;
    namespace = builder.namespace;
    bundleKey = builder.bundleKey;
    checkerVariant = builder.checkerVariant;
    // The map and list are copied, so names or keys added to the builder afterwards do not change
    // a built config.
    regionalNames = new EnumMap<>(builder.regionalNames);
    keys = new ArrayList<>(builder.keys);
  }

  public static final class Builder {
    public final Game game;
    public final Region region;
    public final AppContext appContext;
    public String adUnitId;
    public String gameFlavor;
    public String packageName;
    public String shortName;
    public String nickname;
    public String edition;
    public String namespace;
    // The game, and the market unless worldwide: "checkers_thai".
    public String bundleKey;
    public CheckerVariant checkerVariant;
    public final Map<Region, String> regionalNames = new EnumMap<>(Region.class);
    public final List<String> keys = new ArrayList<>();

    public Builder(Game game, Region region, AppContext appContext) {
      this.game = game;
      this.region = region;
      this.appContext = appContext;
      String name = game.name().toLowerCase(Locale.ROOT);
      // Derived here from the lower-cased enum names, before any other field is set; a caller may
      // still overwrite it.
      bundleKey = region == Region.WORLDWIDE ? name : name + "_" + region.name().toLowerCase(Locale.ROOT);
    }

    public void addKey(String key) {
      keys.add(key);
    }

    public void addKeys(String... keys) {
      // Keys are appended in order and duplicates are kept; passing a null array makes the loop
      // throw NullPointerException.
      for (String key : keys) {
        addKey(key);
      }
    }
  }

  public static Builder create(Game game, Region region, AppContext appContext) {
    return new Builder(game, region, appContext);
  }

  /** Fills what an entry leaves unset: the short name from the game, the nickname from it. */
  public static Builder applyPlatformDefaults(Builder builder) {
    // Underscores are dropped: TIC_TAC_TOE gives tictactoe and GAME_2048 gives game2048.
    if (builder.shortName == null) {
      builder.shortName = builder.game.name().toLowerCase(Locale.ROOT).replace("_", "");
    }
    // Runs after the short name is settled, so an unset nickname copies either the given short
    // name or the derived one.
    if (builder.nickname == null) {
      builder.nickname = builder.shortName;
    }
    return builder;
  }

  /**
   * A null shortName or nickname means derive it, since applyPlatformDefaults fills only nulls.
   */
  private static Builder worldwide(Game game, AppContext appContext, String shortName, String nickname) {
    Builder builder = create(game, Region.WORLDWIDE, appContext);
    builder.shortName = shortName;
    builder.nickname = nickname;
    return applyPlatformDefaults(builder);
  }

  public static Builder google(Game game) {
    return worldwide(game, AppContext.GOOGLE, null, null);
  }

  public static Builder googleInstant(Game game) {
    return worldwide(game, AppContext.GOOGLE_INSTANT, null, null);
  }

  public static Builder googleFlavor(Game game, String shortName) {
    // googleFlavor(CHESS, "blitz") makes both the short name and the nickname blitz, while
    // bundleKey stays chess.
    return worldwide(game, AppContext.GOOGLE, shortName, null);
  }

  public static Builder amazon(Game game) {
    return worldwide(game, AppContext.AMAZON, null, null);
  }

  public static Builder ios(Game game) {
    return worldwide(game, AppContext.IOS, null, null);
  }

  public static Builder iosFlavor(Game game, String shortName) {
    return worldwide(game, AppContext.IOS, shortName, null);
  }

  /**
   * The region shapes bundleKey. iosRegion(CHECKERS, Region.GERMAN, n) gets checkers_german, the
   * derived short name checkers, and nickname n, or checkers if n is null.
   */
  public static Builder iosRegion(Game game, Region region, String nickname) {
    Builder builder = create(game, region, AppContext.IOS);
    builder.nickname = nickname;
    return applyPlatformDefaults(builder);
  }

  public static Builder html(Game game) {
    return worldwide(game, AppContext.HTML, null, null);
  }

  public static Builder osx(Game game, String nickname) {
    // Only the nickname is given, so the short name is derived from the game.
    return worldwide(game, AppContext.OSX, null, nickname);
  }

  public static Builder osxRegion(Game game, Region region) {
    // No names are given, so both come from the game.
    return applyPlatformDefaults(create(game, region, AppContext.OSX));
  }
}
