/*
 * A scrolling container that inflates a page layout holding a page image and four text labels,
 * fills those labels with part, surah, hizb-quarter and page-number text looked up through the
 * persisters, and positions them over the image from bounds scaled by a ratio. setPageNumber
 * drives the data path: it stores the moshaf id, fills the labels, then hands the page to the
 * image view. Flags set through showPageNumberCentered and setSingleTap are read only at the next
 * setPageNumber, so they must be set first. Page-info visibility is a static flag shared by every
 * instance. Vertical scrolls and taps on the bottom-left label are reported on the default
 * EventBus.
 */
package my.gardatra.pageview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.realm.RealmList;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Quarter;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.HizbPersister;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.PartPersister;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.logic.events.onClickPageNumEvent;
import my.gardatra.pageview.logic.events.onScrollEvent;

import org.greenrobot.eventbus.EventBus;

public class PageView extends ScrollView {

  /**
   * Static, so a change made through any instance decides what later setupPageInfo calls do on
   * every PageView.
   */
  private static boolean isVisiblePageInfo = true;
  private boolean mIsPageNumberCentered;
  private boolean mIsSignleTap;

  private TextView mTopRightInfo;
  private TextView mTopLeftInfo;
  private TextView mBottomRightInfo;
  private TextView mBottomLeftInfo;

  private PageImageView mPageImageView;
  /**
   * Stays -1 until setPageNumber runs, so calling initializePageInfoViews earlier passes -1 to
   * PagePersister.
   */
  private int moshafId;
  private View view;
  private View mPageImageContainer;
  private View mPageInfoSpace;
  private View mOuterPageSeparator;
  private View mInnerPageSeparator;

  public PageView(Context context) {
    super(context);
    moshafId = -1;
    // initView assigns the view field itself as well; storing its return value here sets the same
    // object.
    view = initView(context);
  }

