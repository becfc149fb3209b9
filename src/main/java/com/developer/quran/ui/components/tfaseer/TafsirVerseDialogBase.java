/*
 * Shows one verse in a dialog with its surah title and number, its Uthmani text, and the tafsir or
 * translation from the chosen book, plus a share button. The constructor applies the language,
 * removes the title, sets the layout and stores the fields, and only then calls initialize, which
 * needs all of them. Sharing sends plain text through the system chooser.
 */
package com.developer.quran.ui.components.tfaseer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.developer.quran.R;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.data.persistors.TafseerPersister;
import my.gardatra.pageview.utils.ui.CustomFont;

public class TafsirVerseDialogBase extends Dialog {
    Context mContext;
    Verse mVerse;
    private boolean mIsTranslation;
    TextView tvVerseTxt;

    public TafsirVerseDialogBase(Context context, Verse verse, boolean isTranslation) {
        super(context);
        LanguageHelper.applyLanguage(context);
        // Android requires window features to be requested before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tafsir_dialoge);
        mContext = context;
        mVerse = verse;
        mIsTranslation = isTranslation;
        // Must run after mVerse and mIsTranslation are set, because initialize reads both of them.
        initialize();
    }


    void initialize() {
        TextView tvVerseTafsir = (TextView) findViewById(R.id.tvVerseTafsir);
        TextView tvVerseNumber = (TextView) findViewById(R.id.tvVerseNumber);
        tvVerseTxt = (TextView) findViewById(R.id.tvVerseTxt);
        TextView tafsitTitle = (TextView) findViewById(R.id.tafsit_txt_title);
        // The dialog title follows the mode: translation_title or tafseer_title.
        tafsitTitle.setText(mIsTranslation?R.string.translation_title:R.string.tafseer_title);
        ImageView btnShare = (ImageView) findViewById(R.id.btnShareTafir);
        tvVerseNumber.setTypeface(CustomFont.getFontTypeface(mContext, "fontCustom/MyriadArabic-Bold.otf"));

        // For example, surah title T and verse 7 give "(T : 7)", with the number formatted in the
        // app locale.
        tvVerseNumber.setText(String.format(LanguageHelper.getLocale(mContext), "(%s : %d)", SurahPersister.getTitleTranslation(mVerse.getSurah(), LanguageHelper.getLanguage(getContext()).getLanguageCode()), mVerse.getNumberinsurah()));
        tvVerseTxt.setTypeface(CustomFont.getFontTypeface(mContext, "fontCustom/UthmanicHafs1Ver09.otf"));
        tvVerseTafsir.setTypeface(CustomFont.getFontTypeface(mContext, "fontCustom/MyriadArabic-Regular.otf"));
        tvVerseTxt.setText(mVerse.getTextuthmani());
        // Uses the same book rule as the fragment, so translation mode may use the book that
        // matches the app language.
        tvVerseTafsir.setText(TafseerPersister.getTafsirOfVerse(mVerse, TafsirHelper.getTranslationTafsirBookId(mContext,mIsTranslation)));
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share text is built when the button is clicked: "{ verse } title:number", a
                // newline, then the text of the book chosen at that moment.
                String shareText = String.format(LanguageHelper.getLocale(getContext()), "{ %s } %s:%d\n%s", mVerse.getTextuthmani(), SurahPersister.getTitleTranslation(mVerse.getSurah(), LanguageHelper.getLanguage(getContext()).getLanguageCode()), mVerse.getNumberinsurah(), TafseerPersister.getTafsirOfVerse(mVerse, TafsirHelper.getTranslationTafsirBookId(mContext,mIsTranslation)));
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // The chooser is titled share_using and is started from the context the dialog was
                // given.
                mContext.startActivity(Intent.createChooser(sendIntent, mContext.getResources().getString(R.string.share_using)));
            }
        });
    }
}
