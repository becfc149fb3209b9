/*
 * Dialog for writing, editing, deleting and sharing the note attached to one verse. The
 * constructor inflates the layout and fills the views from the verse, so the text field opens with
 * the verse's current note. onClick routes every button: save stores the text through
 * VersePersister and then notifies the optional AddNoteCallBack, cancel deletes the stored note
 * only when one existed on opening, share hands the text to a chooser, and the verse button
 * splices the verse text into the note.
 */
package com.developer.quran.ui.components.notes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.developer.quran.R;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.data.persistors.VersePersister;
import my.gardatra.pageview.utils.ui.CustomFont;

public class AddNoteDialog extends Dialog implements View.OnClickListener {
    /**
     * Optional listener told after a successful save; while it is null a save still persists but
     * nobody is notified.
     */
    AddNoteCallBack mAddNoteCallBack;
    Verse mVerse;
    EditText etNotes;

    Context mContext;
    /**
     * True when the dialog opened on a non-empty note; it turns cancel into a delete of the stored
     * note.
     */
    private boolean editMode;

    public AddNoteDialog(Context context, Verse verse) {
        super(context);
        LanguageHelper.applyLanguage(context);
        // requestWindowFeature must run before setContentView, otherwise Android throws once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.add_note_dialog);
        mVerse = verse;
        mContext = context;
        if (getWindow() != null) {
            // Resizing the window when the keyboard opens keeps the note field and the buttons on
            // screen.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Runs after setContentView and after mContext is set, since the lookups and font loading
        // need both.
        initializeViews(mContext, mVerse);
    }

    private void initializeViews(Context context, Verse verse) {
        etNotes = (EditText) findViewById(R.id.etAddNoteText);

        etNotes.setText(verse.getNotes());

        ImageButton btnShareNote = (ImageButton) findViewById(R.id.btnShareNote);
        ImageButton btnAddVerseText = (ImageButton) findViewById(R.id.btnAddVerseText);
        TextView tvAddNoteTitle = (TextView) findViewById(R.id.noteAddingTitle);
        Button btnSave = (Button) findViewById(R.id.btnSave);
        Button btnCancel = (Button) findViewById(R.id.btnCancel);

        btnSave.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/NeoSansArabic.ttf"));
        btnCancel.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/NeoSansArabic.ttf"));
        tvAddNoteTitle.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/NeoSansArabic.ttf"));
        etNotes.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/NeoSansArabic.ttf"));

        // Title is the translated surah name and the verse's number in the surah, formatted with
        // the app locale; a title T for verse 7 reads "T : 7".
        tvAddNoteTitle.setText(String.format(LanguageHelper.getLocale(context), "%s : %d", SurahPersister.getTitleTranslation(verse.getSurah(), LanguageHelper.getLanguage(context).getLanguageCode()), verse.getNumberinsurah()));
        // An existing note turns the cancel button into a delete button
        if (etNotes.getText().length() > 0) {
            btnCancel.setText(R.string.delete);
            editMode = true;
        }

        btnSave.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnShareNote.setOnClickListener(this);
        btnAddVerseText.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                // An empty field is refused with a toast instead of being saved, so clearing the
                // text never deletes a note; text of only spaces is not empty and is saved.
                if (etNotes.getText().toString().isEmpty()) {
                    Toast.makeText(mContext, mContext.getString(R.string.verse_action_add_note), Toast.LENGTH_SHORT).show();
                } else {
                    // The note is stored before the callback runs, so the listener is only called
                    // once the save call has returned.
                    VersePersister.createOrUpdateVerseNote(mVerse, etNotes.getText().toString());
                    if (mAddNoteCallBack != null) {
                        mAddNoteCallBack.saveNote(mVerse);
                    }
                    dismiss();
                }
                break;
            case R.id.btnCancel:
                // Only a note that existed on opening is deleted; in both modes any unsaved edits
                // are discarded on dismiss.
                if (editMode) {
                    VersePersister.deleteNote(mVerse);
                }
                dismiss();
                break;

            case R.id.btnShareNote:
                // Shares the current field text, including edits that have not been saved.
                String txtMsg = String.format(LanguageHelper.getLocale(getContext()), "%s", etNotes.getText().toString());
                Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
                txtIntent.setType("text/plain");
                txtIntent.putExtra(android.content.Intent.EXTRA_TEXT, txtMsg);
                mContext.startActivity(Intent.createChooser(txtIntent, mContext.getResources().getString(R.string.share_using)));
                break;

            case R.id.btnAddVerseText:
                // Builds the verse's clean text followed by the surah title and verse number in
                // brackets, for example "text [T : 7]".
                String verse_text = String.format(LanguageHelper.getLocale(getContext()), "%s [%s : %d]", mVerse.getCleantext(), SurahPersister.getTitleTranslation(mVerse.getSurah(), LanguageHelper.getLanguage(getContext()).getLanguageCode()), mVerse.getNumberinsurah());
                // Replace the current selection (or insert at the cursor) with the verse text
                int start = Math.max(etNotes.getSelectionStart(), 0);
                // Both ends are clamped to 0 because a field without a selection can report -1;
                // min and max then order them, since a selection dragged backwards has its start
                // after its end, e.g. start 10 and end 4 become replace(4, 10).
                int end = Math.max(etNotes.getSelectionEnd(), 0);
                etNotes.getText().replace(Math.min(start, end), Math.max(start, end),
                        verse_text, 0, verse_text.length());
                break;


        }
    }

    /**
     * Must be set before the user presses save, because a successful save dismisses the dialog
     * right after notifying.
     */
    public void setAddNoteCallBack(AddNoteCallBack addNoteCallBack) {
        mAddNoteCallBack = addNoteCallBack;
    }
}
