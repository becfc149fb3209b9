/*
 * Holds the views of one khtma row and fills them through the static setHolder, which the adapter
 * calls on each bind. Progress is the share of done pages out of the moshaf's page count; an
 * unfinished khtma shows its planned duration on a light card, a finished one shows the days it
 * took on a dark card. Title and start date are set in every case, and the click listener captures
 * the position passed in.
 */
package com.developer.quran.ui.components.khtma;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.data.model.Khtma;
import com.developer.quran.ui.components.ItemTouchHelperViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.utils.ui.CustomFont;

public class KhtmaViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder{
    CardView cardView;
    TextView tvKhtmaName;
    TextView tvKhtmaStart;
    TextView tvKhtmaPercentage;
    TextView tvKhtmaDuration;

    private static final String DATE_TEMPLATE = "dd-MM-yyyy";
    public KhtmaViewHolder(View itemView) {
        super(itemView);
        cardView = (CardView) itemView.findViewById(R.id.khtmaRowCard);
        tvKhtmaPercentage = (TextView) itemView.findViewById(R.id.tvKhtmaPercentage);
        tvKhtmaName = (TextView) itemView.findViewById(R.id.tvKhtmaName);
        tvKhtmaStart = (TextView) itemView.findViewById(R.id.tvKhtmaStart);
        tvKhtmaDuration = (TextView) itemView.findViewById(R.id.tvKhtmaDuration);

        // The same font is applied to all four text views once per holder, not on every bind.
        CustomFont.setFont(itemView.getContext(), tvKhtmaPercentage, "fontCustom/NeoSansArabic.ttf");
        CustomFont.setFont(itemView.getContext(), tvKhtmaName, "fontCustom/NeoSansArabic.ttf");
        CustomFont.setFont(itemView.getContext(), tvKhtmaStart, "fontCustom/NeoSansArabic.ttf");
        CustomFont.setFont(itemView.getContext(), tvKhtmaDuration, "fontCustom/NeoSansArabic.ttf");

    }

    protected static void setHolder(KhtmaViewHolder itemView, final int position, final Khtma khtma,
                                 final KhtmaItemClickListener itemClickListener){

        // Integer division truncates, e.g. 300 done of 600 pages gives 30000 / 600 = 50, while 599
        // of 600 gives 99, so the finished style needs every page done.
        int percentage = (khtma.getDonePages() * 100) /
                PagePersister.getPagesCount(UserPreferences.getInstance(itemView.itemView.getContext()).getMoshafId());

        itemView.tvKhtmaPercentage.setText(String.format("%s%%", String.valueOf(percentage)));


        if (percentage < 100) {
            itemView.tvKhtmaPercentage.setTextColor(ContextCompat.getColor(itemView.itemView.getContext(),R.color.favouriteColor));
            itemView.cardView.setCardBackgroundColor(ContextCompat.getColor(itemView.itemView.getContext(),R.color.pageColor));
            // A missing expected duration is shown as 0 days.
            itemView.tvKhtmaDuration.setText(String.format("%s %s", String.valueOf(khtma.getExpectedDurationDays() == null ? 0 : khtma.getExpectedDurationDays()),
                    itemView.itemView.getContext().getString(R.string.days)));
        } else {
            itemView.tvKhtmaPercentage.setTextColor(ContextCompat.getColor(itemView.itemView.getContext(),R.color.mainColor));
            itemView.cardView.setCardBackgroundColor(ContextCompat.getColor(itemView.itemView.getContext(),R.color.darkShadeColor));
            // Without an end date the elapsed time is counted up to now.
            long countOfDays = khtma.getDateEnd() == null ? getCountOfDays(khtma.getDateStarting()) : getCountOfDays(khtma.getDateStarting(), khtma.getDateEnd());
            // A khtma finished on the same day it started counts 0 whole days, shown as 1.
            itemView.tvKhtmaDuration.setText(String.format("%s %s", String.valueOf(countOfDays == 0 ? 1 : countOfDays),
                    itemView.itemView.getContext().getString(R.string.days)));
        }

        itemView.tvKhtmaName.setText(khtma.getTitle());
        // Built on each bind with the app's locale, so the digits of the date follow the chosen
        // language.
        SimpleDateFormat simpleDateFormat =  new SimpleDateFormat(DATE_TEMPLATE, LanguageHelper.getLocale(itemView.itemView.getContext()));
        itemView.tvKhtmaStart.setText(simpleDateFormat.format(khtma.getDateStarting()));

        itemView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, which is why the adapter rebinds
                // shifted rows after a removal or insert.
                itemClickListener.onItemClick(v, position, khtma);
            }
        });

    }

    private static long getCountOfDays(Date startingDate){
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startingDate);

        Calendar nowCalendar = Calendar.getInstance();
        long milliseconds1 = nowCalendar.getTimeInMillis();

        long milliseconds2 = startCalendar.getTimeInMillis();

        // Whole days from start to now, truncated, e.g. 36 hours apart gives 129600000 / 86400000
        // = 1.
        return (milliseconds1 - milliseconds2) / (24 * 60 * 60 * 1000);
    }

    private static long getCountOfDays(Date startingDate, Date endDate){
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startingDate);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        long milliseconds1 = endCalendar.getTimeInMillis();

        long milliseconds2 = startCalendar.getTimeInMillis();

        // Same truncation between the two stored dates; an end earlier than the start gives a
        // negative count.
        return (milliseconds1 - milliseconds2) / (24 * 60 * 60 * 1000);
    }

    @Override
    public void onItemSelected() {
    }

    @Override
    public void onItemClear() {

    }
}
