package my.gardatra.languagehelperlib;

import java.util.Locale;

/**
 * A language the app offers, by its ISO code. Two instances with the same code are equal.
 */
public class Languages {
    private final String mLanguageCode;

    public Languages(String languageCode) {
        mLanguageCode = languageCode;
    }

    public String getLanguageCode() {
        return mLanguageCode;
    }

    /**
     * The language's name in the language itself ("العربية", "English").
     */
    public String getLanguageTitle() {
        Locale locale = new Locale(mLanguageCode);
        String title = locale.getDisplayLanguage(locale);
        return title.isEmpty() ? mLanguageCode : title.substring(0, 1).toUpperCase(locale) + title.substring(1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Languages && mLanguageCode.equals(((Languages) other).mLanguageCode);
    }

    @Override
    public int hashCode() {
        return mLanguageCode.hashCode();
    }
}
