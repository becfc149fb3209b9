/*
 * Shows the about page for the tafseer book. onCreateView inflates the layout and sets up the
 * toolbar with a localized title. onViewCreated fills the language, title and description labels,
 * then loads an HTML asset chosen by language code into a WebView. When the page finishes loading,
 * a WebViewClient recolours the page body with JavaScript, but only in night mode. Selecting the
 * toolbar's home item goes back through the hosting activity.
 */
package com.developer.quran.ui.components.tafseerBookInfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.data.persistor.NightModePersistor;
import com.developer.quran.ui.components.ToolbarHelper;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.languagehelperlib.LanguageHelper;

public class AboutTafseerFragment extends Fragment {

    WebView tafseerWebview;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView =inflater.inflate(R.layout.fragment_about_tafseer, container, false);
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        ToolbarHelper.initializeToolbar(getActivity(), toolbar, LanguageHelper.getLocalizedString(getActivity(), R.string.settings_title_about_content));
        // Without this the fragment is not offered options items, so the home item below would
        // never reach onOptionsItemSelected.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView txtLangname =view.findViewById(R.id.languageTitle_textView);
        txtLangname.setText(LanguageHelper.getLanguage(getContext()).getLanguageTitle());
        TextView txtHaddithTitile =view.findViewById(R.id.bookTitle_textView);
        txtHaddithTitile.setText(R.string.tafseer_book_title);
        TextView txtDescription =view.findViewById(R.id.bookDescription_textView);
        txtDescription.setText(R.string.tafseer_book_description);
        tafseerWebview =view.findViewById(R.id.tafsirWebview);
        // The asset name is built from the current language code, so each supported code needs its
        // own aboutTafsirBook_<code>.htm asset; a code such as "xx" would load
        // aboutTafsirBook_xx.htm.
        tafseerWebview.loadUrl("file:///android_asset/aboutTafsirBook_"+LanguageHelper.getLanguage(getActivity()).getLanguageCode()+".htm");
        tafseerWebview.setBackgroundColor(ThemeHelper.getColor(getActivity(), R.attr.ui_about_bg_color));
        // The night-mode script in onPageFinished depends on JavaScript being enabled for this
        // WebView.
        tafseerWebview.getSettings().setJavaScriptEnabled(true);
        tafseerWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // The colours are applied only after loading finishes, because before that there
                // is no document body to style. In day mode the page keeps its own styles and only
                // the WebView background set above applies.
                if(NightModePersistor.isNightMode(getActivity()))
                tafseerWebview.evaluateJavascript("document.body.style.backgroundColor=\"#363c3f\";document.body.style.color=\"white\";",null);
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow behaves like the back key, so the activity decides whether to pop a
            // fragment or finish.
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The fragment takes no arguments; everything it shows comes from the language setting and
     * resources when its view is created.
     */
    public static Fragment newInstance() {
        AboutTafseerFragment haddithFragment =new AboutTafseerFragment();
        return haddithFragment;
    }

}
