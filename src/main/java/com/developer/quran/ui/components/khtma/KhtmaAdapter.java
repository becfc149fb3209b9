/*
 * Shows the user's khtma records as rows with swipe-to-dismiss: a dismissed khtma is removed from
 * the list and deleted from storage at once, and a snackbar offers an undo that re-inserts it at
 * the same position and saves it again. Row clicks go to the listener set through
 * setOnItemClickListener, and after an undo the static insert listener is asked to scroll to the
 * restored row.
 */
package com.developer.quran.ui.components.khtma;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.developer.quran.R;
import com.developer.quran.data.model.Khtma;
import com.developer.quran.data.persistor.KhtmaPersistor;
import com.developer.quran.ui.components.InsertItemListener;
import com.developer.quran.ui.components.ItemTouchHelperAdapter;

import java.util.List;

public class KhtmaAdapter extends RecyclerView.Adapter<KhtmaViewHolder> implements ItemTouchHelperAdapter {

    public static final String TAG = "KhtmaAdapter";
    Activity activity;
    List<Khtma> mKhtmasList;
    KhtmaItemClickListener mKhtmaItemClickListener;
    /**
     * Static, so one listener is shared by every KhtmaAdapter instance and whichever setter ran
     * last wins.
     */
    public static InsertItemListener mInsertItemListener;

    public KhtmaAdapter(Activity activity, List<Khtma> mKhtmasList){
        this.activity = activity;
        this.mKhtmasList = mKhtmasList;
    }

    @Override
    public KhtmaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_khtma_row, parent, false);
        return new KhtmaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(KhtmaViewHolder viewHolder, int position) {
        // Binds with the holder's current adapter position, which setHolder captures for the click
        // callback.
        KhtmaViewHolder.setHolder(viewHolder, viewHolder.getAdapterPosition(), mKhtmasList.get(viewHolder.getAdapterPosition()), mKhtmaItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mKhtmasList == null ? 0 : mKhtmasList.size();
    }

    public void setOnItemClickListener(KhtmaItemClickListener listener){
        this.mKhtmaItemClickListener = listener;
    }

    public void setOnInsertItemListener(InsertItemListener listener){
        KhtmaAdapter.mInsertItemListener = listener;
    }

    @Override
    public void onItemDismiss(final int position) {
        final Khtma khtma= mKhtmasList.get(position);
        final Snackbar snackbar = Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), R.string.khtma_deleted, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.snackbar_undo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the undo action before dismissing, so the snackbar offers no further undo
                // once this one has restored the row.
                snackbar.setAction(R.string.snackbar_undo, null);
                snackbar.dismiss();
                addItem(position, khtma);
                if(mInsertItemListener != null){
                    mInsertItemListener.scrollToPosition(position);
                }
            }
        });

        deleteItem(position, khtma);
        snackbar.show();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Reordering is refused; only swipes change the list.
        return false;
    }

    private void deleteItem(int position, Khtma khtma){
        mKhtmasList.remove(position);
        KhtmaPersistor.delete(activity, khtma);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound because each row's click callback holds the
        // position it was bound with.
        notifyItemRangeChanged(position, mKhtmasList.size());
    }

    private void addItem(int position, Khtma khtma){
        mKhtmasList.add(position, khtma);
        // Restoring writes the khtma back with update, since the dismissal already deleted it from
        // storage.
        KhtmaPersistor.update(activity, khtma);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mKhtmasList.size());
    }

    public void swap(List<Khtma> khtmas) {
        // Refills the existing list object in place, so khtmas must be a separate list object
        // because the current one is cleared first.
        mKhtmasList.clear();
        mKhtmasList.addAll(khtmas);
        notifyDataSetChanged();
    }

}
