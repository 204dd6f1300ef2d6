/*
 * Item decoration that applies the same four fixed pixel offsets around every item, whatever its
 * position or layout manager.
 */
package app.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int left, top, bottom, right;

    /**
     * Arguments come in left, top, bottom, right order, unlike Rect's left, top, right, bottom.
     */
    public SpacingDecoration(int left, int top, int bottom, int right) {
        this.left = left;
        this.top = top;
        this.bottom = bottom;
        this.right = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = left;
        outRect.top = top;
        outRect.bottom = bottom;
        outRect.right = right;
    }
}
