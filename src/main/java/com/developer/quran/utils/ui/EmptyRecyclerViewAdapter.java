/*
 * Fills a RecyclerView with a single placeholder row. The adapter keeps a message and a drawable
 * resource, onCreateViewHolder inflates view_empty, and onBindViewHolder hands both values to the
 * holder, which shows them on one TextView.
 */
package com.developer.quran.utils.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.developer.quran.R;

public class EmptyRecyclerViewAdapter extends RecyclerView.Adapter<EmptyRecyclerViewAdapter.ViewHolder> {
    private String mMessage;
    int mDrawableRes;


    public EmptyRecyclerViewAdapter(String message, int drawableRes) {
        mMessage = message;
        mDrawableRes = drawableRes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_empty, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setmMessageView(mMessage, mDrawableRes);
    }

    @Override
    public int getItemCount() {
        // Always one row, so the placeholder appears however many items the rest of the screen
        // has.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView mMessageView;

        public ViewHolder(View view) {
            super(view);
            mMessageView = view.findViewById(R.id.empty_item_message);
        }

        public void setmMessageView(String message, int drawableRes) {
            // A null adapter message leaves the text empty.
            if (mMessage != null)
                mMessageView.setText(message);
            else mMessageView.setText("");


            // A drawable id of 0 means no icon; any other id is drawn above the text with 16 px
            // padding.
            if (drawableRes != 0) {
                mMessageView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableRes, 0, 0);
                mMessageView.setCompoundDrawablePadding(16);
            }


        }


    }
}
