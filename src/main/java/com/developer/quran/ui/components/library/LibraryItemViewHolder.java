/*
 * Binds one library entry to a list row. The item's selected, downloaded and downloading state
 * picks a status icon and decides whether a circular progress view is shown. That view spins while
 * no progress is known and shows a value once progress arrives. The views are looked up once in
 * the constructor and reused on every bind, and the isSpinning flag carries across binds so spin
 * is started only once per phase without progress. The cover image is loaded through Picasso with
 * a placeholder, and the row's click listener is replaced on each bind.
 */
package com.developer.quran.ui.components.library;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.developer.quran.R;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

class LibraryItemViewHolder extends RecyclerView.ViewHolder {

    private TextView mTitle;
    private CircleProgressView mCircleProgress;
    private ImageView mImage;
    private TextView mDownloadedAmount;
    private ImageView mCoverImage;
    /**
     * Formats megabytes with at most two decimals and no trailing zeros.
     */
    private final DecimalFormat mDecimalFormat;
    private boolean isSpinning;

    LibraryItemViewHolder(View itemView) {
        super(itemView);
        mCircleProgress = (CircleProgressView) itemView.findViewById(R.id.ivDownloadedCircleView);
        mTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mDownloadedAmount = (TextView) itemView.findViewById(R.id.tv_downloaded_size);
        mImage = (ImageView) itemView.findViewById(R.id.tv_x);
        mCoverImage = (ImageView) itemView.findViewById(R.id.iv_coverImage);
        mDecimalFormat = new DecimalFormat("#.##");
    }

    void setItem(LibraryItem item, View.OnClickListener onClickListener) {
        // A value of -1 means no status icon; only the downloading branch with zero progress
        // leaves it unset, which hides the icon.
        int drawable = -1;
        int progress = item.getProgress();
        // Cleared first so a reused row does not keep a size from an earlier item.
        mDownloadedAmount.setText("");
        if (item.isSelected()) {
            mCircleProgress.setVisibility(View.GONE);
            drawable = R.drawable.ic_library_item_selected;
        } else if (item.isDownloaded()) {
            mCircleProgress.setVisibility(View.GONE);
            drawable = R.drawable.ic_library_item_downloaded;
        } else if (item.isDownloading()) {
            if (item.getDownloadedAmount() > 0) {
                // Converts bytes to megabytes, e.g. 1572864 bytes gives 1.5, shown as "1.5".
                float downloadedAmountMB = item.getDownloadedAmount() / 1024f / 1024f;
                mDownloadedAmount.setText(mDecimalFormat.format(downloadedAmountMB));
            }
            if (item.getProgress() > 0) {
                if (mCircleProgress.getVisibility() != View.VISIBLE) {
                    mCircleProgress.setVisibility(View.VISIBLE);
                }
                mCircleProgress.setValue(progress);
                // Cleared so that a later bind with zero progress starts the spin again.
                isSpinning = false;
                drawable = R.drawable.ic_download_stop;
            } else {
                if (!isSpinning) {
                    isSpinning = true;
                    mCircleProgress.setValue(0f);
                    mCircleProgress.spin();
                }
                if (mCircleProgress.getVisibility() != View.VISIBLE) {
                    mCircleProgress.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mCircleProgress.setVisibility(View.GONE);
            drawable = R.drawable.ic_download;
        }

        mTitle.setText(item.getTitle());

        if (drawable == -1) {
            mImage.setVisibility(View.INVISIBLE);
        } else {
            mImage.setVisibility(View.VISIBLE);
            mImage.setImageResource(drawable);
        }

        String coverImageUrl = item.getCoverImageUrl();
        if (!TextUtils.isEmpty(coverImageUrl)) {
            Picasso.with(itemView.getContext())
                    .load(coverImageUrl)
                    .placeholder(R.drawable.ic_action_photo)
                    .into(mCoverImage);
        }

        itemView.setOnClickListener(onClickListener);
    }
}
