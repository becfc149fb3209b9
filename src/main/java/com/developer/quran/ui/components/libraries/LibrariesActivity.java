/*
 * Shows the library entries in a vertical RecyclerView whose rows reflect each Library's download
 * progress and whether its PDF file already exists on disk. Progress arrives as local broadcasts
 * with the "action_progress_update" action; the receiver is registered in onStart and unregistered
 * in onStop, so rows update only while the activity is visible. Tapping a downloaded row goes
 * through showPDF, which checks the storage permissions before starting PdfActivity with the local
 * file path for that position. The presenter is bound in onCreate and unbound in onDestroy.
 */
package com.developer.quran.ui.components.libraries;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.developer.quran.R;
import com.developer.quran.logic.download.download.PdfFileManager;
import com.developer.quran.ui.components.ToolbarHelper;
import com.developer.quran.ui.components.libraries.pdf.PdfActivity;
import com.developer.quran.utils.PermissionUtil;
import com.developer.quran.utils.ui.ThemeHelper;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.List;
import java.util.Locale;

import my.gardatra.languagehelperlib.LanguageHelper;

public class LibrariesActivity extends AppCompatActivity implements Contract.View {

    /**
     * Request code passed to askForPermission and matched again in onRequestPermissionsResult.
     */
    private static final int PDF_PERMISSION_CODE = 999;

    private LibrariesPresenter presenter;
    private RecyclerView librariesRecycler;

    /**
     * Created in onCreate but registered and unregistered in onStart and onStop, so it must exist
     * before the first onStart.
     */
    private BroadcastReceiver mDownloadBroadcastReceiver;

