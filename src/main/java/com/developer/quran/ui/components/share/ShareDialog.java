/*
 * Shows a dialog where the user picks a contiguous range of verses from one surah and shares it as
 * plain text, as a drawn image or as a page image. initializeRange builds verseList, which is
 * either the whole surah in the user's rewaya or, in image modes, the verse's page plus one page
 * on each side. The from and to spinners keep from, to and sharedList in step, and the to spinner
 * lists only verses from the current start onward. Changing the share type reruns initializeRange,
 * which keeps earlier picks when they still fit. onClick sends sharedList down one of three paths:
 * a text chooser plus the clipboard, a bitmap from drawMultilineTextToBitmap, or a page image from
 * PageHelper.
 */
package com.developer.quran.ui.components.share;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.SwitchCompat;
import android.text.ClipboardManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.data.persistor.NightModePersistor;
import com.developer.quran.utils.PageHelper;
import com.developer.quran.utils.ui.ThemeHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.utils.ui.CustomFont;

public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Context given to the constructor; it is used for preferences, resources, the cache directory
     * and starting the share activities.
     */
    private Context mContext;
    /**
     * Verse the dialog was opened on; it sets the default start of the range.
     */
    private Verse verse;
    private Spinner fromAyaSpn;
    private Spinner toAyaSpn;
    /**
     * True while the text radio is chosen; false switches to a drawn image and narrows the range
     * to pages.
     */
    private boolean isText = true;
    /**
     * When true the Uthmani text with diacritics is shared, otherwise the clean text.
     */
    private boolean isTashkel = false;
    /**
     * Verses the from spinner offers, in surah order; in image modes it is replaced by a new list,
     * not changed in place.
     */
    private List<Verse> verseList = new ArrayList<>();
    /**
     * View of verseList from index from to the end, so position p here is verseList index from +
     * p.
     */
    private List<Verse> toVerseList = new ArrayList<>();
    /**
     * from and to are inclusive indices into verseList; after any selection, to is never below
     * from.
     */
    private int from;
    private int to;
    /**
     * The last picked endpoints are kept as verses so that a rebuilt verseList can find them again
     * by equality.
     */
    private Verse selectedVerseFrom;
    private Verse selectedVerseTo;
    private VersesAdapter fromAdapter;
    private VersesAdapter toAdapter;
    /**
     * Copy of verseList from index from to index to, which holds the verses actually shared.
     */
    private List<Verse> sharedList;

    /**
     * Shares the selected verses as a page image;
     * the share type and tashkel options are hidden.
     */
    protected boolean mShareVerseInPageAsImage;
    /**
     * Font asset for the verse text in the drawn image.
     */
    private String mSharedVerseFontName = "fontCustom/me_quran.ttf";

    public ShareDialog(Context context, Verse verse) {
        super(context);
        // requestWindowFeature must run before setContentView, and the layout must be inflated
        // before initializeViews looks up its views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_dialog);
        this.verse = verse;
        mContext = context;
        initializeViews();
        initializeRange();

    }

    void initializeRange() {
        // Only the surah's verses in the user's current rewaya are offered.
        int rewayaId = UserPreferences.getInstance(mContext).getRewayaId();
        verseList.clear();
        verseList.addAll(verse.getSurah().getVerses().where().equalTo("rewaya.index", rewayaId).findAll());

        // Both image modes limit the range to the verse's page and its neighbouring pages within
        // the surah. For example, if the verse's page holds verses 10 to 15, verse 9 is on a page
        // with 3 to 9 and verse 16 is on a page with 16 to 22, then verseList becomes 3 to 22.
        if( !isText || mShareVerseInPageAsImage) {
            ArrayList<Verse> versePlusSurrounded = new ArrayList<>(getSuraVersesFromPage(PagePersister.getPageOfVerse(verse, UserPreferences.getInstance(mContext).getMoshafId()).getVerses()));
            int indexOfFirstVerse = verseList.indexOf(versePlusSurrounded.get(0));
            // check surrounded value is in range
            if (indexOfFirstVerse - 1 >= 0)
                versePlusSurrounded.addAll(0, getSuraVersesFromPage(PagePersister.getPageOfVerse(verseList.get(indexOfFirstVerse - 1), UserPreferences.getInstance(mContext).getMoshafId()).getVerses()));
            int indexOfLastVerse = verseList.indexOf(versePlusSurrounded.get(versePlusSurrounded.size() - 1));
            if (indexOfLastVerse + 1 < verseList.size())
                versePlusSurrounded.addAll(getSuraVersesFromPage(PagePersister.getPageOfVerse(verseList.get(indexOfLastVerse + 1), UserPreferences.getInstance(mContext).getMoshafId()).getVerses()));
            // verseList is swapped only here, so all three page lookups above filter against the
            // full surah list.
            verseList = versePlusSurrounded;
        }
        // If the earlier start verse is not in the new list, the range falls back to the dialog's
        // verse.
        if(selectedVerseFrom!=null && verseList.contains(selectedVerseFrom)){
            from=verseList.indexOf(selectedVerseFrom);
        }else {
            from=verseList.indexOf(verse);
        }

        // indexOf gives -1 when the old end is gone, which fails this test and collapses the range
        // to one verse.
        if(selectedVerseTo!=null && verseList.indexOf(selectedVerseTo)>=from){
            to=verseList.indexOf(selectedVerseTo);
        }else {
            to = from;
        }

        // subList excludes its end index, hence to+1 to include the end verse.
        sharedList=new ArrayList<>(verseList.subList(from ,to+1));

        Log.d("TAG", "A) sharedList: "+(sharedList.size()>0 ? sharedList.get(0)+"-"+sharedList.get(sharedList.size()-1) : "-EMPTY-"));


        // toAdapter is set before fromAyaSpn gets its adapter, because the from listener uses
        // toAdapter once a selection fires.
        // toVerseList is a view of verseList starting at from, so its index is the verseList index
        // minus from.
        toVerseList=verseList.subList(from , verseList.size());
        toAdapter = new VersesAdapter(getContext(),toVerseList,android.R.layout.simple_list_item_1,R.array.theme_titles, ThemeHelper.getColor(getContext(), R.attr.txt_options_color));
        toAyaSpn.setAdapter(toAdapter);
        // For example, from 4 and to 6 select position 2.
        toAyaSpn.setSelection(to - from);
        fromAdapter = new VersesAdapter(getContext(),verseList, android.R.layout.simple_list_item_1,R.array.theme_titles, ThemeHelper.getColor(getContext(), R.attr.txt_options_color));
        fromAyaSpn.setAdapter(fromAdapter);
        // This selection fires the from listener, which rebuilds toVerseList and sharedList in the
        // same way.
        fromAyaSpn.setSelection(from);

    }

    /**
     * Keeps the page's verses, in page order, that also appear in verseList; this depends on Verse
     * equality. The result is empty when none match.
     */
    @NonNull
    private ArrayList<Verse> getSuraVersesFromPage(Collection<Verse> versesOfPage) {
        ArrayList<Verse> versePlusSurrounded;
        versePlusSurrounded = new ArrayList<>();
        versePlusSurrounded.addAll(versesOfPage);
        versePlusSurrounded.retainAll(verseList);
        return versePlusSurrounded;
    }

    /**
     * Looks up the views, applies fonts, hides the share type and tashkel controls in page-image
     * mode and registers the listeners. ShareImageDialog calls it again after setting that flag.
     */
    protected void initializeViews() {
        fromAyaSpn = (Spinner) findViewById(R.id.fromSpn);
        toAyaSpn = (Spinner) findViewById(R.id.toSpn);
        RadioGroup rdGroupShare = (RadioGroup) findViewById(R.id.rdGroupShare);
        CustomFont.setFont(getContext(), rdGroupShare, "fontCustom/MyriadArabic-Bold.otf");
        TextView tvTashkeelTitle = (TextView) findViewById(R.id.tvTashkel);
        CustomFont.setFont(getContext(), tvTashkeelTitle, "fontCustom/MyriadArabic-Bold.otf");
        SwitchCompat tashkelSwitch = (SwitchCompat) findViewById(R.id.tashkelSwitch);
        if (mShareVerseInPageAsImage) {
            rdGroupShare.setVisibility(View.GONE);
            tvTashkeelTitle.setVisibility(View.GONE);
            tashkelSwitch.setVisibility(View.GONE);
        }

        Button shareBtn = (Button) findViewById(R.id.btnShare);
        shareBtn.setOnClickListener(this);
        CustomFont.setFont(getContext(), shareBtn, "fontCustom/MyriadArabic-Regular.otf");

        // Handle the selection of the first Aya Spinner i.e. the order on Surah
        fromAyaSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Moving the start rebuilds the to list from the new start, and setting the
                // adapter again refreshes the to spinner. If the new start passes the old end, to
                // is pulled up to it; for example, from 5 with to 3 becomes a one-verse range at
                // 5.
                from=position;
                selectedVerseFrom=verseList.get(from);
                toVerseList=verseList.subList(from,verseList.size());
                toAdapter.setDataSourse(toVerseList);
                toAyaSpn.setAdapter(toAdapter);

                if(to<from){
                    to=from;
                }
                // The position of verseList[to] in the new to list equals to - from.
                toAyaSpn.setSelection(toVerseList.indexOf(verseList.get(to)));
                sharedList=new ArrayList<>(verseList.subList(from , to+1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

// Handle the selection of the second Aya Spinner i.e. the order on Surah
        toAyaSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the position back to a verseList index; a position past the end of the list
                // keeps the previous to.
                if (position < toVerseList.size()) {
                    to = verseList.indexOf(toVerseList.get(position));
                    selectedVerseTo = verseList.get(to);
                }
                sharedList = new ArrayList<>(verseList.subList(from, to+1));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //Tashkel Switch value
        tashkelSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isTashkel=buttonView.isChecked();
            }
        });
        //Share Type Radio button value
        rdGroupShare
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Any option other than the text radio means image mode; the range is
                        // rebuilt because image mode restricts it to pages.
                        isText= checkedId == R.id.txtRdBtn;
                        initializeRange();
                    }
                });

    }

    /**
     * Takes effect on the next drawn image, because drawMultilineTextToBitmap reads the field each
     * time it runs.
     */
    public void setSharedVerseFontName(String mSharedVerseFontName) {
        this.mSharedVerseFontName = mSharedVerseFontName;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnShare) {
            // Page-image mode renders sharedList with the mushaf, rewaya and night mode settings
            // and theme colors. The other modes go through share, using the surah title of the
            // first shared verse.
            if (mShareVerseInPageAsImage) {
                int backGroundColor = ThemeHelper.getColor(getContext(), R.attr.ui_quran_bg_color);
                int txtColor = ThemeHelper.getColor(getContext(), R.attr.txt_surah_title_color);
                Bitmap sharedVerseImage = PageHelper.getSharedVerseImage(mContext, UserPreferences.getInstance(mContext).getMoshafId(), UserPreferences.getInstance(mContext).getRewayaId(), NightModePersistor.isNightMode(mContext), sharedList, backGroundColor, txtColor);
                shareImage(sharedVerseImage);
            } else {
                share(isText,generateSentenceToShare(isText,sharedList,isTashkel), sharedList.get(0).getSurah().getTitleuthmani());
            }
            // The dialog is dismissed after any share, including when the image could not be
            // written.
            dismiss();
        }
    }

    /**
     * Text goes to a chooser and to the clipboard, with a toast for the user; otherwise the same
     * string is drawn into an image under the surah title header.
     */
    private void share(boolean isText,String sentenceToShare, String verseTitle) {
        if ( isText)
        {
            Toast.makeText(mContext,mContext.getString(R.string.save_clipoard),Toast.LENGTH_SHORT).show();
            shareTxt(sentenceToShare);
            copyToClipboard(mContext,sentenceToShare);

        } else {
            shareImage(drawMultilineTextToBitmap(mContext,sentenceToShare,verseTitle));
        }
}

    private void shareImage(Bitmap bitmap) {
        if(bitmap==null){
            Log.e(ShareDialog.class.getSimpleName(), "shareImage: sharedBitmap = null");
            return;
        }
        // Shared images live in cache/images, and older files are deleted first so only the newest
        // one stays.
        File imagePath = new File(mContext.getCacheDir(), "images");
         imagePath.mkdirs();
        File[] imFiles = imagePath.listFiles();
        for (File file : imFiles) {
          file.delete();
        }
        Uri bmpUri=null;
        try {
            File shareImageFile = File.createTempFile("image_", ".png",imagePath);
            FileOutputStream out = new FileOutputStream(shareImageFile.getPath());
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // On IOException bmpUri stays null and nothing is shared.
            bmpUri = FileProvider.getUriForFile(mContext, getContext().getString(R.string.content_provider), shareImageFile);

        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bmpUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            mContext.startActivity(Intent.createChooser(shareIntent, mContext.getResources().getString(R.string.share_using)));
        }
    }

    private void shareTxt(String sentenceToShare) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, sentenceToShare);
        mContext.startActivity(Intent.createChooser(sendIntent, mContext.getResources().getString(R.string.share_using)));
    }

    /**
     * Each verse becomes its text, then its number in parentheses, then a space; two verses give
     * "A(1) B(2) ". Numbers are formatted in the app locale. In text mode the translated surah
     * title is appended. After the loop, verse is the field, whose surah is the surah of every
     * shared verse because verseList holds one surah.
     */
    private String generateSentenceToShare(boolean isText, List<Verse> sharedList, boolean isTashkel) {
        StringBuilder ayatStringBuilder = new StringBuilder();
        for (Verse verse : sharedList) {
            ayatStringBuilder.append(String.format(LanguageHelper.getLocale(getContext()), "%s(%d) "
                    , (isTashkel ? verse.getTextuthmani() : verse.getCleantext())
                    , verse.getNumberinsurah()));
        }
        String result = ayatStringBuilder.toString();
        if (isText)
            result = String.format(LanguageHelper.getLocale(getContext()), "%s %s", ayatStringBuilder.toString(),
                    SurahPersister.getTitleTranslation(verse.getSurah(), LanguageHelper.getLanguage(mContext).getLanguageCode()));
        return result;
    }
    /**
     * Draws a bordered card with a themed background, a scaled header with the surah title over
     * it, and the text centered below. The width grows with the text: 320 characters give 1040 +
     * 320/1.6 = 1240 px, leaving 1176 px for the text inside the 32 px margins.
     */
    private Bitmap drawMultilineTextToBitmap(Context context,
                                             String gText,String surahTitle) {
        // prepare canvas
        float scale = 1.6f;
        final int canvasWidth = 1040;
        int width = (int) (canvasWidth + (gText.length() / scale));
        int margin = 32;
        int rightMargin = 8;
        int height = 68;

        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ThemeHelper.getColor(getContext(), R.attr.txt_quran_color));
        textPaint.setTextSize(60);
        textPaint.setTypeface(CustomFont.getFontTypeface(mContext,mSharedVerseFontName));

        Rect bounds = new Rect();
        Paint surahTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        surahTitlePaint.setTextSize(height);
        surahTitlePaint.setColor(ThemeHelper.getColor(getContext(), R.attr.txt_surah_title_color));
        surahTitlePaint.setTextAlign(Paint.Align.CENTER);
        surahTitlePaint.setTypeface(CustomFont.getFontTypeface(getContext(), "fontCustom/QCF-BSML.TTF"));
        surahTitlePaint.getTextBounds(surahTitle, 0, surahTitle.length(), bounds);

        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStrokeWidth(4);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(ThemeHelper.getColor(getContext(), R.attr.ui_main_color));

        StaticLayout mTextLayout = new StaticLayout(gText, textPaint,
                width - (margin * 2),
                Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        // create bitmap according to layout width
        int mLayoutWidth = width - (margin * 2);
        Bitmap headerImg = getBitmap(NightModePersistor.isNightMode(getContext()) ? R.drawable.ic_header_nightmode : R.drawable.ic_header_normal);
        // The header is scaled to 976 px wide (1040 minus both margins), whatever the text length,
        // and keeps its aspect ratio.
        float ratio = (float) (canvasWidth - (margin * 2)) / (float) headerImg.getWidth();
        headerImg = Bitmap.createScaledBitmap(headerImg, (int) (headerImg.getWidth() * ratio), (int) (headerImg.getHeight() * ratio), true);
        int headerHeight = headerImg.getHeight();

        // The height is the text height plus the header height plus a 32 px margin above and
        // below.
        int bitmapHeight = mTextLayout.getHeight() + headerHeight + (margin * 2);

        Bitmap bitmap = Bitmap.createBitmap(width, bitmapHeight,
                Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);

        // The border is inset 8 px, a quarter of the margin, from every edge.
        RectF border = new RectF(margin / 4, margin / 4, width - (margin / 4), bitmap.getHeight() - (margin / 4));
        int leftBitmapMargin =
                (bitmap.getWidth() - mLayoutWidth) / 2;
        int topBitmapMargin = headerHeight + (margin);

        Canvas canvas = new Canvas(bitmap);

        canvas.save();
        canvas.drawColor(ThemeHelper.getColor(getContext(), R.attr.ui_quran_bg_color));
        canvas.drawRoundRect(border, 10, 10, borderPaint);
        canvas.drawBitmap(headerImg, (width  / 2) - (headerImg.getWidth() / 2), margin, null);
        // The title is centered horizontally. Its baseline sits half the title height above the
        // header bottom, plus 6.8 px (68/10), which places it over the header's lower part.
        canvas.drawText(surahTitle, (width  / 2), margin + headerHeight - (bounds.height() / 2) + ((float)height/10) , surahTitlePaint);

        // The text starts one margin below the header.
        canvas.translate(leftBitmapMargin, topBitmapMargin);
        mTextLayout.draw(canvas);
        canvas.restore();

        return bitmap;
    }

    /**
     * Rasterizes a drawable at its intrinsic size so it can be scaled like any bitmap.
     */
    private Bitmap getBitmap(int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableRes);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private void copyToClipboard(Context context, String sharedText) {

        try {
            // Below Honeycomb only the older text clipboard exists; newer versions use ClipData
            // labelled with the save_clipoard string. Any exception is printed and dropped, so
            // sharing still goes on.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null)
                    clipboard.setText(sharedText);

            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData
                        .newPlainText(context.getResources().getString(R.string.save_clipoard), sharedText);
                if (clipboard != null)
                    clipboard.setPrimaryClip(clip);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
