/*
 * Base adapter that shows one kind of annotation from a single verse list, with the kind fixed by
 * ListType at construction. onCreateViewHolder styles each row for that type once (icon, color,
 * menu button visibility). onBindViewHolder fills in surah, verse number, page and text. A row tap
 * records the selected verse and then hands it to finishScreen. Edit and delete choices from the
 * popup menu are forwarded to ItemOptionsInteractionListener, while bookmark rows hide the menu
 * button.
 */
package com.developer.quran.ui.components.userAnnotations;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.utils.VerseSelectionHelper;
import com.developer.quran.utils.ui.ThemeHelper;

import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.SurahPersister;

public class AnnotationsAdapterBase extends RecyclerView.Adapter {

    /**
     * Menu item ids, also used by AnnotationsAdapter's popup handling.
     */
    static final int ID_ACTION_EDIT = 9;
    static final int ID_ACTION_DELETE = 10;

    public enum ListType {
        FAVOURITE, NOTE, BOOKMARK

    }

    /**
     * Fixed for the adapter's life; both row styling and delete routing depend on it.
     */
    final ListType mListType;
    private Context mContext;
    private List<Verse> mVersesList;
    final AnnotationsInteractionListener mInteractionListener;
    /**
     * Package-private so AnnotationsAdapter's popup handling can call it.
     */
    final ItemOptionsInteractionListener mItemOptionsInteractionListener;

    AnnotationsAdapterBase(Context context, List<Verse> versesList, ListType listType, AnnotationsInteractionListener annotationsInteractionListener, ItemOptionsInteractionListener itemOptionsInteractionListener) {
        this.mContext = context;
        this.mVersesList = versesList;
        this.mListType = listType;

        this.mInteractionListener = annotationsInteractionListener;
        this.mItemOptionsInteractionListener = itemOptionsInteractionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_favourite_row, parent, false);

        View menuButton = itemView.findViewById(R.id.itemMenuButton_ImageView);

        Drawable drawable;
        int drawableId;
        int color;
        int textColor = R.attr.txt_semidark_color;

        // Styling is decided here rather than in bind, since each row of one adapter has the same
        // type; NOTE keeps the default semi-dark color. INVISIBLE hides the bookmark menu button
        // while keeping its space in the layout.
        switch (mListType) {

            case FAVOURITE:
                drawableId = R.drawable.ic_fav;
                textColor = R.attr.ui_fav_color;
                break;
            case BOOKMARK:
                menuButton.setVisibility(View.INVISIBLE);
                drawableId = R.drawable.ic_dot;
                textColor = R.attr.txt_semidark_color;
                break;
            default:
                //NOTE LIST
                drawableId = R.drawable.ic_add_note;
        }

        // textColor holds a theme attribute, so ThemeHelper resolves it to an actual color for the
        // current theme.
        drawable = ContextCompat.getDrawable(mContext, drawableId);
        color = ThemeHelper.getColor(mContext, textColor);

        TextView favouriteSuraName_TextView = (TextView) itemView.findViewById(R.id.favouriteSuraName_TextView);
        // set the image to the icon's textview before its text
        favouriteSuraName_TextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        favouriteSuraName_TextView.setTextColor(color);
        ((TextView) itemView.findViewById(R.id.favouriteVerseNumber_TextView)).setTextColor(color);

        return new RecyclerView.ViewHolder(itemView) {
        };
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads by the holder's adapter position rather than the position argument.
        final Verse verse = mVersesList.get(holder.getAdapterPosition());
        if (verse != null) {

            ((TextView) holder.itemView.findViewById(R.id.favouriteSuraName_TextView)).setText(
                    String.format(LanguageHelper.getLocale(holder.itemView.getContext()), "%s: ",
                            SurahPersister.getTitleTranslation(verse.getSurah(), LanguageHelper.getLanguage(mContext).getLanguageCode())));

            //verse number within its surah
            ((TextView) holder.itemView.findViewById(R.id.favouriteVerseNumber_TextView)).setText(String.format(LanguageHelper.getLocale(holder.itemView.getContext()), "%d", verse.getNumberinsurah()));

            //page number in the moshaf chosen in the preferences
            ((TextView) holder.itemView.findViewById(R.id.favouritePageNumebr_TextView)).setText(String.format(LanguageHelper.getLocale(holder.itemView.getContext()), "%s %d", mContext.getString(R.string.page), PagePersister.getPageOfVerse(verse, UserPreferences.getInstance(mContext).getMoshafId()).getPagenumberinmoshaf()));


            String notes;

            // Note lists show the user's note text. Other types show the verse's Uthmani text.
            if (mListType == ListType.NOTE) {
                notes = verse.getNotes();
            } else {
                notes = verse.getTextuthmani();
            }

            ((TextView) holder.itemView.findViewById(R.id.favouriteAyahText_TextView)).setText(notes);


            // Attached for every type; for bookmarks the button was already made invisible in
            // onCreateViewHolder.
            createItemOptionsMenu(mListType, holder.itemView.findViewById(R.id.itemMenuButton_ImageView), verse);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The selection is stored before finishScreen, so it is already in place when
                    // the screen closes.
                    VerseSelectionHelper.setSelectedVerse(verse);

                    mInteractionListener.finishScreen(verse);
                }
            });


        }
    }

    /**
     * A new popup is built on each tap and, unlike in the subclass, is not kept after show().
     */
    private void createItemOptionsMenu(final ListType mListType, View menuButton, final Verse verse) {
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PopupMenu popup = new PopupMenu(mContext, menuButton);

                if (mListType == ListType.NOTE) {

                    popup.getMenu().add(Menu.NONE, ID_ACTION_EDIT, Menu.NONE, R.string.edit);
                }

                // Order 1 places delete after edit, whose order Menu.NONE is 0.
                popup.getMenu().add(Menu.NONE, ID_ACTION_DELETE, 1, R.string.delete);

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {

                            case ID_ACTION_EDIT:
                                // Edit
                                mItemOptionsInteractionListener.editNote(verse);

                                break;
                            case ID_ACTION_DELETE:
                                // Delete

                                new AlertDialog.Builder(mContext)
                                        .setMessage(R.string.dialog_message_confirm_delete)
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                // Only notes and favourites are deleted; this
                                                // adapter's list is not changed here.
                                                if (mListType == ListType.NOTE)
                                                    mItemOptionsInteractionListener.deleteNote(verse);
                                                else if (mListType == ListType.FAVOURITE)
                                                    mItemOptionsInteractionListener.deleteFavourite(verse);
                                            }
                                        })
                                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();

                                break;
                            default:
                        }

                        // Every click is reported as handled.
                        return true;
                    }
                });

                popup.show();//showing popup menu
            }
        });//closing the setOnClickListener method
    }


    @Override
    public int getItemCount() {
        // mVersesList is used as given, with no filtering by type.
        return mVersesList.size();
    }

}
