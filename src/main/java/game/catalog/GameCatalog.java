/*
 * Builds a fixed catalog of game configurations, one per game, region and platform combination,
 * once when the class is first initialized. The static block creates a GameConfig.Builder for each
 * combination through the GameConfig factory methods. It then sets fields such as adUnitId,
 * packageName, gameFlavor and checkerVariant, and runs the apply* helpers to attach key sets from
 * Limits. The builders go into an immutable list, and each is turned into a GameConfig, in the
 * same order, stored in games. findGame scans games front to back, so which config it returns
 * depends on that order.
 */
package game.catalog;

import app.util.Limits;

import checks.Checks;

import com.google.common.collect.ImmutableList;

import platform.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static state and static helpers. All catalog data is fixed during class
 * initialization, so any exception thrown while building it surfaces as an
 * ExceptionInInitializerError, and the class then stays unusable for the rest of the JVM run.
 */
public final class GameCatalog {
    /**
     * Every builder in catalog order: the twelve fixed locals passed first to ImmutableList.of,
     * then the 141 entries of others in index order, 153 in total. As a Guava ImmutableList it
     * cannot be resized and rejects null elements when it is built.
     */
    public static final List<GameConfig.Builder> builders;
    /**
     * Holds one GameConfig per entry of builders, at the same index. findGame searches this list,
     * not builders.
     */
    public static final List<GameConfig> games;

