/*
 * Bottom-sheet form for a playback stop timer. Hour and minute pickers set a duration that is sent
 * to the HomeInteractionListener in milliseconds and stored in minutes under NUMBER_OF_MINUTE.
 * While the sheet is open, a broadcast receiver listens for the player's tick broadcast and
 * refreshes a remaining-time line; once the remaining value reaches zero it hides that line and
 * stores 0. The constructor builds the receiver in initialize before registering it, and dismiss
 * unregisters it. A cancel control broadcasts a cancel action and clears the stored minutes.
 */
package com.developer.quran.ui.components.sound;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.ui.viewer.HomeInteractionListener;

import java.util.Locale;

import my.gardatra.pageview.data.ApiPreferences;
import my.gardatra.pageview.utils.ui.CustomFont;

public class SoundTimerBottomSheetDialog extends BottomSheetDialog {
    NumberPicker numberPickerHours;
    NumberPicker numberPickerMinutes;
    private BottomSheetBehavior mBehavior;
    private TextView stopTelawaTextView;
    private LinearLayout countDownLinearLayout;
    private HomeInteractionListener mInteractionListener;
    private BroadcastReceiver timerBroadcastReceiver;
    private View SoundTimerView;
    private int min;
    private int second;
    /**
     * Preference key holding the last chosen total in minutes; 0 means no timer.
     */
    public static String NUMBER_OF_MINUTE = "number_of_minute";

    public SoundTimerBottomSheetDialog(Context context, HomeInteractionListener Interactionlistener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The decor root is passed only to supply layout parameters; attaching is left to
        // setContentView.
        SoundTimerView = LayoutInflater.from(context).inflate(R.layout.sound_timer_bottom_dialog, (ViewGroup) getWindow().getDecorView().getRootView(), false);
        setContentView(SoundTimerView);
        CustomFont.setFont(getContext(), findViewById(R.id.dialogRootView), "fontCustom/DroidKufi-Regular.ttf");
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mInteractionListener = Interactionlistener;
        // Must run before registerReceiver below, because it is what creates
        // timerBroadcastReceiver.
        initialize();
        getContext().registerReceiver(timerBroadcastReceiver, new IntentFilter("com.developer.quran.logic.player.TIMER_TICK_TACK"));
        // The behaviour is looked up on the content's parent, the container the bottom sheet wraps
        // around it, rather than on the inflated view itself.
        mBehavior = BottomSheetBehavior.from((View) this.SoundTimerView.getParent());
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                // The content height is known only after layout, so the peek height is set once
                // the dialog is shown, letting the whole form appear without dragging.
                mBehavior.setPeekHeight(SoundTimerView.getHeight());
            }
        });

    }

    private void initialize() {
        // Get Reference of Widgets
        numberPickerHours = findViewById(R.id.hour_picker);
        numberPickerMinutes = findViewById(R.id.minute_picker);

        // Set Min And Max Value for Number Picker
        numberPickerHours.setMinValue(0);
        numberPickerHours.setMaxValue(24);

        // A minimum of 1 minute keeps the total above zero: the smallest choice is 0 h 1 min and
        // the largest is 24 h 59 min, i.e. 1499 minutes.
        numberPickerMinutes.setMinValue(1);
        numberPickerMinutes.setMaxValue(59);


        final Button button_Save = (Button) findViewById(R.id.btnSave);
        TextView button_cancel = (TextView) findViewById(R.id.btnCancel);
        countDownLinearLayout = (LinearLayout) findViewById(R.id.timer_count_down_linear_view);
        if (mInteractionListener != null) {
            countDownLinearLayout.setVisibility(mInteractionListener.isPlaying() ? View.VISIBLE : View.GONE);
        }

        stopTelawaTextView = (TextView) findViewById(R.id.text_view_stop_at);
        ImageButton cancelTimer = (ImageButton) findViewById(R.id.cancel_timer);


        // register event for button save
        button_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteractionListener != null) {


                    // For example, 1 h and 30 min give 90 minutes, sent as 90 * 60 * 1000 =
                    // 5,400,000 ms; even 1499 minutes stays inside int range at 89,940,000 ms.
                    int totalMinute = ((numberPickerHours.getValue()) * 60) + (numberPickerMinutes.getValue());
                    mInteractionListener.PlayToTime(totalMinute * 60 * 1000);

                    ApiPreferences.getInstance(getContext())
                            .persist(NUMBER_OF_MINUTE, totalMinute);

                    dismiss();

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
        // Overrides the playing-based visibility set above, so the countdown row is shown only
        // when a timer is active.
        if (mInteractionListener.hasActiveTimer()) {
            showRemainingTime(mInteractionListener.getTimerRemaining());
        } else {
            countDownLinearLayout.setVisibility(View.GONE);
        }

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
                // The remaining time arrives as a long in milliseconds under the key named by the
                // key_timer string; zero or less means the timer has ended.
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
        // Seconds are truncated and minutes are not wrapped at 60, so 3,700,000 ms becomes 3700 s
        // and is shown as 61:40.
        int seconds = (int) (remaining / 1000);
        min = seconds / 60;
        second = seconds % 60;

        stopTelawaTextView.setText(String.format(Locale.getDefault(), "%s %02d:%02d ", getContext().getString(R.string.telawaa_stop_at), min, second));
        countDownLinearLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void dismiss() {
        // Pairs with the registration in the constructor so the receiver stops getting ticks after
        // the dialog closes.
        getContext().unregisterReceiver(timerBroadcastReceiver);
        super.dismiss();
    }
}
