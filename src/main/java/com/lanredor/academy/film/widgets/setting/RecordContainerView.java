/*
 * Builds a settings panel with a ViewPager of setting pages, a top bar sized from the screen
 * height and a row of two indicator dots. Each constructor runs init. init inflates the binding,
 * creates both setting views and the dots, fills the pager, wires the setting views' clicks and
 * marks the current dot. Clicks become onAction calls on the single stored callback, each with a
 * numeric module code and a null bean. refreshSettings re-reads both setting views' state.
 */
package com.lanredor.academy.film.widgets.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.lanredor.academy.film.widgets.FilmPointView;

import java.util.ArrayList;
import java.util.List;

import unnamed.PresetBean;
import unnamed.RecordContainerBinding;
import unnamed.RecordPagerAdapter;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;

/**
 * 拍摄设置页面(左右切换)
 */
public class RecordContainerView extends RelativeLayout {

    public RecordContainerBinding binding;

    public RecordSettingView settingView;
    public RecordSettingPage2View settingPage2View;

    public RecordPagerAdapter pagerAdapter;

    public List<View> pages;
    public int selectedPage;

    public ActionCallback callback;

    public RecordContainerView(Context context) {
        this(context, null);
    }

    public RecordContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: setupLayout creates settingView and settingPage2View before initPager adds
     * settingView to the pages and setupListeners registers on both. updatePageIndicator then runs
     * with selectedPage still 0, so the first dot starts active.
     */
    public final void init() {
        binding = RecordContainerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setupLayout();
        initPager();
        setupListeners();
        updatePageIndicator();
    }

    /**
     * Re-syncs both child views with stored settings; it relies on setupLayout having created them
     * during init.
     */
    public void refreshSettings() {
        settingView.refresh();
        settingPage2View.refreshSwitch();
    }

    public interface ActionCallback {
        void onAction(int module, PresetBean bean);
    }

    /**
     * Only one receiver is kept and a later call replaces it; every click handler from
     * setupListeners forwards to it.
     */
    public void setOnCallback(ActionCallback callback) {
        this.callback = callback;
    }

    public final void setupLayout() {
        ScreenUtils.initScreen(getContext());
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        RelativeLayout.LayoutParams params = (LayoutParams) binding.topBar.getLayoutParams();
        ScreenSizeAdapter.getInstance().getCutoutScale();
        // Height and top margin are fixed fractions of the screen height, truncated to int: for a
        // 1080 px height the bar is 107 px tall with a 43 px top margin.
        params.height = (int) ((float) screenHeight * 0.09919571f);
        params.topMargin = (int) ((float) screenHeight * 0.04021448f);
        binding.topBar.setLayoutParams(params);

        settingView = new RecordSettingView(getContext());
        RelativeLayout.LayoutParams settingViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        settingView.setLayoutParams(settingViewParams);

        settingPage2View = new RecordSettingPage2View(getContext());
        RelativeLayout.LayoutParams settingPage2ViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        settingPage2View.setLayoutParams(settingPage2ViewParams);

        // Two dots, each 6 dp square with 1 dp on either side; updatePageIndicator matches them to
        // the pager position by index.
        int pointsSize = 2;
        for (int i = 0; i < pointsSize; i++) {
            FilmPointView pointView = new FilmPointView(getContext());
            LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(ScreenUtils.toPx(6f), ScreenUtils.toPx(6f));
            pointParams.leftMargin = ScreenUtils.toPx(1f);
            pointParams.rightMargin = ScreenUtils.toPx(1f);
            pointView.setLayoutParams(pointParams);
            binding.pointsLayout.addView(pointView);
        }
    }

    public final void setupListeners() {
        settingView.setOnButtonClick(new RecordSettingView.ButtonClickListener() {
            @Override
            public void onFirstClick() {
                // Each button or info tap maps to its own module code and passes no bean.
                callback.onAction(1, null);
            }

            @Override
            public void onSecondClick() {
                callback.onAction(7, null);
            }
        });

        settingView.setOnInfoClick(new RecordSettingView.InfoClickListener() {
            @Override
            public void onInfoClick() {
                callback.onAction(24, null);
            }
        });

        settingPage2View.setOnInfoClick(new RecordSettingPage2View.InfoClickListener() {
            @Override
            public void onInfoClick() {
                callback.onAction(32, null);
            }
        });
    }

    public final void initPager() {
        setupPager();
    }

    public final void setupPager() {
        pages = new ArrayList<>();
        pagerAdapter = new RecordPagerAdapter();
        pagerAdapter.setPages(pages);

        // Only settingView is placed in the pager, and the dot row is hidden just below.
        pages.add(settingView);

        binding.pointsLayout.setVisibility(GONE);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is stored before updatePageIndicator runs, so the lit dot follows
                // swipes.
                selectedPage = position;
                updatePageIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Every dot is cleared, then only the one at selectedPage is set active: with selectedPage 1
     * and two dots, the second lights up. A position past the last dot leaves all of them
     * inactive, and with no dots nothing happens.
     */
    public final void updatePageIndicator() {
        int count = binding.pointsLayout.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                FilmPointView pointView = (FilmPointView) binding.pointsLayout.getChildAt(i);
                pointView.setActive(false);
                if (i == selectedPage) {
                    pointView.setActive(true);
                }
            }
        }
    }
}