    // Builders for every game, platform and region combination the app knows about.
    static {
        // The chess builders stay in locals because they are passed straight to ImmutableList.of
        // as its leading fixed arguments. Their argument order there sets their catalog positions
        // 0 to 8.
        Game chessGame = Game.CHESS;
        GameConfig.Builder chessInstant = GameConfig.googleInstant(chessGame);
        // chessInstant, chessGoogle and chessAmazon all receive the same adUnitId value, while the
        // easy flavor and each iOS builder get values of their own.
        chessInstant.adUnitId = "ADMOB_APP_ID_01";
        GameConfig.Builder chessGoogle = GameConfig.google(chessGame);
        chessGoogle.gameFlavor = "gamechess";
        chessGoogle.adUnitId = "ADMOB_APP_ID_01";
        chessGoogle.packageName = "chessru";
        // googleFlavor takes an extra name argument. The easy variant shares gameFlavor with
        // chessGoogle but gets its own adUnitId and packageName, plus one extra key through
        // addKeys.
        GameConfig.Builder easyChessGoogle = GameConfig.googleFlavor(chessGame, "easychess");
        easyChessGoogle.gameFlavor = "gamechess";
        easyChessGoogle.adUnitId = "ADMOB_APP_ID_02";
        easyChessGoogle.packageName = "chess.easy";
        easyChessGoogle.addKeys("chessEasy");
        GameConfig.Builder chessAmazon = GameConfig.amazon(chessGame);
        chessAmazon.gameFlavor = "gamechess";
        chessAmazon.adUnitId = "ADMOB_APP_ID_01";
        chessAmazon.packageName = "chessru";
        // The plain iOS chess builder and the easy iOS flavor each set a packageName; the
        // Chinese-region iOS builder below sets only an adUnitId.
        GameConfig.Builder chessIos = GameConfig.ios(chessGame);
        chessIos.adUnitId = "ADMOB_APP_ID_03";
        chessIos.packageName = "chessfreephone.ru";
        Region chinese = Region.CHINESE;
        // iosRegion is given an explicit region and a null third argument. Every iosRegion call in
        // this file passes null there.
        GameConfig.Builder chessIosChinese = GameConfig.iosRegion(chessGame, chinese, null);
        chessIosChinese.adUnitId = "ADMOB_APP_ID_04";
        GameConfig.Builder easyChessIos = GameConfig.iosFlavor(chessGame, "easychess");
        easyChessIos.adUnitId = "ADMOB_APP_ID_05";
        easyChessIos.packageName = "chessfreephone";
        easyChessIos.addKeys("chessEasy");
        // The html and osx chess builders get no further setup; osx receives its display string as
        // the second argument.
        GameConfig.Builder chessHtml = GameConfig.html(chessGame);
        GameConfig.Builder chessOsx = GameConfig.osx(chessGame, "Chess™");
        Game gomoku = Game.GOMOKU;
        // Caro builders pair gameFlavor "caroviet" with applyCaro, and omok builders pair "omok"
        // with applyOmok. Both helpers tie the builder to GOMOKU, so they only suit builders
        // created from gomoku.
        GameConfig.Builder caroGoogle = GameConfig.googleFlavor(gomoku, "caro");
        caroGoogle.gameFlavor = "caroviet";
        applyCaro(caroGoogle);
        caroGoogle.adUnitId = "ADMOB_APP_ID_06";
        caroGoogle.packageName = "gomokuvn";
        // The iOS caro flavor repeats the gameFlavor and applyCaro pairing of caroGoogle but has
        // its own adUnitId and packageName.
        GameConfig.Builder caroIos = GameConfig.iosFlavor(gomoku, "caro");
        caroIos.gameFlavor = "caroviet";
        applyCaro(caroIos);
        caroIos.adUnitId = "ADMOB_APP_ID_07";
        caroIos.packageName = "carofree.2";
        GameConfig.Builder gomokuIos = GameConfig.ios(gomoku);
        gomokuIos.gameFlavor = "omok";
        applyOmok(gomokuIos);
        gomokuIos.adUnitId = "ADMOB_APP_ID_08";
        gomokuIos.packageName = "iosgomokufree.kr";
        // others holds every builder after the twelve fixed ones, and its length must equal the
        // number of slots filled. Indices are written by hand from 0 to 140, so adding one builder
        // means raising the length to 142 and writing others[141]. A slot left empty stays null
        // and makes ImmutableList.of throw NullPointerException. An index past the end throws
        // ArrayIndexOutOfBoundsException. Either failure happens during class initialization.
        GameConfig.Builder[] others = new GameConfig.Builder[141];
        GameConfig.Builder gomokuIosChinese = GameConfig.iosRegion(gomoku, chinese, null);
        gomokuIosChinese.gameFlavor = "omok";
        applyOmok(gomokuIosChinese);
        gomokuIosChinese.adUnitId = "ADMOB_APP_ID_09";
        // addKeys is passed a literal string here, while the easy gomoku and easy caro builders
        // below pass constants from Limits.
        gomokuIosChinese.addKeys("firebaseGomokuChineseIOS");
        gomokuIosChinese.packageName = "iosgomokufree.cn";
        others[0] = gomokuIosChinese;
        GameConfig.Builder easyGomokuIos = GameConfig.iosFlavor(gomoku, "easygomoku");
        easyGomokuIos.adUnitId = "ADMOB_APP_ID_10";
        easyGomokuIos.packageName = "iosgomokufree.jp";
        // Checks.require is given the condition that iosFlavor kept gomoku as the builder's game
        // before the Limits.EASY_GOMOKU keys are added. The easy caro builder below repeats the
        // same check.
        Checks.require(easyGomokuIos.game == gomoku);
        easyGomokuIos.addKeys(Limits.EASY_GOMOKU);
        others[1] = easyGomokuIos;
        GameConfig.Builder easyCaroIos = GameConfig.iosFlavor(gomoku, "easycaro");
        easyCaroIos.adUnitId = "ADMOB_APP_ID_11";
        Region american = Region.AMERICAN;
        // regionalNames is a per-builder map from Region to a name. In this file only this builder
        // puts an entry in it, mapping AMERICAN to "Caro".
        easyCaroIos.regionalNames.put(american, "Caro");
        easyCaroIos.packageName = "carofree";
        Checks.require(easyCaroIos.game == gomoku);
        easyCaroIos.addKeys(Limits.EASY_CARO);
        others[2] = easyCaroIos;
        Region worldwide = Region.WORLDWIDE;
        // create takes game, region and platform explicitly, and applyPlatformDefaults is called
        // on its own afterwards. shortName, gameFlavor, adUnitId and packageName are assigned
        // after that call, so these lines decide their final values whatever the defaults wrote.
        GameConfig.Builder gomokuInstant = GameConfig.create(gomoku, worldwide, AppContext.GOOGLE_INSTANT);
        GameConfig.applyPlatformDefaults(gomokuInstant);
        gomokuInstant.shortName = "caro";
        gomokuInstant.gameFlavor = "caroviet";
        applyCaro(gomokuInstant);
        gomokuInstant.adUnitId = "ADMOB_APP_ID_06";
        gomokuInstant.packageName = "gomokuvn";
        others[3] = gomokuInstant;
        // gomokuGoogle and gomokuAmazon receive identical adUnitId, packageName and gameFlavor
        // values, and both go through applyOmok.
        GameConfig.Builder gomokuGoogle = GameConfig.google(gomoku);
        gomokuGoogle.adUnitId = "ADMOB_APP_ID_12";
        gomokuGoogle.packageName = "gomokukr";
        gomokuGoogle.gameFlavor = "omok";
        applyOmok(gomokuGoogle);
        others[4] = gomokuGoogle;
        GameConfig.Builder gomokuAmazon = GameConfig.amazon(gomoku);
        gomokuAmazon.adUnitId = "ADMOB_APP_ID_12";
        gomokuAmazon.packageName = "gomokukr";
        gomokuAmazon.gameFlavor = "omok";
        applyOmok(gomokuAmazon);
        others[5] = gomokuAmazon;
        Region vietnamese = Region.VIETNAMESE;
        AppContext htmlPlatform = AppContext.HTML;
        // The VIETNAMESE region with the HTML platform gives a caro-keyed web builder, next to
        // gomokuHtml from GameConfig.html, which gets the omok keys instead.
        GameConfig.Builder caroHtml = GameConfig.create(gomoku, vietnamese, htmlPlatform);
        applyCaro(caroHtml);
        others[6] = caroHtml;
        GameConfig.Builder gomokuHtml = GameConfig.html(gomoku);
        applyOmok(gomokuHtml);
        others[7] = gomokuHtml;
        GameConfig.Builder gomokuOsx = GameConfig.osx(gomoku, "Gomoku™");
        applyOmok(gomokuOsx);
        others[8] = gomokuOsx;
        // Two osx builders exist for gomoku. They differ by the display string passed to osx:
        // gomokuOsx gets omok keys, and caroOsx gets shortName "caro" and caro keys.
        GameConfig.Builder caroOsx = GameConfig.osx(gomoku, "Caro™");
        caroOsx.shortName = "caro";
        applyCaro(caroOsx);
        others[9] = caroOsx;
        // This second instant builder for gomoku comes from googleInstant and gets omok keys.
        // gomokuInstant above was built through create and gets caro keys.
        GameConfig.Builder gomokuInstantDefault = GameConfig.googleInstant(gomoku);
        applyOmok(gomokuInstantDefault);
        others[10] = gomokuInstantDefault;
        Game ticTacToe = Game.TIC_TAC_TOE;
        // Builders that need no field changes are stored straight from the factory call, without a
        // local.
        others[11] = GameConfig.html(ticTacToe);
        others[12] = GameConfig.osx(ticTacToe, "Tic-Tac-Toe™");
        GameConfig.Builder ticTacToeIos = GameConfig.ios(ticTacToe);
        ticTacToeIos.adUnitId = "ADMOB_APP_ID_13";
        others[13] = ticTacToeIos;
        GameConfig.Builder ticTacToeGoogle = GameConfig.google(ticTacToe);
        ticTacToeGoogle.adUnitId = "ADMOB_APP_ID_14";
        others[14] = ticTacToeGoogle;
        others[15] = GameConfig.googleInstant(ticTacToe);
        Game uxo = Game.UXO;
        others[16] = GameConfig.html(uxo);
        // The osx, iOS and instant builders for UXO all share the packageName "uxo", while the
        // google one gets a different value.
        GameConfig.Builder uxoOsx = GameConfig.osx(uxo, "UXO");
        uxoOsx.packageName = "uxo";
        others[17] = uxoOsx;
        GameConfig.Builder uxoIos = GameConfig.ios(uxo);
        uxoIos.packageName = "uxo";
        uxoIos.adUnitId = "ADMOB_APP_ID_15";
        others[18] = uxoIos;
        GameConfig.Builder uxoGoogle = GameConfig.google(uxo);
        uxoGoogle.packageName = "tictactoe4";
        uxoGoogle.adUnitId = "ADMOB_APP_ID_16";
        others[19] = uxoGoogle;
        GameConfig.Builder uxoInstant = GameConfig.googleInstant(uxo);
        uxoInstant.packageName = "uxo";
        others[20] = uxoInstant;
        Game fruit = Game.FRUIT;
        // Fruit has only google, osx and ios builders here; only the iOS one sets packageName and
        // adUnitId.
        others[21] = GameConfig.google(fruit);
        others[22] = GameConfig.osx(fruit, "Fruit");
        GameConfig.Builder fruitIos = GameConfig.ios(fruit);
        fruitIos.packageName = "fruit";
        fruitIos.adUnitId = "ADMOB_APP_ID_17";
        others[23] = fruitIos;
        Game four = Game.FOUR;
        others[24] = GameConfig.html(four);
        GameConfig.Builder fourOsx = GameConfig.osx(four, "Four");
        fourOsx.packageName = "four";
        others[25] = fourOsx;
        GameConfig.Builder fourIos = GameConfig.ios(four);
        fourIos.adUnitId = "ADMOB_APP_ID_18";
        fourIos.packageName = "four";
        others[26] = fourIos;
        GameConfig.Builder fourGoogle = GameConfig.google(four);
        fourGoogle.packageName = "four";
        others[27] = fourGoogle;
        others[28] = GameConfig.googleInstant(four);
        // This game has no html builder in the catalog, only osx, google and ios.
        Game mysteryChineseChess = Game.MYSTERY_CHINESE_CHESS;
        others[29] = GameConfig.osx(mysteryChineseChess, "MysteryChineseChess™");
        GameConfig.Builder mysteryChineseChessGoogle = GameConfig.google(mysteryChineseChess);
        mysteryChineseChessGoogle.adUnitId = "ADMOB_APP_ID_19";
        others[30] = mysteryChineseChessGoogle;
        GameConfig.Builder mysteryChineseChessIos = GameConfig.ios(mysteryChineseChess);
        mysteryChineseChessIos.adUnitId = "ADMOB_APP_ID_20";
        others[31] = mysteryChineseChessIos;
        Game chineseChess = Game.CHINESE_CHESS;
        GameConfig.Builder chineseChessIos = GameConfig.ios(chineseChess);
        chineseChessIos.adUnitId = "ADMOB_APP_ID_21";
        chineseChessIos.packageName = "chinesechessfree";
        others[32] = chineseChessIos;
        // The Chinese-region iOS builder sets its own packageName, unlike the Chinese-region iOS
        // chess and go builders.
        GameConfig.Builder chineseChessIosChinese = GameConfig.iosRegion(chineseChess, chinese, null);
        chineseChessIosChinese.adUnitId = "ADMOB_APP_ID_22";
        chineseChessIosChinese.packageName = "chinesechessfree.cn";
        others[33] = chineseChessIosChinese;
        // This is the only chinese chess builder given a gameFlavor.
        GameConfig.Builder chineseChessGoogle = GameConfig.google(chineseChess);
        chineseChessGoogle.adUnitId = "ADMOB_APP_ID_23";
        chineseChessGoogle.gameFlavor = "xiangqi";
        chineseChessGoogle.packageName = "xiangqivn";
        others[34] = chineseChessGoogle;
        others[35] = GameConfig.html(chineseChess);
        others[36] = GameConfig.osx(chineseChess, "ChineseChess™");
        others[37] = GameConfig.googleInstant(chineseChess);
        Game janggi = Game.JANGGI;
        others[38] = GameConfig.osx(janggi, "Janggi™");
        GameConfig.Builder janggiGoogle = GameConfig.google(janggi);
        janggiGoogle.adUnitId = "ADMOB_APP_ID_24";
        others[39] = janggiGoogle;
        GameConfig.Builder janggiIos = GameConfig.ios(janggi);
        janggiIos.adUnitId = "ADMOB_APP_ID_25";
        others[40] = janggiIos;
        others[41] = GameConfig.html(janggi);
        Game go = Game.GO;
        others[42] = GameConfig.osx(go, "Go™");
        GameConfig.Builder goIos = GameConfig.ios(go);
        goIos.adUnitId = "ADMOB_APP_ID_26";
        others[43] = goIos;
        GameConfig.Builder goIosChinese = GameConfig.iosRegion(go, chinese, null);
        goIosChinese.adUnitId = "ADMOB_APP_ID_27";
        others[44] = goIosChinese;
        GameConfig.Builder goGoogle = GameConfig.google(go);
        goGoogle.adUnitId = "ADMOB_APP_ID_28";
        others[45] = goGoogle;
        others[46] = GameConfig.html(go);
        Game shogi = Game.SHOGI;
        others[47] = GameConfig.osx(shogi, "Shogi™");
        GameConfig.Builder shogiGoogle = GameConfig.google(shogi);
        shogiGoogle.adUnitId = "ADMOB_APP_ID_29";
        others[48] = shogiGoogle;
        GameConfig.Builder shogiIos = GameConfig.ios(shogi);
        shogiIos.adUnitId = "ADMOB_APP_ID_30";
        others[49] = shogiIos;
        others[50] = GameConfig.html(shogi);
        Game makruk = Game.MAKRUK;
        others[51] = GameConfig.osx(makruk, "Makruk™");
        GameConfig.Builder makrukGoogle = GameConfig.google(makruk);
        makrukGoogle.adUnitId = "ADMOB_APP_ID_31";
        others[52] = makrukGoogle;
        GameConfig.Builder makrukIos = GameConfig.ios(makruk);
        makrukIos.adUnitId = "ADMOB_APP_ID_32";
        others[53] = makrukIos;
        others[54] = GameConfig.html(makruk);
        Game oukChaktrang = Game.OUK_CHAKTRANG;
        GameConfig.Builder oukChaktrangGoogle = GameConfig.google(oukChaktrang);
        oukChaktrangGoogle.adUnitId = "ADMOB_APP_ID_33";
        others[55] = oukChaktrangGoogle;
        GameConfig.Builder oukChaktrangIos = GameConfig.ios(oukChaktrang);
        oukChaktrangIos.adUnitId = "ADMOB_APP_ID_34";
        others[56] = oukChaktrangIos;
        others[57] = GameConfig.osx(oukChaktrang, "OukChaktrang™");
        Game sittuyin = Game.SITTUYIN;
        others[58] = GameConfig.osx(sittuyin, "Sittuyin™");
        GameConfig.Builder sittuyinIos = GameConfig.ios(sittuyin);
        sittuyinIos.adUnitId = "ADMOB_APP_ID_35";
        others[59] = sittuyinIos;
        GameConfig.Builder sittuyinGoogle = GameConfig.google(sittuyin);
        sittuyinGoogle.adUnitId = "ADMOB_APP_ID_36";
        others[60] = sittuyinGoogle;
        Game antichess = Game.ANTICHESS;
        others[61] = GameConfig.osx(antichess, "Antichess™");
        GameConfig.Builder antichessIos = GameConfig.ios(antichess);
        antichessIos.adUnitId = "ADMOB_APP_ID_37";
        others[62] = antichessIos;
        GameConfig.Builder antichessGoogle = GameConfig.google(antichess);
        antichessGoogle.adUnitId = "ADMOB_APP_ID_38";
        others[63] = antichessGoogle;
        Game lines = Game.LINES;
        GameConfig.Builder linesIos = GameConfig.ios(lines);
        linesIos.adUnitId = "ADMOB_APP_ID_39";
        linesIos.packageName = "colorlinesnewfree.ww";
        others[64] = linesIos;
        // The google and amazon lines builders share adUnitId, gameFlavor and packageName; only
        // the iOS one has a different adUnitId and packageName.
        GameConfig.Builder linesGoogle = GameConfig.google(lines);
        linesGoogle.adUnitId = "ADMOB_APP_ID_40";
        linesGoogle.gameFlavor = "lines";
        linesGoogle.packageName = "linesru";
        others[65] = linesGoogle;
        GameConfig.Builder linesAmazon = GameConfig.amazon(lines);
        linesAmazon.adUnitId = "ADMOB_APP_ID_40";
        linesAmazon.gameFlavor = "lines";
        linesAmazon.packageName = "linesru";
        others[66] = linesAmazon;
        others[67] = GameConfig.osx(lines, "Line98™");
        others[68] = GameConfig.html(lines);
        others[69] = GameConfig.googleInstant(lines);
        // Every reversi builder, on every platform, goes through applyReversi. The easy iOS flavor
        // adds one more key after it.
        Game reversi = Game.REVERSI;
        GameConfig.Builder reversiHtml = GameConfig.html(reversi);
        applyReversi(reversiHtml);
        others[70] = reversiHtml;
        GameConfig.Builder reversiOsx = GameConfig.osx(reversi, "Reversi™");
        applyReversi(reversiOsx);
        others[71] = reversiOsx;
        GameConfig.Builder reversiInstant = GameConfig.googleInstant(reversi);
        applyReversi(reversiInstant);
        others[72] = reversiInstant;
        GameConfig.Builder reversiIos = GameConfig.ios(reversi);
        reversiIos.adUnitId = "ADMOB_APP_ID_41";
        reversiIos.packageName = "iosreversifree.jp";
        applyReversi(reversiIos);
        others[73] = reversiIos;
        GameConfig.Builder easyReversiIos = GameConfig.iosFlavor(reversi, "easyreversi");
        easyReversiIos.adUnitId = "ADMOB_APP_ID_42";
        easyReversiIos.packageName = "iosreversiefree.jp";
        applyReversi(easyReversiIos);
        easyReversiIos.addKeys("reversiEasy");
        others[74] = easyReversiIos;
        GameConfig.Builder reversiGoogle = GameConfig.google(reversi);
        reversiGoogle.adUnitId = "ADMOB_APP_ID_43";
        reversiGoogle.packageName = "reversijp";
        applyReversi(reversiGoogle);
        others[75] = reversiGoogle;
        // The thirty checkers builders, others[76] through others[105], combine a region, a
        // platform and a CheckerVariant. Each goes through exactly one of applyDefaultCheckers,
        // applyInternationalCheckers or applySpanishItalianCheckers. Those helpers read only
        // builder.game before calling addKeys, so setting checkerVariant before or after the
        // helper call does not change what the helper does.
        Game checkers = Game.CHECKERS;
        // osxRegion takes a region but no display string, so nickname is set on this builder
        // instead. The German osx builder built with create does the same.
        GameConfig.Builder checkersOsxAmerican = GameConfig.osxRegion(checkers, american);
        applyDefaultCheckers(checkersOsxAmerican);
        CheckerVariant americanVariant = CheckerVariant.CHECKERS_AMERICAN;
        checkersOsxAmerican.checkerVariant = americanVariant;
        checkersOsxAmerican.nickname = "Checkers™";
        others[76] = checkersOsxAmerican;
        Region german = Region.GERMAN;
        GameConfig.Builder checkersOsxGerman = GameConfig.create(checkers, german, AppContext.OSX);
        applyDefaultCheckers(checkersOsxGerman);
        CheckerVariant germanVariant = CheckerVariant.CHECKERS_GERMAN;
        checkersOsxGerman.checkerVariant = germanVariant;
        checkersOsxGerman.nickname = "Dame™";
        others[77] = checkersOsxGerman;
        // The osx builder without a region uses CHECKERS_WW, as do the plain google and ios
        // builders and the Russian html one.
        GameConfig.Builder checkersOsx = GameConfig.osx(checkers, "Checkers™");
        applyDefaultCheckers(checkersOsx);
        CheckerVariant worldwideVariant = CheckerVariant.CHECKERS_WW;
        checkersOsx.checkerVariant = worldwideVariant;
        checkersOsx.packageName = "checkersus";
        others[78] = checkersOsx;
        GameConfig.Builder checkersGoogle = GameConfig.google(checkers);
        checkersGoogle.adUnitId = "ADMOB_APP_ID_44";
        checkersGoogle.packageName = "checkersru";
        checkersGoogle.checkerVariant = worldwideVariant;
        applyDefaultCheckers(checkersGoogle);
        others[79] = checkersGoogle;
        GameConfig.Builder checkersIos = GameConfig.ios(checkers);
        checkersIos.adUnitId = "ADMOB_APP_ID_45";
        checkersIos.checkerVariant = worldwideVariant;
        applyDefaultCheckers(checkersIos);
        // Each regional iOS checkers builder adds a pair of keys in one addKeys call, placed after
        // its variant helper.
        checkersIos.addKeys("firebaseCheckersRussianIOS", "checkersRussian");
        checkersIos.packageName = "ioscheckersfree.ru";
        others[80] = checkersIos;
        Region french = Region.FRENCH;
        // The international variant always comes with applyInternationalCheckers: on French iOS
        // here, and on the French and Dutch google builders, the Dutch iOS builder and the French
        // html builder.
        GameConfig.Builder checkersIosFrench = GameConfig.iosRegion(checkers, french, null);
        checkersIosFrench.adUnitId = "ADMOB_APP_ID_46";
        CheckerVariant internationalVariant = CheckerVariant.CHECKERS_INTL;
        checkersIosFrench.checkerVariant = internationalVariant;
        applyInternationalCheckers(checkersIosFrench);
        checkersIosFrench.addKeys("firebaseCheckersFrenchIOS", "checkersFrench");
        checkersIosFrench.packageName = "ioscheckersfree.fr";
        others[81] = checkersIosFrench;
        Region thai = Region.THAI;
        GameConfig.Builder checkersIosThai = GameConfig.iosRegion(checkers, thai, null);
        checkersIosThai.adUnitId = "ADMOB_APP_ID_47";
        CheckerVariant thaiVariant = CheckerVariant.CHECKERS_THAI;
        checkersIosThai.checkerVariant = thaiVariant;
        applyDefaultCheckers(checkersIosThai);
        checkersIosThai.addKeys("firebaseCheckersThaiIOS", "checkersThai");
        checkersIosThai.packageName = "ioscheckersfree2.th";
        others[82] = checkersIosThai;
        GameConfig.Builder checkersIosAmerican = GameConfig.iosRegion(checkers, american, null);
        checkersIosAmerican.adUnitId = "ADMOB_APP_ID_48";
        checkersIosAmerican.checkerVariant = americanVariant;
        applyDefaultCheckers(checkersIosAmerican);
        checkersIosAmerican.addKeys("firebaseCheckersAmericanIOS", "checkersAmerican");
        checkersIosAmerican.packageName = "us.checkers";
        others[83] = checkersIosAmerican;
        AppContext googlePlatform = AppContext.GOOGLE;
        GameConfig.Builder checkersGoogleThai = GameConfig.create(checkers, thai, googlePlatform);
        // addKey is passed the builder's own bundleKey, read right after create. The Spanish,
        // Italian, French and Dutch google builders made with create do the same; the American,
        // Brazilian and German ones do not.
        checkersGoogleThai.addKey(checkersGoogleThai.bundleKey);
        checkersGoogleThai.adUnitId = "ADMOB_APP_ID_49";
        checkersGoogleThai.packageName = "thai.checkers";
        checkersGoogleThai.checkerVariant = thaiVariant;
        applyDefaultCheckers(checkersGoogleThai);
        checkersGoogleThai.addKeys("checkersThai");
        others[84] = checkersGoogleThai;
        Region spanish = Region.SPANISH;
        GameConfig.Builder checkersGoogleSpanish = GameConfig.create(checkers, spanish, googlePlatform);
        checkersGoogleSpanish.addKey(checkersGoogleSpanish.bundleKey);
        CheckerVariant spanishVariant = CheckerVariant.CHECKERS_SPANISH;
        checkersGoogleSpanish.checkerVariant = spanishVariant;
        applySpanishItalianCheckers(checkersGoogleSpanish);
        others[85] = checkersGoogleSpanish;
        AppContext amazonPlatform = AppContext.AMAZON;
        // The amazon Spanish builder sets no adUnitId or packageName in this file.
        GameConfig.Builder checkersAmazonSpanish = GameConfig.create(checkers, spanish, amazonPlatform);
        checkersAmazonSpanish.checkerVariant = spanishVariant;
        applySpanishItalianCheckers(checkersAmazonSpanish);
        others[86] = checkersAmazonSpanish;
        GameConfig.Builder checkersGoogleAmerican = GameConfig.create(checkers, american, googlePlatform);
        checkersGoogleAmerican.packageName = "us.checkers";
        checkersGoogleAmerican.adUnitId = "ADMOB_APP_ID_50";
        checkersGoogleAmerican.checkerVariant = americanVariant;
        applyDefaultCheckers(checkersGoogleAmerican);
        checkersGoogleAmerican.addKeys("checkersAmerican");
        others[87] = checkersGoogleAmerican;
        GameConfig.Builder checkersAmazonAmerican = GameConfig.create(checkers, american, amazonPlatform);
        applyDefaultCheckers(checkersAmazonAmerican);
        checkersAmazonAmerican.checkerVariant = americanVariant;
        others[88] = checkersAmazonAmerican;
        GameConfig.Builder checkersHtmlAmerican = GameConfig.create(checkers, american, htmlPlatform);
        checkersHtmlAmerican.checkerVariant = americanVariant;
        applyDefaultCheckers(checkersHtmlAmerican);
        others[89] = checkersHtmlAmerican;
        Region italian = Region.ITALIAN;
        GameConfig.Builder checkersHtmlItalian = GameConfig.create(checkers, italian, htmlPlatform);
        CheckerVariant italianVariant = CheckerVariant.CHECKERS_ITALIAN;
        checkersHtmlItalian.checkerVariant = italianVariant;
        applySpanishItalianCheckers(checkersHtmlItalian);
        others[90] = checkersHtmlItalian;
        // Region.RUSSIAN is referenced inline. This builder uses the worldwide variant rather than
        // a Russian-specific one.
        GameConfig.Builder checkersHtmlRussian = GameConfig.create(checkers, Region.RUSSIAN, htmlPlatform);
        checkersHtmlRussian.checkerVariant = worldwideVariant;
        applyDefaultCheckers(checkersHtmlRussian);
        others[91] = checkersHtmlRussian;
        GameConfig.Builder checkersHtmlSpanish = GameConfig.create(checkers, spanish, htmlPlatform);
        checkersHtmlSpanish.checkerVariant = spanishVariant;
        applySpanishItalianCheckers(checkersHtmlSpanish);
        others[92] = checkersHtmlSpanish;
        Region brazilian = Region.BRAZILIAN;
        GameConfig.Builder checkersHtmlBrazilian = GameConfig.create(checkers, brazilian, htmlPlatform);
        CheckerVariant brazilianVariant = CheckerVariant.CHECKERS_BRAZILIAN;
        checkersHtmlBrazilian.checkerVariant = brazilianVariant;
        applyDefaultCheckers(checkersHtmlBrazilian);
        others[93] = checkersHtmlBrazilian;
        GameConfig.Builder checkersHtmlFrench = GameConfig.create(checkers, french, htmlPlatform);
        checkersHtmlFrench.checkerVariant = internationalVariant;
        applyInternationalCheckers(checkersHtmlFrench);
        others[94] = checkersHtmlFrench;
        GameConfig.Builder checkersHtmlGerman = GameConfig.create(checkers, german, htmlPlatform);
        checkersHtmlGerman.checkerVariant = germanVariant;
        applyDefaultCheckers(checkersHtmlGerman);
        others[95] = checkersHtmlGerman;
        GameConfig.Builder checkersHtmlThai = GameConfig.create(checkers, thai, htmlPlatform);
        checkersHtmlThai.checkerVariant = thaiVariant;
        applyDefaultCheckers(checkersHtmlThai);
        others[96] = checkersHtmlThai;
        GameConfig.Builder checkersGoogleBrazilian = GameConfig.create(checkers, brazilian, googlePlatform);
        checkersGoogleBrazilian.checkerVariant = brazilianVariant;
        applyDefaultCheckers(checkersGoogleBrazilian);
        others[97] = checkersGoogleBrazilian;
        GameConfig.Builder checkersGoogleItalian = GameConfig.create(checkers, italian, googlePlatform);
        checkersGoogleItalian.addKey(checkersGoogleItalian.bundleKey);
        checkersGoogleItalian.checkerVariant = italianVariant;
        applySpanishItalianCheckers(checkersGoogleItalian);
        checkersGoogleItalian.adUnitId = "ADMOB_APP_ID_51";
        others[98] = checkersGoogleItalian;
        // The Italian iOS builder pairs the Italian variant with applySpanishItalianCheckers,
        // matching the Italian google and html builders.
        GameConfig.Builder checkersIosItalian = GameConfig.iosRegion(checkers, italian, null);
        checkersIosItalian.checkerVariant = italianVariant;
        applySpanishItalianCheckers(checkersIosItalian);
        checkersIosItalian.adUnitId = "ADMOB_APP_ID_52";
        checkersIosItalian.addKeys("firebaseCheckersItalianIOS", "checkersItalian");
        checkersIosItalian.packageName = "dama.italiana";
        others[99] = checkersIosItalian;
        GameConfig.Builder checkersIosGerman = GameConfig.iosRegion(checkers, german, null);
        checkersIosGerman.checkerVariant = germanVariant;
        applyDefaultCheckers(checkersIosGerman);
        checkersIosGerman.adUnitId = "ADMOB_APP_ID_53";
        checkersIosGerman.addKeys("firebaseCheckersGermanIOS", "checkersGerman");
        checkersIosGerman.packageName = "de.dame";
        others[100] = checkersIosGerman;
        GameConfig.Builder checkersIosSpanish = GameConfig.iosRegion(checkers, spanish, null);
        checkersIosSpanish.checkerVariant = spanishVariant;
        applyDefaultCheckers(checkersIosSpanish);
        checkersIosSpanish.adUnitId = "ADMOB_APP_ID_54";
        checkersIosSpanish.addKeys("firebaseCheckersSpanishIOS", "checkersSpanish");
        checkersIosSpanish.packageName = "es.damas";
        others[101] = checkersIosSpanish;
        GameConfig.Builder checkersGoogleGerman = GameConfig.create(checkers, german, googlePlatform);
        checkersGoogleGerman.checkerVariant = germanVariant;
        applyDefaultCheckers(checkersGoogleGerman);
        others[102] = checkersGoogleGerman;
        GameConfig.Builder checkersGoogleFrench = GameConfig.create(checkers, french, googlePlatform);
        checkersGoogleFrench.addKey(checkersGoogleFrench.bundleKey);
        checkersGoogleFrench.checkerVariant = internationalVariant;
        applyInternationalCheckers(checkersGoogleFrench);
        others[103] = checkersGoogleFrench;
        Region dutch = Region.DUTCH;
        GameConfig.Builder checkersGoogleDutch = GameConfig.create(checkers, dutch, googlePlatform);
        checkersGoogleDutch.addKey(checkersGoogleDutch.bundleKey);
        checkersGoogleDutch.checkerVariant = internationalVariant;
        applyInternationalCheckers(checkersGoogleDutch);
        others[104] = checkersGoogleDutch;
        GameConfig.Builder checkersIosDutch = GameConfig.iosRegion(checkers, dutch, null);
        checkersIosDutch.adUnitId = "ADMOB_APP_ID_55";
        checkersIosDutch.checkerVariant = internationalVariant;
        applyInternationalCheckers(checkersIosDutch);
        checkersIosDutch.addKeys("firebaseCheckersDutchIOS", "checkersDutch");
        checkersIosDutch.packageName = "ioscheckersfree.nl";
        others[105] = checkersIosDutch;
        Game minesweeper = Game.MINESWEEPER;
        GameConfig.Builder minesweeperIos = GameConfig.ios(minesweeper);
        minesweeperIos.adUnitId = "ADMOB_APP_ID_56";
        minesweeperIos.packageName = "iosminesweeperfree";
        others[106] = minesweeperIos;
        // The google and amazon minesweeper builders share adUnitId and gameFlavor.
        GameConfig.Builder minesweeperGoogle = GameConfig.google(minesweeper);
        minesweeperGoogle.adUnitId = "ADMOB_APP_ID_57";
        minesweeperGoogle.gameFlavor = "minesgame";
        others[107] = minesweeperGoogle;
        GameConfig.Builder minesweeperAmazon = GameConfig.amazon(minesweeper);
        minesweeperAmazon.adUnitId = "ADMOB_APP_ID_57";
        minesweeperAmazon.gameFlavor = "minesgame";
        others[108] = minesweeperAmazon;
        others[109] = GameConfig.html(minesweeper);
        others[110] = GameConfig.osx(minesweeper, "Minesweeper™");
        others[111] = GameConfig.googleInstant(minesweeper);
        Game connectFour = Game.CONNECT_FOUR;
        GameConfig.Builder connectFourIos = GameConfig.ios(connectFour);
        connectFourIos.adUnitId = "ADMOB_APP_ID_58";
        connectFourIos.packageName = "iosconnect4free";
        others[112] = connectFourIos;
        // Only the google connect four builder gets a gameFlavor.
        GameConfig.Builder connectFourGoogle = GameConfig.google(connectFour);
        connectFourGoogle.gameFlavor = "fourinarow";
        connectFourGoogle.adUnitId = "ADMOB_APP_ID_59";
        connectFourGoogle.packageName = "connectfourde";
        others[113] = connectFourGoogle;
        others[114] = GameConfig.googleInstant(connectFour);
        others[115] = GameConfig.html(connectFour);
        others[116] = GameConfig.osx(connectFour, "4InARow™");
        Game sudoku = Game.SUDOKU;
        GameConfig.Builder sudokuGoogle = GameConfig.google(sudoku);
        sudokuGoogle.adUnitId = "ADMOB_APP_ID_60";
        others[117] = sudokuGoogle;
        others[118] = GameConfig.osx(sudoku, "Sudoku++");
        others[119] = GameConfig.googleInstant(sudoku);
        // A second osx sudoku builder. It differs from the "Sudoku++" one by its display string,
        // an edition of "Premium" and one extra key.
        GameConfig.Builder sudokuPremium = GameConfig.osx(sudoku, "Sudoku™");
        sudokuPremium.edition = "Premium";
        sudokuPremium.addKeys("backgroundLightBlueAlternate");
        others[120] = sudokuPremium;
        GameConfig.Builder sudokuWindows = GameConfig.create(sudoku, worldwide, AppContext.WINDOWS);
        // namespace is assigned before applyPlatformDefaults, so it is already present when that
        // call runs. nickname is set afterwards, so its final value comes from that later line.
        sudokuWindows.namespace = "00000ExamplePublisher.Sudoku";
        GameConfig.applyPlatformDefaults(sudokuWindows);
        sudokuWindows.nickname = "Sudoku++";
        others[121] = sudokuWindows;
        GameConfig.Builder sudokuIos = GameConfig.ios(sudoku);
        sudokuIos.packageName = "sudokuq";
        sudokuIos.adUnitId = "ADMOB_APP_ID_61";
        others[122] = sudokuIos;
        others[123] = GameConfig.html(sudoku);
        // 2048 gets google, ios, osx, html and instant builders; only ios sets a packageName.
        Game game2048 = Game.GAME_2048;
        GameConfig.Builder game2048Google = GameConfig.google(game2048);
        game2048Google.adUnitId = "ADMOB_APP_ID_62";
        others[124] = game2048Google;
        GameConfig.Builder game2048Ios = GameConfig.ios(game2048);
        game2048Ios.adUnitId = "ADMOB_APP_ID_63";
        game2048Ios.packageName = "2048";
        others[125] = game2048Ios;
        others[126] = GameConfig.osx(game2048, "2048™");
        others[127] = GameConfig.html(game2048);
        others[128] = GameConfig.googleInstant(game2048);
        Game solitaire = Game.SOLITAIRE;
        GameConfig.Builder solitaireGoogle = GameConfig.google(solitaire);
        solitaireGoogle.adUnitId = "ADMOB_APP_ID_64";
        others[129] = solitaireGoogle;
        others[130] = GameConfig.osx(solitaire, "Solitaire™");
        GameConfig.Builder solitaireIos = GameConfig.ios(solitaire);
        solitaireIos.adUnitId = "ADMOB_APP_ID_65";
        others[131] = solitaireIos;
        others[132] = GameConfig.html(solitaire);
        others[133] = GameConfig.googleInstant(solitaire);
        GameConfig.Builder catchPhrase = GameConfig.osxRegion(Game.CATCH_PHRASE, vietnamese);
        // This literal contains non-ASCII characters, as do the ™ display strings. The compiler's
        // source encoding must match the file's for them to survive unchanged.
        catchPhrase.nickname = "Bắt Chữ";
        catchPhrase.addKeys("catchPhraseVietnamese");
        others[134] = catchPhrase;
        others[135] = GameConfig.osx(Game.BUBBLE, "Bubble");
        // FreeCell's iOS builder is the last slot, others[140], the highest index that fits the
        // array length of 141.
        Game freeCell = Game.FREECELL;
        GameConfig.Builder freeCellGoogle = GameConfig.google(freeCell);
        freeCellGoogle.adUnitId = "ADMOB_APP_ID_66";
        others[136] = freeCellGoogle;
        others[137] = GameConfig.osx(freeCell, "FreeCell™");
        others[138] = GameConfig.html(freeCell);
        others[139] = GameConfig.googleInstant(freeCell);
        GameConfig.Builder freeCellIos = GameConfig.ios(freeCell);
        freeCellIos.adUnitId = "ADMOB_APP_ID_67";
        others[140] = freeCellIos;
        // This uses the ImmutableList.of overload with twelve fixed elements plus a varargs array.
        // The chess, caro and gomoku iOS locals take indices 0 to 11, and others fills 12 to 152.
        // Moving a builder between the fixed arguments and others changes its index, and so
        // changes which config findGame returns first.
        builders = ImmutableList.of(chessInstant, chessGoogle, easyChessGoogle, chessAmazon, chessIos, chessIosChinese, easyChessIos, chessHtml, chessOsx, caroGoogle, caroIos, gomokuIos, others);
        ArrayList<GameConfig> list = new ArrayList<>();
        // One GameConfig is added per builder, in iteration order, so games.get(i) is built from
        // builders.get(i). The second constructor argument is null for every entry.
        for (GameConfig.Builder builder : builders) {
            list.add(new GameConfig(builder, null));
        }
        // games gets the ArrayList itself, while builders is an ImmutableList.
        games = list;
    }

