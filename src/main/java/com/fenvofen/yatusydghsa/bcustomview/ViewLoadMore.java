/*
 * Builds the footer in code, with no layout file: a centred horizontal row holding an 18 dp
 * spinner and grey 13 sp text. setState moves between four states by showing or hiding the spinner
 * and swapping the text.
 */
package com.fenvofen.yatusydghsa.bcustomview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The load-more footer of the lists: a small spinner with "正在加载..." while a page loads, and a
 * text alone for the other states (setState).
 */
public class ViewLoadMore extends LinearLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NO_MORE = 2;
    public static final int STATE_FAILURE = 3;

    private final ProgressBar progressBar;
    private final TextView textView;
    /**
     * -1 matches no state until the constructor calls setState(STATE_LOADING), so getState returns
     * 0 from then on.
     */
    private int state = -1;

    public ViewLoadMore(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Density turns dp into pixels: on a 3.0-density screen, the padding is 36 px, the spinner
        // 54 px, and the gap between them 18 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context);
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        LayoutParams barParams = new LayoutParams(size, size);
        barParams.rightMargin = padding / 2;
        addView(progressBar, barParams);
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        // setTextSize with no unit is in sp.
        textView.setTextSize(13);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setState(STATE_LOADING);
    }

    public void setState(int state) {
        this.state = state;
        progressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        switch (state) {
            case STATE_LOADING:
                textView.setText("正在加载...");
                break;
            case STATE_NO_MORE:
                textView.setText("没有更多了");
                break;
            case STATE_FAILURE:
                textView.setText("加载失败");
                break;
            // STATE_COMPLETE and any unknown value land here and show the pull-up prompt without
            // the spinner.
            default:
                textView.setText("上拉加载更多");
                break;
        }
    }

    public int getState() {
        return state;
    }
}