    /**
     * Language and theme are applied before setContentView so the layout is inflated with them;
     * initializeViews must run before setupRecyclerView because the latter uses librariesRecycler.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LanguageHelper.applyLanguage(this);
        ThemeHelper.applyTheme(this);

        presenter = new LibrariesPresenter();
        presenter.bind(this);

        setContentView(R.layout.activity_libraries);

        initializeViews();

        setupRecyclerView();

        // Reads the item position and progress from the broadcast extras, each defaulting to -1
        // when the extra is missing, and passes them to the adapter, which keeps only increases.
        mDownloadBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int itemPosition;
                int progress;
                LibrariesAdapter adapter = (LibrariesAdapter) librariesRecycler.getAdapter();
                itemPosition = intent.getIntExtra("arg_item_position", -1);
                progress = intent.getIntExtra("arg_progress_value", -1);
                adapter.updateDownloadProgress(itemPosition, progress);
                adapter.notifyItemChanged(itemPosition);
            }
        };
    }

    /**
     * A granted permission only returns here and does not open the PDF, so the user taps the row
     * again; any request code other than PDF_PERMISSION_CODE also shows the denial message.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PDF_PERMISSION_CODE:
                // An empty result array is treated the same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission granted, do nothing
                } else {
                    // permission denied
                    showMessage(R.string.permission_pdf_denied);
                }
                break;
            default:
                showMessage(R.string.permission_pdf_denied);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Uses LocalBroadcastManager, so only broadcasts sent inside this app's process with this
        // exact action reach the receiver.
        LocalBroadcastManager.getInstance(LibrariesActivity.this).registerReceiver(mDownloadBroadcastReceiver,
                new IntentFilter("action_progress_update"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mDownloadBroadcastReceiver);
    }

    protected void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @Override
    public void showPDF(int itemPosition) {
        // When doesAppNeedPermission is false, the PDF opens directly. Otherwise both storage
        // permissions must be granted; if they are not, the permission is requested and nothing
        // opens on this call.
        if (PermissionUtil.doesAppNeedPermission()) {
            if (PermissionUtil.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                openPdfActivity(itemPosition);
            } else {
                PermissionUtil.askForPermission(this, R.string.permission_pdf, PDF_PERMISSION_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else {
            openPdfActivity(itemPosition);
        }

    }

    /**
     * Passes the local file path for the row's position; PdfActivity itself checks the extension
     * and whether the file exists before showing it.
     */
    private void openPdfActivity(int itemPosition) {
        Intent intent = new Intent(this, PdfActivity.class);
        intent.putExtra(PdfActivity.KEY_PDF_PATH, PdfFileManager.getLocalTafsirPdfFile(this, itemPosition));
        startActivity(intent);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(int resourceStringId) {
        Toast.makeText(this, getString(resourceStringId), Toast.LENGTH_LONG).show();
    }

    /**
     * The adapter gets a fresh list from Library.getLibrariesList, so download progress lives in
     * these Library objects only for this activity instance.
     */
    private void setupRecyclerView() {
        LibrariesAdapter libraryAdapter = new LibrariesAdapter(Library.getLibrariesList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        librariesRecycler.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        librariesRecycler.addItemDecoration(dividerItemDecoration);
        librariesRecycler.setAdapter(libraryAdapter);
    }

    private void initializeViews() {
        librariesRecycler = (RecyclerView) findViewById(R.id.libraries_recycler_view);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        ToolbarHelper.initializeToolbar(this, mToolbar, "");
    }

    private class LibrariesAdapter extends RecyclerView.Adapter<LibrariesAdapter.LibraryViewHolder> {

        List<Library> libraryList;

        public LibrariesAdapter(List<Library> libraryList) {
            this.libraryList = libraryList;
        }

        @Override
        public LibraryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.library_row_item, parent, false);
            return new LibraryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LibraryViewHolder holder, int position) {
            final Library library = libraryList.get(position);
            final LibraryViewHolder holder1 = holder;

            holder.libraryTextView.setText(library.getName());

            // set on click listener to default state of libraryTextView: no listener
            holder.libraryTextView.setOnClickListener(null);

            // set default state of downloadProgress: hidden
            holder.downloadProgress.setVisibility(View.GONE);

            // set on click listener to default state of downloadButton: no listener
            holder.downloadButton.setOnClickListener(null);

            // Progress -1 means no download is tracked, 0 to 99 means in progress, and 100 means
            // complete. For example, a value of 42 shows the donut with "42 %" and hides the
            // button. A value above 100 matches neither inner branch and keeps the reset state.
            if (library.getDownloadProgress() > -1) {   // download in progress or complete
                if (library.getDownloadProgress() < 100) {  // progress started but still not finished
                    holder.downloadProgress.setProgress(library.getDownloadProgress());
                    holder.downloadProgress.setVisibility(View.VISIBLE);
                    holder.downloadProgress.setText(String.format(Locale.getDefault(), "%d %%", library.getDownloadProgress()));
                    holder.downloadButton.setVisibility(View.GONE);
                } else if (library.getDownloadProgress() == 100) {  // download complete
                    holder.downloadProgress.setVisibility(View.GONE);

                    holder.downloadButton.setVisibility(View.VISIBLE);
                    holder.downloadButton.setImageDrawable(ContextCompat.getDrawable(LibrariesActivity.this, R.drawable.ic_library_item_selected));

                    // NO on click listener set on the downloadButton as it's already downloaded
                    holder.libraryTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time through getAdapterPosition rather
                            // than the position captured at bind time, so the PDF opened matches
                            // the row's current place.
                            showPDF(holder1.getAdapterPosition());
                        }
                    });
                }
            } else {    // no download progress, display default view
                // With no tracked progress, the file on disk is checked by position, so PDFs
                // downloaded in earlier sessions still show as downloaded and can be opened.
                boolean isPdfDownloaded = PdfFileManager.isPdfDownloaded(LibrariesActivity.this, position);
                if (isPdfDownloaded) {  // already downloaded, set listener to open pdf activity
                    holder.libraryTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPDF(holder1.getAdapterPosition());
                        }
                    });
                    holder.downloadButton.setImageDrawable(ContextCompat.getDrawable(LibrariesActivity.this, R.drawable.ic_library_item_selected));
                } else {    // not already downloaded, show a downloading message on click
                    holder.downloadButton.setImageDrawable(ThemeHelper.getDrawable(LibrariesActivity.this, R.attr.ic_download_drawable));
                    holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This click only shows a toast naming the library; it does not call
                            // the presenter.
                            showMessage("Downloading: " + library.getName());
                        }
                    });
                }
            }

        }

        @Override
        public int getItemCount() {
            return libraryList.size();
        }

        /**
         * Progress only moves forward. With a stored 40, an incoming 30 is ignored while an
         * incoming 55 is stored and the row refreshed. The initial -1 lets any value of 0 or more
         * through.
         */
        public void updateDownloadProgress(int itemPosition, int progress) {
            if (progress > libraryList.get(itemPosition).getDownloadProgress()) {
                libraryList.get(itemPosition).setDownloadProgress(progress);
                notifyItemChanged(itemPosition);
            }
        }

        /**
         * Looks up the row's title, button and progress donut once per inflated row so that
         * binding does not search the view tree again.
         */
        class LibraryViewHolder extends RecyclerView.ViewHolder {

            private TextView libraryTextView;
            private ImageButton downloadButton;

            public DonutProgress downloadProgress;

            public LibraryViewHolder(View view) {
                super(view);
                libraryTextView = (TextView) view.findViewById(R.id.library_text_view);
                downloadButton = (ImageButton) view.findViewById(R.id.download_button);
                downloadProgress = (DonutProgress) view.findViewById(R.id.download_progress);
            }
        }

    }
}
