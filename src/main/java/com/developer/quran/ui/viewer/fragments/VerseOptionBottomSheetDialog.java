/*
 * Shows a given view as a bottom sheet with no title and the language applied, whose collapsed
 * peek height is set to the view's full height once shown, so it opens fully visible.
 */
package com.developer.quran.ui.viewer.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.Window;

import my.gardatra.languagehelperlib.LanguageHelper;

public class VerseOptionBottomSheetDialog extends BottomSheetDialog {
    BottomSheetBehavior mBehavior;
    Context mContext;

    public VerseOptionBottomSheetDialog(@NonNull final Context context, final View contentView) {
        super(context);
        mContext = context;

        LanguageHelper.applyLanguage(context);


        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(contentView);

        // The parent is the sheet container that setContentView wraps the view in, so this must
        // come after that call.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The height is known only after layout, which is why it is read on show.
                mBehavior.setPeekHeight(contentView.getHeight());

            }
        });
    }

}
