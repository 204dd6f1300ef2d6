/*
 * A ViewPager subclass that only forwards the two constructors and keeps the standard paging
 * behaviour.
 */
package com.fenvofen.yatusydghsa.bcustomview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the home screen's pages.
 */
public class BeSlideViewpager extends ViewPager {
    public BeSlideViewpager(Context context) {
        super(context);
    }

    /**
     * Inflating the view from a layout file uses this attribute-set constructor.
     */
    public BeSlideViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
