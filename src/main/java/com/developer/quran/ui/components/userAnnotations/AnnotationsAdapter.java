/*
 * Shows bookmarks, favourites and notes together in one list with sticky section headers.
 * setAnnotaionsList splits the incoming verse list into three sublists, and each position maps
 * onto them in fixed order: bookmarks first, then favourites, then notes. getItemCount,
 * onBindViewHolder, getHeaderId and onBindHeaderViewHolder share these ranges, so they must change
 * together. Flags are checked independently, so a verse with several flags appears once in each
 * matching section. A row tap calls finishScreen, and favourite and note rows also get an edit and
 * delete popup.
 */
package com.developer.quran.ui.components.userAnnotations;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.developer.quran.R;
import com.developer.quran.utils.ui.ThemeHelper;

import java.util.ArrayList;
import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.utils.ui.CustomFont;

public class AnnotationsAdapter extends AnnotationsAdapterBase implements StickyHeaderAdapter<AnnotationsAdapter.AnnotationsHeaderViewHolder> {

    private Context context;
    /**
     * verseList is the unsplit source. The other three lists are rebuilt from it by
     * setAnnotaionsList, and they are what the adapter actually displays.
     */
    private List<Verse> verseList, favorites, bookmarked, notes;
    private AnnotationsInteractionListener annotationsInteractionListener;

    /**
     * Static, so it holds the most recently shown popup across all instances. It is set in
     * createItemOptionsMenu and read through getPopupmenu.
     */
    @Nullable
    public static PopupMenu popupMenu;

    public AnnotationsAdapter(Context context, List<Verse> versesList, ListType listType, AnnotationsInteractionListener annotationsInteractionListener, ItemOptionsInteractionListener itemOptionsInteractionListener) {
        super(context, versesList, listType, annotationsInteractionListener, itemOptionsInteractionListener);

        this.context = context;
        verseList = versesList;

        favorites = new ArrayList<>(0);
        bookmarked = new ArrayList<>(0);
        notes = new ArrayList<>(0);

        // The three sublists must exist before this call, since it clears and refills them.
        setAnnotaionsList();

        this.annotationsInteractionListener = annotationsInteractionListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overrides the base version: one row layout serves every section, so nothing here depends
        // on ListType.
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_annotation_row, parent, false);

        // this adapter has no icon, so only the text colors are set here
        int teal600Color = ThemeHelper.getColor(context, R.attr.ui_fav_color);
        ((TextView) itemView.findViewById(R.id.favouriteSuraName_TextView)).setTextColor(teal600Color);
        ((TextView) itemView.findViewById(R.id.favouriteVerseNumber_TextView)).setTextColor(teal600Color);

        // An anonymous holder is enough because views are looked up by id in onBindViewHolder.
        return new RecyclerView.ViewHolder(itemView) {};
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Verse verse = null;
        // This local shadows the notes field, which is why the sublist is reached as this.notes
        // below.
        String notes;
        ListType currentType = ListType.BOOKMARK;


        // Example: with 2 bookmarks, 3 favourites and 1 note, positions 0–1 read bookmarked,
        // position 4 reads favorites.get(2) and position 5 reads notes.get(0). A position outside
        // all three ranges leaves verse null, and nothing is set on the row.
        if (position >= 0 && position < bookmarked.size()) {
            verse = bookmarked.get(position);
            currentType = ListType.BOOKMARK;
        } else if (position >= bookmarked.size() && position < (bookmarked.size()+favorites.size())) {
            verse = favorites.get(position - bookmarked.size());
            currentType = ListType.FAVOURITE;
        } else if (position >= (bookmarked.size()+favorites.size()) && position < (bookmarked.size()+favorites.size()+this.notes.size())) {
            verse = this.notes.get(position - (bookmarked.size()+favorites.size()));
            currentType = ListType.NOTE;
        }


