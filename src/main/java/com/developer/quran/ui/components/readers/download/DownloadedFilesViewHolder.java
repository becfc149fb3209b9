/*
 * Binds one row of the downloads list: the surah title and the reciter name in the app's language,
 * plus a status control. The status is worked out again on every call to set, from
 * ReciterFileManager and DownloadManager, and is not stored. A downloaded track shows the options
 * button, a track being downloaded shows a progress circle, and any other track shows neither.
 * Tapping the circle asks the callback for the cancel dialog, and tapping the options button asks
 * it for the delete menu.
 */
package com.developer.quran.ui.components.readers.download;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.developer.quran.R;
import com.developer.quran.logic.download.DownloadManager;
import com.developer.quran.logic.download.ReciterFileManager;
import com.developer.quran.logic.player.LocalTrackFile;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.audio_tracks;
import my.gardatra.pageview.data.persistors.ReciterPersister;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.utils.ui.CustomFont;

public class DownloadedFilesViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = DownloadedFilesViewHolder.class.getSimpleName();

    private TextView tvSoraName;
    private TextView tvReciterName;
    private CircleProgressView mCircleView;
    private ImageButton btnOptionsDownloadedFile;

    /**
     * Status codes returned by getDownloadStatus and used only by the switch in set.
     */
    private static final int IS_DOWNLOADED = 1;
    private static final int NOT_START_DOWNLOADING_YET = 0;
    private static final int START_DOWNLOADING = 2;
    /**
     * The last percentage given to setProgress. It belongs to the holder, not the track, so it is
     * shown again whenever this holder is bound as downloading.
     */
    private int progress;

    public DownloadedFilesViewHolder(View view) {
        super(view);
        tvSoraName = (TextView) view.findViewById(R.id.soraName_textView);
        tvReciterName = (TextView) view.findViewById(R.id.reciterName_textView);
        mCircleView = (CircleProgressView) view.findViewById(R.id.ivDownloadedCircleView);
        btnOptionsDownloadedFile = (ImageButton) view.findViewById(R.id.btnOptionsDownloadedFile);

        // Applies the bundled font from assets to the text in this row view.
        CustomFont.setFont(view.getContext() ,view ,"fontCustom/MyriadArabic-Regular.otf");
    }

    protected void set(Context context, LocalTrackFile local, final DownloadedFilesAdapter.DownloadedFileCallback downloadedFileCallback) {
        String soraName = SurahPersister.getTitleTranslation(local.getTrack().getSura(), LanguageHelper.getLanguage(context).getLanguageCode());
        tvSoraName.setText(soraName);
        tvReciterName.setText(ReciterPersister.getReciterTitle(local.getTrack().getReciter(),LanguageHelper.getLanguage(context).getLanguageCode()));
        // A final copy so the anonymous click listeners below can capture the track.
        final LocalTrackFile track1 = local;
        switch (getDownloadStatus(local.getTrack())) {
            case NOT_START_DOWNLOADING_YET: {
                btnOptionsDownloadedFile.setVisibility(View.GONE);
                mCircleView.setVisibility(View.GONE);
                break;
            }
            case START_DOWNLOADING: {
                // The visibility checks skip redundant setVisibility calls on each progress
                // update.
                if (btnOptionsDownloadedFile.getVisibility() == View.VISIBLE) {
                    btnOptionsDownloadedFile.setVisibility(View.GONE);
                }
                if (mCircleView.getVisibility() != View.VISIBLE) {
                    mCircleView.setVisibility(View.VISIBLE);
                }
                // Animates the circle to the stored progress over 150 ms. The centre text shows
                // the same integer formatted with the app's locale, so the digits follow the
                // selected language.
                mCircleView.setValueAnimated(progress, 150);
                mCircleView.setText(String.format(LanguageHelper.getLocale(context), "%d", progress));
                break;
            }
            case IS_DOWNLOADED: {
                btnOptionsDownloadedFile.setVisibility(View.VISIBLE);
                mCircleView.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
        // Both listeners are replaced on every bind, so a recycled holder always acts on the track
        // it currently shows.
        mCircleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadedFileCallback.showCancelDialog(track1);
            }
        });
        btnOptionsDownloadedFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadedFileCallback != null) {
                    downloadedFileCallback.showPopupMenu(track1, v);
                }
            }
        });
    }

    /**
     * A file already on disk takes precedence. For example, a track that is fully written but
     * still reported as active by DownloadManager returns IS_DOWNLOADED, not START_DOWNLOADING.
     */
    private int getDownloadStatus(audio_tracks track) {
        boolean isDownloaded = ReciterFileManager.isTrackDownloaded(track);
        if (isDownloaded) {
            return IS_DOWNLOADED;
        } else {
            // Downloads are looked up by reciter index and sura index, both narrowed to int.
            boolean isDownloadingNow = DownloadManager.getInstance().isDownloadingNow((int) track.getReciter().getIndex(), (int) track.getSura().getIndex());
            if (isDownloadingNow) {
                return START_DOWNLOADING;
            } else {
                return NOT_START_DOWNLOADING_YET;
            }
        }
    }

    /**
     * Only stores the value; the circle changes on the next call to set.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }
}
