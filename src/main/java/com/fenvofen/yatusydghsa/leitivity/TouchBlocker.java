/*
 * Returning true on every event makes the view it is attached to consume all touches.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;// 不可点击
    }

}