        if (verse != null) {

            ((TextView) holder.itemView.findViewById(R.id.favouriteSuraName_TextView)).setText(String.format(LanguageHelper.getLocale(holder.itemView.getContext()), "%s: ", SurahPersister.getTitleTranslation(verse.getSurah(), LanguageHelper.getLanguage(context).getLanguageCode())));

            //verse number within its surah
            ((TextView) holder.itemView.findViewById(R.id.favouriteVerseNumber_TextView)).setText(String.format(LanguageHelper.getLocale(holder.itemView.getContext()), "%d", verse.getNumberinsurah()));


            // Note rows show the note text in a regular Arabic font. Bookmark and favourite rows
            // show the verse's Uthmani text in a Uthmanic font.
            if (currentType == ListType.NOTE) {
                notes = verse.getNotes();
            } else {
                notes = verse.getTextuthmani();
            }

            String fontName = currentType == ListType.NOTE ? "fontCustom/MyriadArabic-Regular.otf" : "fontCustom/UthmanicHafs1Ver09.otf";

            ((TextView) holder.itemView.findViewById(R.id.favouriteAyahText_TextView)).setText(notes);

            CustomFont.setFont(context, holder.itemView.findViewById(R.id.favouriteAyahText_TextView), fontName);

            if (currentType == ListType.BOOKMARK) {
                //hide menu for bookmark
                holder.itemView.findViewById(R.id.itemMenuButton_ImageView).setVisibility(View.INVISIBLE);
            } else {
                // Reset to visible because a recycled row may have been hidden while it showed a
                // bookmark.
                holder.itemView.findViewById(R.id.itemMenuButton_ImageView).setVisibility(View.VISIBLE);

                //show menu for favourite and notes
                createItemOptionsMenu(currentType, holder.itemView.findViewById(R.id.itemMenuButton_ImageView), verse);

            }

            // Copied into a final local so the anonymous listener can capture it. A tap hands the
            // verse straight to finishScreen, without the selection step the base class performs.
            final Verse finalVerse = verse;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    annotationsInteractionListener.finishScreen(finalVerse);
                }
            });
        }
    }


    /**
     * Private, so it is separate from the base class's method of the same name. Unlike that
     * method, it stores each shown popup through setpopupMenu. A fresh popup is built on every
     * tap.
     */
    private void createItemOptionsMenu(final ListType mListType, View menuButton, final Verse verse) {
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PopupMenu popup = new PopupMenu(context, menuButton);

                // Edit is offered only for notes. Delete gets order 1 so it follows edit, which
                // has order Menu.NONE (0).
                if (mListType == ListType.NOTE) {
                    popup.getMenu().add(Menu.NONE, ID_ACTION_EDIT, Menu.NONE, R.string.edit);
                }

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

                                new AlertDialog.Builder(context)
                                        .setMessage(R.string.dialog_message_confirm_delete)
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                // Deletion is forwarded only for notes and
                                                // favourites; bookmark rows never get here because
                                                // their button is hidden. Nothing here removes the
                                                // verse from the sublists; updateList rebuilds them
                                                // when given a new list.
                                                if (mListType == ListType.NOTE)
                                                    mItemOptionsInteractionListener.deleteNote(verse);
                                                else if(mListType == ListType.FAVOURITE)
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

                        // Every item, including unknown ids, is reported as handled.
                        return true;
                    }
                });

                popup.show();//showing popup menu

                // Recorded after show() so getPopupmenu returns the popup now on screen.
                setpopupMenu(popup);
            }
        });//closing the setOnClickListener method
    }


    /**
     * Replaces the source, re-splits it into the three sections and redraws everything, since
     * positions in every section may shift.
     */
    public void updateList(List<Verse> verseList) {
        this.verseList = verseList;

        setAnnotaionsList();

        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return favorites.size() + bookmarked.size() + notes.size();
    }

    /**
     * Each header id is the first position of its section, so all rows in a section share an id
     * and the sticky header changes at section boundaries. With 2 bookmarks and 3 favourites,
     * positions 2–4 get id 2 and a note at position 5 gets id 5. With no bookmarks, favourites get
     * id 0, which no bookmark row then uses.
     */
    @Override
    public long getHeaderId(int position) {

        if (position >= 0 && position < bookmarked.size()) {
            return 0;
        } else if (position >= bookmarked.size() && position < (bookmarked.size()+favorites.size())) {
            return bookmarked.size();
        } else if (position >= (favorites.size()+bookmarked.size()) && position < (bookmarked.size()+favorites.size()+this.notes.size())) {
            return favorites.size() + bookmarked.size();
        }

        return 0;
    }

    @Override
    public AnnotationsHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.header_search_item, parent, false);
        return new AnnotationsHeaderViewHolder(view);
    }

    /**
     * Chooses the title from the same position ranges used for binding rows; position is the row
     * the header sits above.
     */
    @Override
    public void onBindHeaderViewHolder(AnnotationsHeaderViewHolder holder, int position) {
        if (position >= 0 && position < bookmarked.size()) {
            holder.header.setText(context.getString(R.string.bookmarks_title));
        } else if (position >= bookmarked.size() && position < (bookmarked.size()+favorites.size())) {
            holder.header.setText(context.getString(R.string.favourites_title));
        } else if (position >= (favorites.size()+bookmarked.size()) && position < (bookmarked.size()+favorites.size()+this.notes.size())) {
            holder.header.setText(context.getString(R.string.notes_title));
        }

    }

    /**
     * The header layout's root view is itself the TextView, so the inflated view is cast directly.
     */
    class AnnotationsHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView header;

        public AnnotationsHeaderViewHolder(View view) {
            super(view);

            header = (TextView) view;
            header.setTypeface(CustomFont.getFontTypeface(view.getContext(), "fontCustom/MyriadArabic-Bold.otf"));
        }
    }

    /**
     * Clears before refilling so repeated calls don't duplicate entries. A null or empty source
     * leaves all three sections empty. Order within each section follows the source list.
     */
    void setAnnotaionsList() {
        favorites.clear();
        bookmarked.clear();
        notes.clear();
        if (verseList != null && !verseList.isEmpty()) {
            for (Verse v : verseList) {
                if (v.isIsfavorited()) favorites.add(v);
                if (v.isIsbookmarked()) bookmarked.add(v);
                if (!v.getNotes().isEmpty()) notes.add(v);
            }
        }
    }
    public static void setpopupMenu(@Nullable PopupMenu popupMenu) {
        AnnotationsAdapter.popupMenu = popupMenu;

    }
    @Nullable
    public static PopupMenu getPopupmenu() {
        return popupMenu;
    }

}
