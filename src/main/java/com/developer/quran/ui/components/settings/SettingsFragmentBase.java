/*
 * Shared base for the settings fragment. It inflates the settings layout, hands the view to the
 * subclass's initializeViews, and keeps the host activity as a SettingsInteractionListener while
 * attached. The listener is taken in onAttach and cleared in onDetach. The toolbar's home item
 * closes the screen through it.
 */
package com.developer.quran.ui.components.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.developer.quran.R;

import my.gardatra.languagehelperlib.Languages;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SettingsFragmentBase#newInstance()} factory method to
 * create an instance of this fragment.
 */
abstract public class SettingsFragmentBase extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final String TAG = SettingsFragment.class.getSimpleName();


    /**
     * Package-private so subclasses in this package can reach the host. It is null before onAttach
     * and after onDetach.
     */
    SettingsInteractionListener settingsInteractionListener;


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment SettingsFragment.
     */
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * The framework recreates fragments by reflection after a configuration change or process
     * restart, which needs this no-argument constructor.
     */
    public SettingsFragmentBase() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeViews(getActivity(), view);
        setHasOptionsMenu(true);
    }

    abstract protected void initializeViews(FragmentActivity parent, View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails when the fragment attaches, rather
        // than later on a click.
        if (context instanceof SettingsInteractionListener) {
            settingsInteractionListener = (SettingsInteractionListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.settingsInteractionListener = null;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Without a listener, the activity's back handling runs instead. finishScreen
                // finishes with RESULT_OK.
                if (settingsInteractionListener != null) {
                    settingsInteractionListener.finishScreen();
                } else {
                    getActivity().onBackPressed();
                }
                return true;
        }
        // Returning false for other items leaves them for the activity or other fragments to
        // handle.
        return false;
    }


    /**
     * Receives the position and language of the drop-down row clicked in LanguageListAdapter.
     */
    public interface OnItemSelected {
        void itemSelected(int position, Languages languages);
    }

}
