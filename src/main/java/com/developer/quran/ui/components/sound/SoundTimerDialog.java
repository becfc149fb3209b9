/*
 * Dialog form for a playback stop timer entered as a number of minutes. A valid entry is sent to
 * the HomeInteractionListener in milliseconds and stored under NUMBER_OF_MINUTE. That stored value
 * also prefills the field and decides whether the countdown row shows when the dialog opens. A
 * broadcast receiver, created in initialize and registered right after it in the constructor,
 * updates the remaining time on each tick and clears the stored value once time runs out; dismiss
 * unregisters it. A cancel control broadcasts the cancel action, hides the countdown and stores 0.
 */
package com.developer.quran.ui.components.sound;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.developer.quran.R;
import com.developer.quran.ui.viewer.HomeInteractionListener;

import java.util.Locale;

import my.gardatra.pageview.data.ApiPreferences;
import my.gardatra.pageview.utils.ui.CustomFont;

public class SoundTimerDialog extends Dialog {
    private HomeInteractionListener mInteractionListener;
    private LinearLayout countDownLinearLayout;
    private TextView stopTelawaTextView;
    private BroadcastReceiver timerBroadcastReceiver;
    private int min;
    private int second;
    private EditText ed_NumOfMinute;
    private Context mContext;
    /**
     * Preference key for the last saved minute count, with 0 meaning no timer; it is the same key
     * string the bottom-sheet variant uses.
     */
    public static String NUMBER_OF_MINUTE = "number_of_minute";


    public SoundTimerDialog(Context context, HomeInteractionListener Interactionlistener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sound_timer_dialog);
        CustomFont.setFont(getContext(), findViewById(R.id.dialogRootView), "fontCustom/DroidKufi-Regular.ttf");
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Kept for the toast messages shown by the save handler.
        mContext = context;
        mInteractionListener = Interactionlistener;
        // Must precede registerReceiver, since initialize is where timerBroadcastReceiver is
        // built.
        initialize();
        getContext().registerReceiver(timerBroadcastReceiver, new IntentFilter("com.developer.quran.logic.player.TIMER_TICK_TACK"));
    }

    private void initialize() {
        ed_NumOfMinute = (EditText) findViewById(R.id.ed_NumOfMinute);
        final Button button_Save = (Button) findViewById(R.id.btnSave);
        Button button_cancel = (Button) findViewById(R.id.btnCancel);
        stopTelawaTextView = (TextView) findViewById(R.id.text_view_stop_at);
        countDownLinearLayout = (LinearLayout) findViewById(R.id.timer_count_down_linear_view);
        // A nonzero stored minute count is treated as a running timer, so the remaining time is
        // fetched from the listener rather than derived from the stored value.
        if (mInteractionListener != null && ApiPreferences.getInstance(getContext()).get(NUMBER_OF_MINUTE) != 0) {

            showRemainingTime(mInteractionListener.getTimerRemaining());

        } else {
            countDownLinearLayout.setVisibility(View.GONE);

        }

        ImageButton cancelTimer = (ImageButton) findViewById(R.id.cancel_timer);
        // Prefills the field with the previous duration, so a stored 15 shows 15; a stored 0
        // leaves the field as the layout defines it.
        if (ApiPreferences.getInstance(getContext()).get(NUMBER_OF_MINUTE) != 0) {
            ed_NumOfMinute.setText(String.format(Locale.getDefault(), "%d", ApiPreferences.getInstance(getContext()).get(NUMBER_OF_MINUTE)));
        }
        // register event for button save
        button_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty field and a value of zero or less both end in the same toast and leave
                // the dialog open.
                if (!TextUtils.isEmpty(ed_NumOfMinute.getText().toString())) {
                    int minutes = Integer.valueOf(ed_NumOfMinute.getText().toString());
                    if (minutes > 0) {
                        if (mInteractionListener != null) {
                            // For example, 15 minutes are sent as 15 * 60 * 1000 = 900,000 ms.
                            mInteractionListener.PlayToTime(minutes * 60 * 1000);
                        }
                        // The minute count is stored even when no listener is present.
                        ApiPreferences.getInstance(getContext())
                                .persist(NUMBER_OF_MINUTE, Integer.parseInt(ed_NumOfMinute.getText().toString()));
                        dismiss();
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.plz_enter_minute), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.plz_enter_minute), Toast.LENGTH_SHORT).show();

                }
            }
        });
        //register event for button cancel
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        cancelTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().sendBroadcast(new Intent("com.developer.quran.logic.player.CANCEL_TIMER"));
                countDownLinearLayout.setVisibility(View.GONE);
                ApiPreferences.getInstance(getContext())
                        .persist(NUMBER_OF_MINUTE, 0);
                dismiss();
            }
        });

        timerBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The remaining time comes as a long in milliseconds under the key_timer string.
                // At zero or below, the row hides and the stored minutes reset to 0, so the next
                // opening skips the countdown.
                long remaining = intent.getExtras().getLong(getContext().getString(R.string.key_timer));
                if (remaining > 0)
                    showRemainingTime(remaining);
                else {
                    countDownLinearLayout.setVisibility(View.GONE);
                    ApiPreferences.getInstance(getContext())
                            .persist(NUMBER_OF_MINUTE, 0);
                }
            }
        };

    }

    private void showRemainingTime(long remaining) {
        // Made visible before the text is set; 125,500 ms is truncated to 125 s and shown as
        // 02:05.
        countDownLinearLayout.setVisibility(View.VISIBLE);

        int seconds = (int) (remaining / 1000);
        min = seconds / 60;
        second = seconds % 60;

        stopTelawaTextView.setText(String.format(Locale.getDefault(), "%s %02d:%02d ", getContext().getString(R.string.telawaa_stop_at), min, second));
    }

    @Override
    public void dismiss() {
        // Undoes the registration made in the constructor.
        getContext().unregisterReceiver(timerBroadcastReceiver);
        super.dismiss();
    }
}
