/*
 * Callbacks for a tap on a tafsir row and for a verse tap with its y position.
 */
package com.developer.quran.ui.components.tfaseer;

import my.gardatra.pageview.data.model.Verse;

public interface TafsirItemClickListener  {
     void onItemClick();
     void onAyaClick(Verse verse,float y);

}
