/*
 * Paints one rectangle from the left edge whose width follows progress, and redraws whenever the
 * colour or the progress changes.
 */
package com.fenvofen.yatusydghsa.bcustomview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The thin page-load bar of the web screen: a bar of its colour over progress percent of its
 * width.
 */
public class WebLoad extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public WebLoad(Context context) {
        super(context);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // progress is read as a percentage: 40 on a 1080 px wide view gives a 432 px bar.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
