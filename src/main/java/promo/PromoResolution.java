package promo;

import java.util.Locale;

/**
 * The house ad chosen for this device: whether there is one, what it shows and in which language.
 */
public final class PromoResolution {

    public final boolean available;
    public final Info info;
    public final Locale locale;

    public PromoResolution(boolean available, Info info, Locale locale) {
        this.available = available;
        this.info = info;
        this.locale = locale;
    }

    /** The language the dialog is shown in, as its label names it. */
    public static String formatLabel(Locale locale) {
        return locale.getDisplayLanguage(locale);
    }

    public static final class Info {
        public final String assetPath;
        public final String title;
        public final String link;

        public Info(String assetPath, String title, String link) {
            this.assetPath = assetPath;
            this.title = title;
            this.link = link;
        }
    }
}
