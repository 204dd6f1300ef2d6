/*
 * Draws expanding circles from a list of birth times. A runnable that posts itself again keeps
 * adding the current uptime. Each onDraw turns every birth time into a progress fraction, removes
 * finished circles, and schedules another frame while any circle remains. Radius and fading share
 * one interpolated value, so a circle starts at full alpha with zero radius and is fully faded
 * when it reaches the edge.
 */
package com.fenvofen.yatusydghsa.bcustomview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripple circles: after start() a new circle is born every third of the duration at the centre;
 * each one grows to the view's half size over the duration (through the interpolator) while it
 * fades out. stop() ends it and clears the circles.
 */
public class DobjectRipple extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Birth times in uptime milliseconds, oldest first.
     */
    private final List<Long> circles = new ArrayList<>();
    private long duration = 2000;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;

    private final Runnable creator = new Runnable() {
        @Override
        public void run() {
            if (running) {
                circles.add(SystemClock.uptimeMillis());
                invalidate();
                // Three circles are born per duration: with 2000 ms, a new one comes every 666 ms.
                // max keeps a duration below 3 from reposting with no delay.
                postDelayed(this, Math.max(1, duration / 3));
            }
        }
    };

    public DobjectRipple(Context context) {
        super(context);
    }

    public DobjectRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public long getDuration() {
        return duration;
    }

    /**
     * A new duration also changes circles already on screen, because each draw recomputes their
     * fraction from it.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void start() {
        // running stops a second start from launching a second chain of the creator.
        if (!running) {
            running = true;
            // The creator runs at once, so the first circle appears without waiting.
            creator.run();
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(creator);
        circles.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        int color = paint.getColor();
        Iterator<Long> it = circles.iterator();
        while (it.hasNext()) {
            // Worked example: a circle born 500 ms ago with duration 2000 and the linear
            // interpolator has fraction 0.25, so its radius is a quarter of maxRadius and its
            // alpha is three quarters of the colour's.
            float fraction = (now - it.next()) / (float) duration;
            if (fraction >= 1f) {
                it.remove();
                continue;
            }
            float value = interpolator.getInterpolation(fraction);
            paint.setAlpha((int) (Color.alpha(color) * (1f - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * value, paint);
        }
        // setAlpha changes the paint's colour, so the colour read before the loop is put back for
        // the next frame.
        paint.setColor(color);
        if (!circles.isEmpty()) {
            postInvalidateDelayed(16);
        }
    }
}
