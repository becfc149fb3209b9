/*
 * Hosts the library's tabbed pages and, while it is started, stays bound to the sound service so
 * it can react to mushaf changes. initView builds a pager adapter with three tabs, two tabs or a
 * default set, chosen from boolean resources. The pager opens on the last tab in right-to-left
 * layouts and on the first otherwise. With the default set, a segmented radio group and a
 * list/grid toggle replace the tab strip and are kept in step with the pager in both directions. A
 * mushaf selection opens a confirm dialog. On OK, preferences and the reciter are updated,
 * recitation stops if the rewaya differs, and the activity finishes with a result describing the
 * change.
 */
package com.developer.quran.ui.components.library;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.logic.player.SoundBackgroundService;
import com.developer.quran.ui.components.ToolbarHelper;
import com.developer.quran.ui.viewer.fragments.OverlayBarsFragment;
import com.developer.quran.utils.ui.LayoutHelper;
import com.developer.quran.utils.ui.ThemeHelper;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.ApiPreferences;
import my.gardatra.pageview.data.model.audio_reciters;
import my.gardatra.pageview.data.model.masahef;
import my.gardatra.pageview.data.persistors.MasahefPersister;
import my.gardatra.pageview.data.persistors.ReciterPersister;

public class LibraryActivity extends AppCompatActivity implements View.OnClickListener, ActivityInteraction {
    /**
     * Result extras: a change flag, then the previous and new ids passed to
     * onSelectedMushafChanged.
     */
    public static final String KEY_MUSHAF_CHANGED = "key.mushaf.changed";
    public static final String KEY_FROM_MOSHAF_ID = "key.from.moshafId";
    public static final String KEY_TO_MOSHAF_ID = "key.to.moshafId";
    public static final int REQUEST_CODE = 4119;
    /**
     * Read from resources in initView. If either flag is set, the segmented group and layout
     * toggle are hidden and the tab strip is shown.
     */
    boolean hasTwoTabsOnly;
    boolean hasThreeTabsOnly;

    /**
     * Non-null only after onServiceConnected; onSelectedMushafChanged checks it before use.
     */
    @Nullable
    SoundBackgroundService soundBackgroundService;
    LibraryPagerAdapter libraryPagerAdapter;
    public TabLayout tab_layout_library;

