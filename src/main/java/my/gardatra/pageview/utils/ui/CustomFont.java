/*
 * Holds asset paths of bundled font files and loads them as typefaces, either by path or through a
 * fixed mapping from TypeOfFont roles. setFont loads one typeface and walks the view tree
 * recursively, setting it on each text view it finds. Each call creates a new Typeface from
 * assets; nothing is cached.
 */
package my.gardatra.pageview.utils.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

public class CustomFont {


    /**
     * Paths are relative to the app's assets folder, as Typeface.createFromAsset expects.
     */
    public static final String MyriadArabicBold = "fontCustom/MyriadArabic-Bold.otf";
    public static final String MyriadArabicRegular = "fontCustom/MyriadArabic-Regular.otf";
    public static final String QCF_BSML = "fontCustom/QCF-BSML.TTF";
    public static final String DroidKufiBold = "fontCustom/DroidKufi-Bold.ttf";
    public static final String DroidKufiRegular = "fontCustom/DroidKufi-Regular.ttf";
    public static final String Arial_Regular = "fontCustom/Arial-Regular.ttf";
    public static final String UthmanicHafs = "fontCustom/UthmanicHafs1Ver09.otf";
    public static final String NEO_SANS_ARABIC = "fontCustom/NeoSansArabic.ttf";
    public static final String Adobe_Arabic_Bold = "fontCustom/Adobe_Arabic_Bold.otf";
    public static final String Geeza_Pro_Bold = "fontCustom/Geeza_Pro_Bold.ttf";
    public static final String Geeza_Pro = "fontCustom/Geeza_Pro.ttf";
    public static final String ME_QURAN = "fontCustom/me_quran.ttf";
    public static final String FrutigerLTArabic_55Roman = "fontCustom/FrutigerLTArabic-55Roman.ttf";
    public static final String FrutigerLTArabic_65Bold = "fontCustom/FrutigerLTArabic-65Bold.ttf";
    public static final String SherazadRegular = "fontCustom/Scheherazade-Regular.ttf";


    public static void setFont(Context context, View parent, String path) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), path);
        setFont(parent, myTypeface);

    }

    public static Typeface getFontTypeface(Context context, String path) {

        return Typeface.createFromAsset(context.getAssets(), path);
    }

    /**
     * Maps each role to one asset: Screan_Title and Sora_Name use the DroidKufi bold and regular
     * files, Reader_Name and Subtitle the Myriad Arabic ones. A constant with no case here leaves
     * the result null.
     */
    public static Typeface getFont(Context context, TypeOfFont typeOfFont) {
        Typeface typeface = null;
        switch (typeOfFont) {
            case Screan_Title:
                typeface = Typeface.createFromAsset(context.getAssets(), DroidKufiBold);
                break;
            case Reader_Name:
                typeface = Typeface.createFromAsset(context.getAssets(), MyriadArabicBold);
                break;
            case Sora_Name:
                typeface = Typeface.createFromAsset(context.getAssets(), DroidKufiRegular);
                break;
            case Subtitle:
                typeface = Typeface.createFromAsset(context.getAssets(), MyriadArabicRegular);
                break;

        }
        return typeface;
    }




    /**
     * Recurses through every ViewGroup down to its leaves; a leaf gets the typeface when it is a
     * TextView, which includes edit texts, radio buttons and buttons, since those classes extend
     * TextView.
     */
    private static void setFont(View view, Typeface typeface) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setFont(((ViewGroup) view).getChildAt(i), typeface);
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof EditText) {
            ((EditText) view).setTypeface(typeface);
        } else if (view instanceof RadioButton) {
            ((RadioButton) view).setTypeface(typeface);
        } else if (view instanceof Button) {
            ((Button) view).setTypeface(typeface);
        }
    }

    /**
     * Roles that getFont accepts; each constant needs a matching case there to get a typeface.
     */
    public enum TypeOfFont {
        Screan_Title,

        Reader_Name,

        Sora_Name,

        Subtitle
    }

}
