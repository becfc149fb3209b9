/*
 * A bottom-sheet dialog lets the user pick a contiguous run of verses from one surah and share it
 * as plain text or as a rendered PNG. The constructor inflates the layout, and initializeViews
 * wires the pickers, switch, radio group and button. Only then can initializeRange build verseList
 * and set the picker bounds, because it writes to pickers that initializeViews looks up. The
 * picker listeners keep sharedList in step with the chosen numbers. onClick renders or formats
 * sharedList, hands it to a system chooser and dismisses the dialog.
 */
package com.developer.quran.ui.components.share;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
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
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.SwitchCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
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
import my.gardatra.pageview.data.persistors.VersePersister;
import my.gardatra.pageview.utils.ui.CustomFont;

public class ShareBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * true to text , false to image
     */
    private boolean isText = true;
    /**
     * Chooses Uthmani text (true) or clean text (false) in generateSentenceToShare; the switch
     * listener updates it.
     */
    private boolean isTashkel = false;
    /**
     * Candidate verses the pickers range over. It starts as every verse of the surah in the
     * current rewaya, and in image or page mode it is narrowed to a window of pages.
     */
    private List<Verse> verseList = new ArrayList<>();
    /**
     * Asset path of the typeface for verse text in drawMultilineTextToBitmap;
     * setSharedVerseFontName can replace it.
     */
    private String mSharedVerseFontName = "fontCustom/me_quran.ttf";
    /**
     * When true, initializeViews hides the text/image and tashkel controls, and onClick renders
     * the verses through PageHelper instead of share.
     */
    protected boolean mShareVerseInPageAsImage;
    View sheetView;
    BottomSheetBehavior mBehavior;

    public ShareBottomSheetDialog(final Context context, Verse verse) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must be set before initializeViews and initializeRange, since both read it.
        mShareVerseInPageAsImage = true;

        // The decor view is passed only to supply layout params; attachToRoot is false, so
        // setContentView does the attaching.
        sheetView = LayoutInflater.from(context).inflate(R.layout.share_bottom_dialog, (ViewGroup) getWindow().getDecorView().getRootView(), false);
        setContentView(sheetView);
        // setContentView wraps sheetView in the bottom-sheet container, so the behavior is taken
        // from its parent.
        mBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        this.verse = verse;
        this.mContext = context;
        initializeViews();
        initializeRange();
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs on show, once the sheet has been laid out and its height is known, so the
                // whole sheet opens expanded instead of at the default peek height.
                mBehavior.setPeekHeight(sheetView.getHeight());
            }
        });
    }

    /**
     * Rebuilds verseList and resets the selection to the single verse that opened the dialog. The
     * radio listener calls it again, so switching mode discards any range already picked.
     */
    private void initializeRange() {

        rewayaId = UserPreferences.getInstance(mContext).getRewayaId();
        verseList.clear();
        verseList.addAll(verse.getSurah().getVerses().where().equalTo("rewaya.index", rewayaId).findAll());
        // Example: surah verses 1..20 and a page holding 8..14. Verse 8 is at index 7, so the page
        // of verse 7 (say 1..7) is prepended. Verse 14 is at index 13, so the page of verse 15
        // (say 15..20) is appended. The result spans three pages.
        if (!isText || mShareVerseInPageAsImage) {
            // getSuraVersesFromPage filters against this.verseList, which still holds the whole
            // surah here because it is reassigned only at the end of the block. This drops verses
            // of other surahs that share the page.
            ArrayList<Verse> verseArrayList = new ArrayList<>(getSuraVersesFromPage(PagePersister.getPageOfVerse(verse, UserPreferences.getInstance(mContext).getMoshafId()).getVerses()));
            int indexOfFirstSelectedVerseInPage = verseList.indexOf(verseArrayList.get(0));
            if ((indexOfFirstSelectedVerseInPage - 1) >= 0) {
                ArrayList<Verse> verseArrayListPre = getSuraVersesFromPage(PagePersister.getPageOfVerse(verseList.get(indexOfFirstSelectedVerseInPage - 1), UserPreferences.getInstance(mContext).getMoshafId()).getVerses());
                verseArrayList.addAll(0, verseArrayListPre);
            }
            int indexOfLastSelectedVerseInPage = verseList.indexOf(verseArrayList.get(verseArrayList.size() - 1));
            if ((indexOfLastSelectedVerseInPage + 1) < verseList.size()) {
                ArrayList<Verse> verseArrayListNext = getSuraVersesFromPage(PagePersister.getPageOfVerse(verseList.get(indexOfLastSelectedVerseInPage + 1), UserPreferences.getInstance(mContext).getMoshafId()).getVerses());
                verseArrayList.addAll(verseArrayListNext);
            }
            verseList = verseArrayList;
        }
        // Looks up the opening verse again by rewaya, number and surah index. If it is not found
        // or falls outside the window, the passed verse itself is used.
        selectedVerseFrom = VersePersister.getVerse(rewayaId, (int) verse.getNumberinsurah(), verse.getSurah().getIndex());
        if (selectedVerseFrom != null && verseList.contains(selectedVerseFrom)) {
            // from and to are 1-based positions in verseList here, so subList(from - 1, to) yields
            // exactly one verse.
            from = verseList.indexOf(selectedVerseFrom) + 1;
        } else {
            from = verseList.indexOf(this.verse) + 1;
            selectedVerseFrom = this.verse;
        }
        to = from;
        sharedList = new ArrayList<>(verseList.subList(from - 1, to));
        // Picker values are verse numbers within the surah, not list indices. The listeners map
        // them back through VersePersister and indexOf.
        fromAyaSpn.setMinValue((int) verseList.get(0).getNumberinsurah());
        fromAyaSpn.setMaxValue((int) verseList.get(verseList.size() - 1).getNumberinsurah());

        // Raising the "to" minimum to the start verse keeps the end of the range from falling
        // before its start.
        toAyaSpn.setMinValue((int) selectedVerseFrom.getNumberinsurah());
        toAyaSpn.setMaxValue((int) verseList.get(verseList.size() - 1).getNumberinsurah());

        fromAyaSpn.setValue((int) selectedVerseFrom.getNumberinsurah());
        toAyaSpn.setValue((int) selectedVerseFrom.getNumberinsurah());

    }

    public View getContentView() {
        return (View) sheetView.getParent();
    }

    @NonNull
    private ArrayList<Verse> getSuraVersesFromPage(Collection<Verse> verses) {
        ArrayList<Verse> verseList = new ArrayList<>();
        verseList.addAll(verses);
        verseList.retainAll(this.verseList);
        return verseList;
    }

    private Context mContext;
    private NumberPicker fromAyaSpn;
    private NumberPicker toAyaSpn;
    private List<Verse> sharedList;
    private int from;
    private int to;
    private Verse verse;
    private Verse selectedVerseFrom;
    protected void initializeViews() {
        fromAyaSpn = (NumberPicker) findViewById(R.id.fromSpn);
        toAyaSpn = (NumberPicker) findViewById(R.id.toSpn);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rdGroupShare);
        CustomFont.setFont(getContext(), radioGroup, "fontCustom/MyriadArabic-Bold.otf");
        TextView textViewTashkel = (TextView) findViewById(R.id.tvTashkel);
        CustomFont.setFont(getContext(), textViewTashkel, "fontCustom/MyriadArabic-Bold.otf");
        SwitchCompat tashkelSwitch = (SwitchCompat) findViewById(R.id.tashkelSwitch);
        if (mShareVerseInPageAsImage) {
            radioGroup.setVisibility(View.GONE);
            textViewTashkel.setVisibility(View.GONE);
            tashkelSwitch.setVisibility(View.GONE);
        }
        Button button_share = (Button) findViewById(R.id.btnShare);
        button_share.setOnClickListener(this);
        CustomFont.setFont(getContext(), button_share, "fontCustom/MyriadArabic-Regular.otf");
        // NumberPicker.setMinValue raises the current value when it is below the new minimum. So
        // after moving "from" to 12 while "to" shows 10, toAyaSpn reads 12 and sharedList becomes
        // the single verse 12.
        fromAyaSpn.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                ShareBottomSheetDialog.this.from = ShareBottomSheetDialog.this.verseList.indexOf(VersePersister.getVerse(rewayaId, newVal, ShareBottomSheetDialog.this.verse.getSurah().getIndex()));
                ShareBottomSheetDialog.this.toAyaSpn.setMinValue(newVal);
                if (ShareBottomSheetDialog.this.to < ShareBottomSheetDialog.this.from)
                    ShareBottomSheetDialog.this.to = ShareBottomSheetDialog.this.from;

                Verse start = VersePersister.getVerse(rewayaId, newVal, ShareBottomSheetDialog.this.verseList.get(0).getSurah().getIndex());
                Verse end = VersePersister.getVerse(rewayaId, ShareBottomSheetDialog.this.toAyaSpn.getValue(), ShareBottomSheetDialog.this.verseList.get(0).getSurah().getIndex());

                // sharedList is a copy of the slice from start through end inclusive, hence the +
                // 1 on the end index.
                ShareBottomSheetDialog.this.sharedList = new ArrayList<>(ShareBottomSheetDialog.this.verseList.subList(ShareBottomSheetDialog.this.verseList.indexOf(start), ShareBottomSheetDialog.this.verseList.indexOf(end) + 1));
            }
        });

        toAyaSpn.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The start comes from the "from" picker's current value, so the slice always
                // begins there and ends at the new value.
                Verse start = VersePersister.getVerse(rewayaId, fromAyaSpn.getValue(), verseList.get(0).getSurah().getIndex());
                Verse end = VersePersister.getVerse(rewayaId, newVal, verseList.get(0).getSurah().getIndex());
                sharedList = new ArrayList<>(verseList.subList(verseList.indexOf(start), verseList.indexOf(end) + 1));
            }
        });
        tashkelSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ShareBottomSheetDialog.this.isTashkel = buttonView.isChecked();
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the text button means image mode. initializeRange then
                // widens or restores verseList to match.
                ShareBottomSheetDialog.this.isText = checkedId == R.id.txtRdBtn;
                initializeRange();
            }
        });
    }

    int rewayaId;

    public void setSharedVerseFontName(String mSharedVerseFontName) {
        this.mSharedVerseFontName = mSharedVerseFontName;
    }

    @Override
    public void onClick(View v) {
        // Image mode uses the theme's background and surah-title colours and the saved moshaf and
        // rewaya. The other path uses isText to choose between text and a drawn image of the
        // generated sentence.
        if (v.getId() == R.id.btnShare) {
            if (mShareVerseInPageAsImage) {
                int bgColor = ThemeHelper.getColor(getContext(), R.attr.ui_quran_bg_color);
                int titleColor = ThemeHelper.getColor(getContext(), R.attr.txt_surah_title_color);
                Bitmap bitmap = PageHelper.getSharedVerseImage(mContext, UserPreferences.getInstance(mContext).getMoshafId(), UserPreferences.getInstance(mContext).getRewayaId(), NightModePersistor.isNightMode(mContext), sharedList, bgColor, titleColor);
                shareImage(bitmap);
            } else {
                share(isText, generateSentenceToShare(isText, sharedList, isTashkel), sharedList.get(0).getSurah().getTitleuthmani());
            }
            ShareBottomSheetDialog.this.dismiss();
        }
    }

    /**
     * In text mode the sentence goes to the chooser and is also placed on the clipboard, announced
     * by a toast. In image mode it is drawn into a bitmap with the surah title.
     */
    private void share(boolean isText, String sentence, String tilte) {

        if (isText) {
            Toast.makeText(mContext, mContext.getString(R.string.save_clipoard), Toast.LENGTH_SHORT).show();
            shareTxt(sentence);
            copyToClipboard(mContext, sentence);
        } else {
            shareImage(drawMultilineTextToBitmap(mContext, sentence, tilte));
        }
    }


    private void copyToClipboard(Context context, String text) {
        try {
            // Below API 11 only the legacy text ClipboardManager exists. Newer versions use
            // ClipData with the app string as its label. Any failure is printed and not rethrown.
            if (Build.VERSION.SDK_INT < 11) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null)
                    clipboard.setText(text);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.save_clipoard), text);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bitmap is logged and nothing is shared.
     */
    private void shareImage(Bitmap bitmap) {
        if(bitmap == null){
            Log.e(ShareBottomSheetDialog.class.getSimpleName(),"shareImage: sharedBitmap = null");
            return;
        }
        File imagePath = new File(mContext.getCacheDir(), "images");
        // The images cache folder is emptied before each write, so it keeps only the file being
        // shared now.
        imagePath.mkdirs();
        final File[] files = imagePath.listFiles();
        for (File f : files) {
            f.delete();
        }
        File imageFileTemp = null;
        Uri uri = null;
        try {
            imageFileTemp = File.createTempFile("image_", ".png", imagePath);
            FileOutputStream stream = new FileOutputStream(imageFileTemp.getPath());
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            // The file is exposed through the FileProvider authority named in resources. The
            // chooser intent grants the receiver read permission on that URI.
            uri = FileProvider.getUriForFile(mContext, getContext().getString(R.string.content_provider), imageFileTemp);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // If writing or resolving the file threw IOException, uri stays null and no chooser is
        // shown.
        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            mContext.startActivity(Intent.createChooser(shareIntent, mContext.getResources().getString(R.string.share_using)));
        }
    }

    private void shareTxt(String sentence) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, sentence);
        mContext.startActivity(Intent.createChooser(shareIntent, mContext.getResources().getString(R.string.share_using)));
    }

    /**
     * Each verse becomes "text(number) " in the app locale. For verses 1 and 2 that gives "A(1)
     * B(2) ". In text mode the surah title translation is appended after a space; the image path
     * gets only the verses.
     */
    private String generateSentenceToShare(boolean isText, List<Verse> shreList, boolean isTashkel) {
        StringBuilder builder = new StringBuilder();
        for (Verse v : shreList) {
            builder.append(String.format(LanguageHelper.getLocale(getContext()), "%s(%d) ", isTashkel ? v.getTextuthmani() : v.getCleantext(), v.getNumberinsurah()));
        }
        return isText ? String.format(LanguageHelper.getLocale(getContext()), "%s %s", builder.toString(), SurahPersister.getTitleTranslation(verse.getSurah(), LanguageHelper.getLanguage(mContext).getLanguageCode())) : builder.toString();
    }

    private Bitmap drawMultilineTextToBitmap(Context gContext,
                                             String gText, String surahName) {

        // prepare canvas; the bitmap grows wider with longer text
        int width = 1040;
        // The canvas widens with the text. For 160 characters, 160 / 1.6 = 100, so the bitmap is
        // 1140 wide and textWidth is 1140 - 64 = 1076.
        int bitmapWidth = (int) (gText.length() / 1.6f) + width;
        int padding = 32;
        int quarterPadding = 8;
        // This is the surah-name size; the verse paint below uses 60.
        float textSize = 68;
        int paddingRightPlusLeft = padding * 2;
        int textWidth = bitmapWidth - paddingRightPlusLeft;

        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ThemeHelper.getColor(getContext(), R.attr.txt_quran_color));
        textPaint.setTextSize(60);
        textPaint.setTypeface(CustomFont.getFontTypeface(mContext, mSharedVerseFontName));

        //get height and width of the title text
        Rect bounds = new Rect();
        Paint surahNameTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        surahNameTextPaint.setTextSize(textSize);
        surahNameTextPaint.setColor(ThemeHelper.getColor(getContext(), R.attr.txt_surah_title_color));
        surahNameTextPaint.setTextAlign(Paint.Align.CENTER);
        surahNameTextPaint.setTypeface(CustomFont.getFontTypeface(getContext(), "fontCustom/QCF-BSML.TTF"));
        surahNameTextPaint.getTextBounds(surahName, 0, surahName.length(), bounds);

        Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setStrokeWidth(4);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setColor(ThemeHelper.getColor(getContext(), R.attr.ui_main_color));

        // The text is wrapped centred to textWidth, with normal line spacing and no extra gap.
        StaticLayout mTextLayout = new StaticLayout(gText, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

        Bitmap resizedBitMap = getBitmap(NightModePersistor.isNightMode(getContext()) ? R.drawable.ic_header_nightmode : R.drawable.ic_header_normal);
        // The header is scaled to the base width minus padding, 1040 - 64 = 976, whatever the
        // final bitmap width. Its aspect ratio is kept.
        float ratio = (float) (width - paddingRightPlusLeft) / resizedBitMap.getWidth();

        resizedBitMap = Bitmap.createScaledBitmap(resizedBitMap, (int) (resizedBitMap.getWidth() * ratio), (int) (resizedBitMap.getHeight() * ratio), true);

        // The height is the header, plus the wrapped text, plus 32 of padding above and 32 below.
        int height = resizedBitMap.getHeight() + mTextLayout.getHeight() + paddingRightPlusLeft;
        Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, height, bitmapConfig);
        bitmap = bitmap.copy(bitmapConfig, true);
        // A rounded border inset by 8 on every side, drawn with the main UI colour.
        RectF rectF = new RectF(quarterPadding, quarterPadding, bitmapWidth - quarterPadding, bitmap.getHeight() - quarterPadding);

        // Centres the text block horizontally. With widths 1140 and 1076 this is 32, which is the
        // left padding again.
        float dx = (bitmap.getWidth() - textWidth) / 2;
        float dy = padding + resizedBitMap.getHeight();


        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        // draw background and surah name
        canvas.drawColor(ThemeHelper.getColor(getContext(), R.attr.ui_quran_bg_color));
        canvas.drawRoundRect(rectF, 10, 10, backPaint);

        canvas.drawBitmap(resizedBitMap, (bitmapWidth / 2) - resizedBitMap.getWidth() / 2, padding, null);
        // The surah name is centred on the bitmap. Its baseline sits half the title's measured
        // height above the header's bottom, then lowered by a tenth of the text size (6.8).
        canvas.drawText(surahName, bitmapWidth / 2, padding + resizedBitMap.getHeight() - bounds.height() / 2 + (textSize / 10), surahNameTextPaint);
        // draw text to the Canvas center
        canvas.translate(dx, dy);
        mTextLayout.draw(canvas);

        canvas.restore();
        return bitmap;
    }

    /**
     * Rasterises a drawable resource at its intrinsic size into an ARGB bitmap. This also covers
     * drawables that are not bitmaps. Bitmap.createBitmap rejects a zero or negative intrinsic
     * size with an exception.
     */
    private Bitmap getBitmap(int id) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), id);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

}
