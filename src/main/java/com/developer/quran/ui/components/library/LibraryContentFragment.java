/*
 * Shows one category of library items (mushaf, tafsir, translation or PDF book) in a list or grid
 * and handles the download, cancel and select actions the adapter reports back. onViewCreated
 * picks the category from the pager position argument and builds the adapter, which onResume then
 * refreshes, so the view must be created first. While the fragment is started, download progress
 * and error events arrive on the EventBus, are filtered by category and are applied to the
 * matching item on the main thread through the view's post. Selecting a mushaf is reported to the
 * host activity, which onAttach requires to implement ActivityInteraction.
 */
package com.developer.quran.ui.components.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.logic.network.InternetHelper;
import com.developer.quran.ui.components.libraries.pdf.PdfActivity;
import com.developer.quran.ui.components.library.events.DownloadErrorEvent;
import com.developer.quran.ui.components.library.events.ProgressUpdateEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import my.gardatra.pageview.data.model.masahef;
import my.gardatra.pageview.data.model.pdfBooks;
import my.gardatra.pageview.data.model.textBooks;
import my.gardatra.pageview.data.persistors.MasahefPersister;
import my.gardatra.pageview.data.persistors.PDFBooksPersister;
import my.gardatra.pageview.data.persistors.TextBooksPersister;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LibraryContentFragment extends Fragment implements LibraryAdapter.InteractionListener {

    /**
     * Argument key holding an index into LibraryContentType.values(); for example 2 selects
     * TRANSLATION.
     */
    public static final String ARG_PAGER_POSITION = "arg.pager.position";
    /**
     * Built in onViewCreated; onResume, the action callbacks and the event handlers all assume it
     * is already set.
     */
    private LibraryAdapter mLibraryItemsAdapter;
    private String TAG = LibraryContentFragment.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private Context mContext;
    private ActivityInteraction mActivityInteraction;
    private LibraryContentType mItemType;
    /**
     * Read from a boolean resource. When true, downloads and selections happen at once; when
     * false, each first waits for the OK action on a Snackbar.
     */
    boolean hasLibraryConfirm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so events reach this fragment only
        // between onStart and onStop.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-reads item state whenever the fragment returns to the foreground, because events sent
        // while it was stopped were not received.
        mLibraryItemsAdapter.updateItems();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_library_content, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();
        hasLibraryConfirm = mContext.getResources().getBoolean(R.bool.has_library_confirmation);
        mRecyclerView = view.findViewById(R.id.recycler_libraryItems);


        //get type
        int itemTypePosition = getArguments().getInt(ARG_PAGER_POSITION);
        // The pager position must follow the enum's declaration order; a value outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        mItemType = LibraryContentType.values()[itemTypePosition];

        //setup adapter:
        mLibraryItemsAdapter = createAdapter(mItemType);
        mRecyclerView.setAdapter(mLibraryItemsAdapter);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // With change animations off, rows do not flash on the repeated updateItem calls made
        // while a download reports progress.
        if (itemAnimator instanceof SimpleItemAnimator){
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        //setup linear/grid layout manager:
        boolean loadListMode = UserPreferences.getInstance(mContext).isLibraryListLayout();
        RecyclerView.LayoutManager layoutManager;

        if (loadListMode) {
            layoutManager = new LinearLayoutManager(mContext);
        } else {
            layoutManager = new GridLayoutManager(mContext, 3);
        }
        mRecyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails fast on attach, because selectItem calls mActivityInteraction whenever a mushaf is
        // chosen.
        if (context instanceof ActivityInteraction) {
            mActivityInteraction = (ActivityInteraction) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement " + ActivityInteraction.class.getSimpleName());
        }
    }

    /**
     * Turns each persisted record of the chosen category into a LibraryItem using its index. This
     * fragment is passed to the adapter as its listener.
     */
    private LibraryAdapter createAdapter(LibraryContentType mItemType) {

        List<LibraryItem> libraryItems = new ArrayList<>();

        switch (mItemType) {
            case MOSHAF:
                int w = getContext().getResources().getDisplayMetrics().heightPixels;
                int h = getContext().getResources().getDisplayMetrics().widthPixels;
                // The larger screen dimension is used, so the value is the same in either
                // orientation; for example, 1080x1920 gives 1920 both ways.
                int x = Math.max(w, h);

                for (masahef m : MasahefPersister.getMasahefList()) {
                    libraryItems.add(new MoshafItem(getContext(), (int) m.getIndex(), x));
                }

                break;
            case TAFSIR:
                for (textBooks m : TextBooksPersister.getTafsirList()) {
                    libraryItems.add(new TafsirItem(getContext(), (int) m.getIndex()));
                }
                break;
            case TRANSLATION:
                for (textBooks m : TextBooksPersister.getTranslationsList()) {
                    libraryItems.add(new TranslationItem(getContext(), (int) m.getIndex()));
                }
                break;
            case PDF_BOOK:
                for (pdfBooks b : PDFBooksPersister.getBooksList()) {
                    libraryItems.add(new PDFItem(getContext(), (int) b.getIndex()));
                }

                break;
        }


        return new LibraryAdapter(libraryItems, this);
    }


    @Override
    public void downloadItem(LibraryItem libraryItem) {

        Log.d(TAG, "click>download> item: " + libraryItem.getId() + "," + libraryItem.getName() + ", url:" + libraryItem.getDownloadUrl());
        // An item with no download URL cannot be fetched, so a short Snackbar reports it as
        // unavailable and nothing starts.
        if (TextUtils.isEmpty(libraryItem.getDownloadUrl())) {
            Snackbar.make(mRecyclerView, R.string.message_error_unavailable_item, Snackbar.LENGTH_SHORT).show();
            return;
        }

        String filesDir = libraryItem.getFilesDir();
        Log.d(TAG, "downloadItem: fileDir:"+filesDir);

        if (hasLibraryConfirm) processItemDownload(libraryItem);
        else {
            Snackbar.make(mRecyclerView, R.string.message_confirm_download_item, Snackbar.LENGTH_LONG)
                    .setAction(android.R.string.ok, view -> processItemDownload(libraryItem)).show();
        }
    }

    /**
     * The connectivity check runs before the item is handed to LibraryDownloadManager. A failure
     * only shows the returned message.
     */
    private void processItemDownload(final LibraryItem libraryItem) {

        //check internet connection:
        InternetHelper.validateNetworkConnection(mContext, new InternetHelper.NetworkValidationResponse() {
            @Override
            public void success() {
                LibraryDownloadManager.startDownload(libraryItem);
            }

            @Override
            public void error(String message) {
                // The callback can arrive after the fragment has left its activity, so the
                // Snackbar is shown only while it is still attached.
                if (getActivity() != null)
                    Snackbar.make(mRecyclerView, message, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void selectItem(final LibraryItem libraryItem) {

        Log.d(TAG, "click>select> item: " + libraryItem.getId() + "," + libraryItem.getName());
        // A PDF item opens in PdfActivity using its files directory joined with its file name. It
        // returns before the selection logic, so it never becomes the selected item.
        if (libraryItem instanceof PDFItem) {
            Intent intent = new Intent(getContext(), PdfActivity.class);
            intent.putExtra(PdfActivity.KEY_PDF_PATH, libraryItem.getFilesDir() + File.separator + libraryItem.getFileName());

            startActivity(intent);
            Toast.makeText(getContext(), "show pdf file" + libraryItem.getName(), Toast.LENGTH_SHORT).show();
            return;
        }else
        if (!libraryItem.isSelected()) {
            if (hasLibraryConfirm) {
                if (libraryItem instanceof MoshafItem) {
                    int currentMoshafId = UserPreferences.getInstance(getContext()).getMoshafId();
                    mActivityInteraction.onSelectedMushafChanged(libraryItem.getId(), currentMoshafId);
                }
                libraryItem.setSelected();
                mLibraryItemsAdapter.notifyDataSetChanged();

            } else {
                // The same steps as the direct branch, run only after the user presses OK.
                Snackbar.make(mRecyclerView, libraryItem.getConfirmDefaultMessage(), Snackbar.LENGTH_LONG)
                        .setAction(android.R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (libraryItem instanceof MoshafItem) {
                                    int currentMoshafId = UserPreferences.getInstance(getContext()).getMoshafId();
                                    mActivityInteraction.onSelectedMushafChanged(libraryItem.getId(), currentMoshafId);
                                }
                                libraryItem.setSelected();
                                mLibraryItemsAdapter.notifyDataSetChanged();
                            }
                        }).show();
            }
        }
    }

    @Override
    public void cancelItemDownload(LibraryItem libraryItem) {

        // Only an item that is currently downloading gets the cancel prompt; for any other item
        // the tap does nothing.
        if (LibraryDownloadManager.isDownloading(libraryItem))
            Snackbar.make(mRecyclerView, R.string.message_confirm_cancel_download, Snackbar.LENGTH_SHORT)
                    .setAction(android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LibraryDownloadManager.stopDownload(libraryItem);
                        }
                    }).show();

    }


    /**
     * ASYNC delivery runs on a background thread, so item and adapter changes are posted to the
     * view's thread. Events for other categories are ignored, because every registered fragment
     * receives every event.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onProgressChanged(final ProgressUpdateEvent upEvent) {
        final LibraryItem libraryItem = upEvent.getLibraryItem();
        if (getView() == null || libraryItem.getType() != mItemType) return;

        getView().post(new Runnable() {
            @Override
            public void run() {

                Log.d(TAG, "run(" + LibraryContentFragment.this.hashCode()+ "): updating progress for (" + libraryItem.hashCode() +") progress: " + upEvent.getProgress()
                       +",\n downloaded: " + upEvent.isDownloaded() +", downloadedAmount: "+ libraryItem.getDownloadedAmount() );

                // A determinate event is applied only when its value differs from the stored
                // progress. Completion marks the item downloaded and resets progress to -1, which
                // takes the row out of its progress state.
                if (upEvent.isDeterminate() && libraryItem.getProgress() != upEvent.getProgress()) {
                    //Determinate progress update:
                    if (upEvent.isDownloaded()) {
                        libraryItem.setDownloaded(true);
                        libraryItem.setProgress(-1);
                        mLibraryItemsAdapter.updateItem(libraryItem.getItemId());
                    } else {
                        libraryItem.setProgress(upEvent.getProgress());
                        mLibraryItemsAdapter.updateItem(libraryItem.getItemId());
                    }
                } else if(upEvent.getProgress()-libraryItem.getDownloadedAmount()>=(long)(1024)){
                    //Indeterminate progress update:
                    libraryItem.setProgress(0);
                    // Indeterminate events update the row only after at least 1024 more units than
                    // the last stored amount. For example, with 2048 stored, 2900 is skipped and
                    // 3072 is applied.
                    libraryItem.setDownloadedAmount(upEvent.getProgress());
                    mLibraryItemsAdapter.updateItem(libraryItem.getItemId());
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onErrorMessage(DownloadErrorEvent updateEvent) {
        // The error Snackbar appears for every error event while the fragment is attached, even
        // one with no item or from another category. Only the row update below is filtered.
        if (getActivity() != null)
            Snackbar.make(mRecyclerView, mContext.getString(R.string.message_error_download_item), Snackbar.LENGTH_LONG).show();

        final LibraryItem libraryItem = updateEvent.getLibraryItem();

        if (libraryItem == null || libraryItem.getType() != mItemType) return;

        Log.d(LibraryContentFragment.class.getSimpleName(), "download> error:" + libraryItem.getName() + ", ItemType: " + mItemType);
        if (getView() != null) {
            getView().post(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "run: updating progress for item: " + libraryItem.getItemId());
                    // A failed item returns to not downloaded with no progress.
                    libraryItem.setDownloaded(false);
                    libraryItem.setProgress(-1);
                    mLibraryItemsAdapter.updateItem(libraryItem.getItemId());
                }
            });
        }
    }

}
