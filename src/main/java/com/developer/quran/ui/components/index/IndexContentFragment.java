/*
 * Concrete pager page: the page at logical position 0 gets a surah list adapter and every other
 * position gets the parts adapter. Search results reach the surah adapter through changeDataList.
 */
package com.developer.quran.ui.components.index;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.persistors.SurahPersister;

public class IndexContentFragment extends IndexContentFragmentBase {

    public IndexContentFragment() {
    }

    /**
     * The position goes into the arguments bundle rather than a field because the base class reads
     * it back in onViewCreated, and arguments survive fragment recreation.
     */
    public static IndexContentFragmentBase getNewInstance(int position) {
        IndexContentFragmentBase fragment = new IndexContentFragment();
        Bundle args = new Bundle();
        args.putInt(PAGER_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter createAdapter(int pos) {
        if(pos == 0){
            List<Surah> suraList = SurahPersister.getIndexList();
            return new SurahsAdapter(suraList, indexInteractionListener);
        }
        else {
            return new PartsAdapter(indexInteractionListener);
        }
    }

    @Override
    public void changeDataList(List<Surah> suraList) {
        // Only the surah adapter has a list to replace; on the parts page the search results are
        // dropped.
        if(adapter instanceof SurahsAdapter) {
            SurahsAdapter sAdapter = (SurahsAdapter) IndexContentFragment.this.adapter;
            sAdapter.updateSuraList(suraList);
        }
    }

}