    /**
     * Attaches the Limits.CHECKERS_INTERNATIONAL keys. The catalog always pairs it with
     * CheckerVariant.CHECKERS_INTL. It returns the same builder for chaining, though the static
     * block ignores the return value.
     */
    public static GameConfig.Builder applyInternationalCheckers(GameConfig.Builder builder) {
        Checks.require(builder.game == Game.CHECKERS);
        builder.addKeys(Limits.CHECKERS_INTERNATIONAL);
        return builder;
    }

    /**
     * Used for the Spanish and Italian variant builders on google, amazon and html, and for the
     * Italian iOS builder. The check ties it to CHECKERS builders before the keys are added.
     */
    public static GameConfig.Builder applySpanishItalianCheckers(GameConfig.Builder builder) {
        Checks.require(builder.game == Game.CHECKERS);
        builder.addKeys(Limits.CHECKERS_SPANISH_ITALIAN);
        return builder;
    }

    /**
     * Used by every checkers builder not handled by the two helpers above, including the American,
     * German, Thai, Brazilian and worldwide variants, and the Spanish iOS one.
     */
    public static GameConfig.Builder applyDefaultCheckers(GameConfig.Builder builder) {
        Checks.require(builder.game == Game.CHECKERS);
        builder.addKeys(Limits.CHECKERS_DEFAULT);
        return builder;
    }