    /**
     * Takes the service from its local binder. The bind in onStart and the unbind in onStop tie
     * the binding to the started state.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            SoundBackgroundService.LocalBinder mLocalBinder = (SoundBackgroundService.LocalBinder) service;

            soundBackgroundService = mLocalBinder.getService();
        }

        public void onServiceDisconnected(ComponentName name) {
            soundBackgroundService = null;
        }
    };
    private ViewPager libraryViewPager;
    private ImageButton layoutType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because it sets the content view, reads the tab flags and
        // creates the pager and adapter used below.
        initView(R.layout.activity_library);

        final SegmentedGroup segmentedGroup = (SegmentedGroup) findViewById(R.id.segmented_libraryTabs);
        // Selecting a page checks the radio button at the same position, so the segmented group
        // follows swipes.
        libraryViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((RadioButton) segmentedGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        layoutType = (ImageButton) findViewById(R.id.ib_viewType);
        tab_layout_library = (TabLayout) findViewById(R.id.tab_layout_library);
        libraryViewPager = (ViewPager) findViewById(R.id.viewPager_library);
        // The tab strip takes its titles and selection from the pager's adapter.
        tab_layout_library.setupWithViewPager(libraryViewPager);

        if (hasTwoTabsOnly || hasThreeTabsOnly) {
            layoutType.setVisibility(View.GONE);
            segmentedGroup.setVisibility(View.GONE);
            findViewById(R.id.tab_layout_library).setVisibility(View.VISIBLE);

        } else {
            findViewById(R.id.tab_layout_library).setVisibility(View.GONE);
            layoutType.setImageResource(UserPreferences.getInstance(this).isLibraryListLayout() ? R.drawable.ic_view_module_black_24dp : R.drawable.ic_view_list_black_24dp);
            layoutType.setOnClickListener(this);
            // In right-to-left layouts the last radio button is checked, matching the pager's
            // start page from initView; for example, a count of 4 gives child 3.
            int targetChild = LayoutHelper.isRTL(this) ? libraryPagerAdapter.getCount() - 1 : 0;
            ((RadioButton) segmentedGroup.getChildAt(targetChild)).setChecked(true);
            // Each radio button gets its page title and this activity as click listener; onClick
            // then maps the button's id to a pager position.
            for (int i = 0; i < segmentedGroup.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) segmentedGroup.getChildAt(i);
                radioButton.setOnClickListener(this);
                radioButton.setText(libraryPagerAdapter.getPageTitle(i));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent mIntent = new Intent(this, SoundBackgroundService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(mIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the bind in onStart.
        unbindService(mServiceConnection);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Radio button ids map to fixed pager positions 0 to 3.
            case R.id.radioBtn_masahef:
                libraryViewPager.setCurrentItem(0);
                break;
            case R.id.radioBtn_trafsir:
                libraryViewPager.setCurrentItem(1);
                break;
            case R.id.radioBtn_translation:
                libraryViewPager.setCurrentItem(2);
                break;
            case R.id.radioBtn_book:
                libraryViewPager.setCurrentItem(3);
                break;
            case R.id.ib_viewType:
                // Flips the stored layout preference and refreshes the pager adapter, so pages can
                // rebuild; LibraryAdapter chooses list or grid rows from this same preference.
                UserPreferences.getInstance(this).toggleLibraryListLayout();
                layoutType.setImageResource(UserPreferences.getInstance(this).isLibraryListLayout() ? R.drawable.ic_view_list_black_24dp : R.drawable.ic_view_module_black_24dp);
                libraryViewPager.getAdapter().notifyDataSetChanged();
                break;
        }
    }

    public void initView(int layoutId) {
        LanguageHelper.applyLanguage(this);
        ThemeHelper.applyTheme(this);
        setContentView(layoutId);
        // Both flags come from resources, so tab counts can differ by resource configuration.
        hasTwoTabsOnly = getResources().getBoolean(R.bool.has_two_tabs_library);
        hasThreeTabsOnly = getResources().getBoolean(R.bool.has_three_tabs_library);
        ToolbarHelper.initializeToolbar(this, (Toolbar) findViewById(R.id.toolbar),
                getResources().getString(R.string.settings_title_library));

        libraryViewPager = (ViewPager) findViewById(R.id.viewPager_library);
        // The three-tab flag is checked before the two-tab flag. With neither set, the adapter's
        // own default titles are used.
        if (hasThreeTabsOnly) {
            libraryPagerAdapter = new LibraryPagerAdapter(this, getSupportFragmentManager(), new String[]{
                    getString(R.string.tab_title_masahef), getString(R.string.tab_title_tafasier), getString(R.string.tab_title_translation)
            });
        } else {
            if (hasTwoTabsOnly) {
                libraryPagerAdapter = new LibraryPagerAdapter(this, getSupportFragmentManager(), new String[]{
                        getString(R.string.tab_title_masahef), getString(R.string.tab_title_tafasier)
                });
            } else {
                libraryPagerAdapter = new LibraryPagerAdapter(this, getSupportFragmentManager());
            }
        }
        libraryViewPager.setAdapter(libraryPagerAdapter);
        // Right-to-left layouts start on the last page, for example index 2 with three tabs; other
        // layouts start on page 0.
        int targetTabPosition = LayoutHelper.isRTL(this) ? libraryPagerAdapter.getCount() - 1 : 0;
        libraryViewPager.setCurrentItem(targetTabPosition);
    }

    @Override
    public void onSelectedMushafChanged(final int moshafId, final int rewayaId) {
        // Both ids are looked up as masahef records. If either is missing, nothing changes and no
        // dialog opens.
        final masahef moshaf = MasahefPersister.getMoshaf(moshafId);
        final masahef rewaya = MasahefPersister.getMoshaf(rewayaId);
        if (moshaf == null || rewaya == null) {
            return;
        }
        // Recitation stops only when the service is bound, is in playing mode, and the two records
        // have different rewaya indexes. The same test picks the dialog title.
        final boolean isReciting = soundBackgroundService != null && soundBackgroundService.isPlayingMode() &&
                moshaf.getRewaya().getIndex() != rewaya.getRewaya().getIndex();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(isReciting ? R.string.dialog_message_confirm_moshaf_change_recite : R.string.dialog_message_confirm_moshaf_change)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // On OK, the chosen record's rewaya index is stored and the first reciter
                        // with timings for that rewaya becomes the current reciter.
                        UserPreferences.getInstance(LibraryActivity.this).setRewayaId((int) moshaf.getRewaya().getIndex());
                        List<audio_reciters> recitersByMoshafId = ReciterPersister.getRecitersWithTimings((int) moshaf.getRewaya().getIndex());
                        // An empty reciter list stores 0 as the reciter id.
                        long reciterID = recitersByMoshafId.size() > 0 ? recitersByMoshafId.get(0).getIndex() : 0;
                        ApiPreferences.getInstance(LibraryActivity.this).persistLong(OverlayBarsFragment.ReciterID, reciterID);
                        if (isReciting) {
                            soundBackgroundService.stop();
                        }
                        // The result names rewayaId as the previous mushaf and moshafId as the new
                        // one, and finishing delivers it to the caller.
                        Intent data = new Intent();
                        data.putExtra(LibraryActivity.KEY_MUSHAF_CHANGED, true);
                        data.putExtra(LibraryActivity.KEY_FROM_MOSHAF_ID, rewayaId);
                        data.putExtra(LibraryActivity.KEY_TO_MOSHAF_ID, moshafId);
                        setResult(Activity.RESULT_OK, data);
                        LibraryActivity.this.finish();
                    }
                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // On No, the stored mushaf becomes rewayaId and the stored rewaya becomes that
                // record's index, and the activity stays open.
                UserPreferences.getInstance(LibraryActivity.this).setMoshafId(rewayaId);
                UserPreferences.getInstance(LibraryActivity.this).setRewayaId((int) rewaya.getRewaya().getIndex());
                dialog.dismiss();
            }
        }).show();
    }
}