  public PageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    moshafId = -1;
    view = initView(context);
  }

  public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    moshafId = -1;
    view = initView(context);
  }

  public int getPageNumber() {
    return mPageImageView.getPage();
  }

  public void setPageNumber(int moshafId, int pageNumber, String lang) {
    // The id must be stored before initializePageInfoViews, because that method reads this field
    // for the page lookup.
    this.moshafId = moshafId;
    mPageImageView.setMoshafId(moshafId);
    initializePageInfoViews(pageNumber, lang);
    mPageImageView.setPage(pageNumber);
    mPageImageView.setSingleTab(mIsSignleTap);
  }

  public void initializePageInfoViews(final int position, String language) {
    Page page = PagePersister.getPage(position, moshafId);
    // With no page record the labels keep their previous text and previous click listener.
    if (page == null) {
      return;
    }

    Quarter quarter = page.getQuarter();

    String partNumber =
        PartPersister.getPartTitleTranslation(PartPersister.getPartOfQuarter(quarter.getIndex()),
            language);
    mTopRightInfo.setText(String.format(LanguageHelper.getLocale(getContext()), "%s", partNumber));

    String suraName = "";

    RealmList<Surah> suras = page.getSuras();
    // The counter adds a space and the "and" symbol after every title except the last, with
    // nothing between the symbol and the next title; for titles A and B this gives A, a space, the
    // symbol, then B.
    int i = 0;
    for (Surah surah : suras) {
      suraName +=
          SurahPersister.getTitleTranslation(surah, language);
      ++i;
      if (i < suras.size())
        suraName += " " + getContext().getString(R.string.and_symbol);
    }

    // Removes every occurrence of this literal word from the joined titles, leaving the surah
    // names.
    suraName = suraName.replace("سورة", "");
    mTopLeftInfo.setText(suraName);


    String quarterName =
        getQuarterName(getContext(), (int) quarter.getIndex());
    long hizbNumber = HizbPersister.getHizbOfQuarter(quarter.getIndex()).getIndex();


    String hizbInfo = String.format(LanguageHelper.getLocale(getContext()), "%s %d", quarterName, hizbNumber);
    String pageNumber = String.format(LanguageHelper.getLocale(getContext()), "%d", position);
    // Centered mode shows only the page number and hides the right label. Otherwise placement
    // depends on parity: page 4 puts hizb info right and "4" left, page 5 puts "5" right and hizb
    // info left. A later non-centered call does not make the right label visible again.
    if (mIsPageNumberCentered) {
      mBottomLeftInfo.setText(pageNumber);
      mBottomRightInfo.setVisibility(View.GONE);
    } else if (position % 2 == 0) {
      mBottomRightInfo.setText(hizbInfo);
      mBottomLeftInfo.setText(pageNumber);
    } else {
      mBottomRightInfo.setText(pageNumber);
      mBottomLeftInfo.setText(hizbInfo);
    }

    // The listener is replaced on each call and captures this call's position. It posts that page
    // number even on odd pages, where the label shows hizb info.
    mBottomLeftInfo.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        EventBus.getDefault().post(new onClickPageNumEvent(position));
      }
    });
  }

  private String getQuarterName(Context context, int p) {

    String quarterName = "";
    String textQuarter = "";
    // Maps the quarter index modulo 4: 0 gives three quarters, 2 a quarter, 3 a half, and 1 an
    // empty string. Index 6 gives the quarter text, index 5 gives empty text. Negative indexes
    // also fall to the default.
    switch (p % 4) {

      case 0:
        textQuarter = context.getString(R.string.hizb_three_quarters);
        break;
      case 2:
        textQuarter = context.getString(R.string.hizb_quarter);
        break;
      case 3:
        textQuarter = context.getString(R.string.hizb_half);
        break;

      default:
        textQuarter = "";
        break;
    }
    // The qurter_number resource is a format template, filled with the chosen text using the
    // locale from LanguageHelper.
    quarterName = String.format(LanguageHelper.getLocale(getContext()), context.getString(R.string.qurter_number), textQuarter);

    return quarterName;
  }

  public PageImageView getImageView() {
    return mPageImageView;
  }

  public float getRatioMultiplier() {
    return mPageImageView.getRatioMultiplier();
  }

  public void recycle() {
    mPageImageView.recycle();
  }

  public void setNightMode(boolean isNightMode) {
    mPageImageView.setNightMode(isNightMode);
  }

  private View initView(Context context) {
    view = LayoutInflater.from(context).inflate(R.layout.page_view, this, true);
    mPageInfoSpace = view.findViewById(R.id.pageInfoSpace);
    mTopRightInfo = view.findViewById(R.id.partName_TextView);
    mTopLeftInfo = view.findViewById(R.id.suraName_TextView);
    mBottomRightInfo = view.findViewById(R.id.rightInfoText_TextView);
    mBottomLeftInfo = view.findViewById(R.id.leftInfoText_TextView);
    mPageImageContainer = view.findViewById(R.id.pageImageViewContainer);
    mPageImageView = view.findViewById(R.id.pageImageView);
    mOuterPageSeparator = view.findViewById(R.id.outerPageSeparator);
    mInnerPageSeparator = view.findViewById(R.id.innerPageSeparator);
    return view;
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    // Only a change in vertical offset posts an event; horizontal-only changes post nothing.
    if (t != oldt)
      EventBus.getDefault().post(new onScrollEvent());
  }

  public void setTextInfoColor(int color) {
    mTopRightInfo.setTextColor(color);
    mTopLeftInfo.setTextColor(color);
    mBottomLeftInfo.setTextColor(color);
    mBottomRightInfo.setTextColor(color);
  }

	public void ScrollToVersePosition(final int versePosition) {
		// Posting defers the scroll to the view's message queue, so the ratio is read at run time
		// rather than now. With versePosition 300 and ratio 1.5 the target is y = 450.
		post(new Runnable() {
			@Override
			public void run() {
				smoothScrollTo(0, (int) (versePosition * getRatioMultiplier()));
			}
		});
	}

  public Rect getPageRect() {
    // Only the top edge adds the inflated view's top offset; the other edges stay in the image's
    // own coordinates.
    return new Rect(mPageImageView.getLeft(),
                    mPageImageView.getTop()  + view.getTop(),
                    mPageImageView.getRight(),
                    mPageImageView.getBottom());
  }

	public float getPageRatio(){
  	return mPageImageView.getRatioMultiplier();
	}

	public int getPageShift(){
  	return (int)mPageImageView.getHorizontalShift();
	}

  public void highlightVerse(Verse verse) {
    mPageImageView.setSelectedVerse(verse);
    mPageImageView.invalidate();
  }

  public void clearVerseSelection() {
    mPageImageView.setSelectedVerse(null);
    mPageImageView.invalidate();
  }

  public void setPageSeparatorEnabled(boolean enabled) {
    if (enabled) {
      // Even pages show the inner separator and odd pages the outer one. Passing false changes
      // nothing, so separators keep their previous visibility.
      if ((mPageImageView.getPage() % 2) == 0) {
        mOuterPageSeparator.setVisibility(View.GONE);
        mInnerPageSeparator.setVisibility(View.VISIBLE);
      } else {
        mOuterPageSeparator.setVisibility(View.VISIBLE);
        mInnerPageSeparator.setVisibility(View.GONE);
      }
    }
  }

  public void setOuterPageSeparatorImage(@DrawableRes int drawableId) {
    mOuterPageSeparator.setBackgroundResource(drawableId);
  }

  public void setInnerPageSeparatorImage(@DrawableRes int drawableId) {
    mInnerPageSeparator.setBackgroundResource(drawableId);
  }

  public void setupPageInfo(Rect innerBounds, float ratio, Drawable drawable, Rect topRightBounds, Rect topLeftBounds) {

  	// When page info is hidden, only the visibility pass runs and no bounds are applied.
  	if(!isVisiblePageInfo){
  		setupPageInfo();
  		return;
		}

    DisplayMetrics metrics = new DisplayMetrics();
    // A view that is not attached has no display, so the method returns without changing any
    // layout.
    if(getDisplay()==null)
    	return;

    getDisplay().getMetrics(metrics);

    //left top
    RelativeLayout.LayoutParams lp =
        new RelativeLayout.LayoutParams((int) (topRightBounds.width() *ratio), (int) (topRightBounds.height() * ratio));
    lp.addRule(RelativeLayout.ALIGN_TOP, R.id.pageImageView);
    lp.addRule(RelativeLayout.ALIGN_END, R.id.pageImageView);
    lp.setMargins(
    				(int)(innerBounds.left + (topRightBounds.left*ratio)),
					   	(int)((topRightBounds.top*ratio)),
		    0,0);
    mTopLeftInfo.setLayoutParams(lp);
    mTopLeftInfo.setGravity(Gravity.CENTER);
		mTopLeftInfo.setVisibility(View.VISIBLE);
		// Text height is the bound height minus 15, scaled: a height of 60 with ratio 1.5 gives
		// 67.5 px.
		mTopLeftInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(topRightBounds.height()-15) * ratio);
		mTopLeftInfo.setMaxLines(1);



    //right top
	  lp =
		    new RelativeLayout.LayoutParams((int) ((topLeftBounds.width()*ratio)), (int) ((topLeftBounds.height()*ratio) ));
	  lp.addRule(RelativeLayout.ALIGN_TOP, R.id.pageImageView);
	  // Placed at the start side of the top-left label, so that label's layout must be set first.
	  // Its margins omit the innerBounds offset.
	  lp.addRule(RelativeLayout.START_OF, mTopLeftInfo.getId());
	  lp.setMargins( (int)(topLeftBounds.left*ratio),
			  (int)(topLeftBounds.top*ratio),
			  0,0);
	  mTopRightInfo.setLayoutParams(lp);
	  mTopRightInfo.setGravity(Gravity.CENTER);
	  mTopRightInfo.setVisibility(View.VISIBLE);
	  mTopRightInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(topLeftBounds.height()-15)* ratio);
	  mTopRightInfo.setMaxLines(1);


	  //center bottom
	  int marginSize = (int)(70*ratio);
    lp = new RelativeLayout.LayoutParams(marginSize,marginSize);
    lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pageImageView);
    lp.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.pageImageView);
		lp.setMargins(0,
				0,
				0,
				(int) (20*ratio));
    mBottomLeftInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, 50f * ratio);
    mBottomLeftInfo.setMaxLines(1);
    mBottomLeftInfo.setBackground(drawable);
    mBottomLeftInfo.setGravity(Gravity.CENTER);
    mBottomLeftInfo.setVisibility(View.VISIBLE);
    mBottomLeftInfo.setLayoutParams(lp);

    // In this layout only the bottom-left label carries the page number.
    mBottomRightInfo.setVisibility(View.GONE);

  }

  public void setupPageInfo() {

    // Applies the shared static flag to the spacer and all four labels at once.
    mPageInfoSpace.setVisibility(isVisiblePageInfo ? VISIBLE : GONE);
    mTopRightInfo.setVisibility(isVisiblePageInfo ? VISIBLE : GONE);
    mTopLeftInfo.setVisibility(isVisiblePageInfo ? VISIBLE : GONE);
    mBottomRightInfo.setVisibility(isVisiblePageInfo ? VISIBLE : GONE);
    mBottomLeftInfo.setVisibility(isVisiblePageInfo ? VISIBLE : GONE);
  }

  public void showPageNumberCentered(boolean isCentered) {
    mIsPageNumberCentered = isCentered;
  }

  public void setSingleTap(boolean isSignleTap) {
    mIsSignleTap = isSignleTap;
  }

  public void setupPageNumberCenter(Drawable drawable, Drawable pencilDrawable, Drawable favoriteDrawable) {
    // Changes the label's existing params in place, so they must already be RelativeLayout params
    // or the cast fails. Padding and margins here are raw pixels, not scaled by any ratio.
    RelativeLayout.LayoutParams lp =
        (RelativeLayout.LayoutParams) mBottomLeftInfo.getLayoutParams();
    lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
    lp.removeRule(RelativeLayout.ALIGN_END);

    lp.setMargins(0, 0, 0, 10);
    mBottomLeftInfo.setLayoutParams(lp);
    mBottomLeftInfo.setVisibility(View.VISIBLE);

    mBottomLeftInfo.setBackground(drawable);
    mBottomLeftInfo.setPadding(15, 0, 15, 0);
    mBottomLeftInfo.setCompoundDrawablePadding(15);

    mBottomLeftInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(pencilDrawable,
		    null,
		    favoriteDrawable,
		    null
    );

    // The final visibility follows the static flag and overrides the VISIBLE set above.
    if (isVisiblePageInfo) {
      mBottomLeftInfo.setVisibility(View.VISIBLE);
    } else {
      mBottomLeftInfo.setVisibility(View.GONE);
    }
  }

  public void setPageInfoVisibility(boolean isVisible) {
    // The static field changes for all instances, but only this instance reapplies visibility now;
    // others pick it up on their next setupPageInfo call.
    isVisiblePageInfo = isVisible;
    setupPageInfo();
  }

}