    /**
     * Adds the Limits.CARO keys to a gomoku builder. The catalog calls it on builders given
     * gameFlavor "caroviet" or shortName "caro", and on the Vietnamese html builder.
     */
    public static GameConfig.Builder applyCaro(GameConfig.Builder builder) {
        Checks.require(builder.game == Game.GOMOKU);
        builder.addKeys(Limits.CARO);
        return builder;
    }

    /**
     * Adds the Limits.OMOK keys to a gomoku builder. The catalog calls it on builders given
     * gameFlavor "omok", on the html and osx gomoku builders, and on the googleInstant one.
     */
    public static GameConfig.Builder applyOmok(GameConfig.Builder builder) {
        Checks.require(builder.game == Game.GOMOKU);
        builder.addKeys(Limits.OMOK);
        return builder;
    }

    /**
     * Adds the Limits.REVERSI keys. Every reversi builder in the catalog passes through here,
     * whatever its platform.
     */
    public static GameConfig.Builder applyReversi(GameConfig.Builder builder) {
        Checks.require(builder.game == Game.REVERSI);
        builder.addKeys(Limits.REVERSI);
        return builder;
    }

    // Returns the first configuration matching game, region and platform, or null if none does.
    public static GameConfig findGame(Game game, Region region, AppContext appContext) {
        // Scans all 153 configs in catalog order. The cost grows with the catalog, and if two
        // configs share game, region and appContext, the earlier one always wins.
        for (GameConfig gameConfig : games) {
            // The three fields are compared with ==, by reference. A null argument matches only
            // configs whose corresponding field is also null.
            if (gameConfig.game == game && gameConfig.region == region && gameConfig.appContext == appContext) {
                return gameConfig;
            }
        }
        // A null result means no catalog entry has that exact triple, so callers must check for it
        // before using the config.
        return null;
    }
}
