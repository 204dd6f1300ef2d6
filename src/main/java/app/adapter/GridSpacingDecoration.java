/*
 * Item decoration that gives every cell the same left, top and bottom offsets and adds the right
 * offset only to every third cell, logging each cell's layout and adapter positions.
 */
package app.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.typing.LogUtil;

//左右间距
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int left, top, bottom, right;

    public GridSpacingDecoration(int left, int top, int bottom, int right) {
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
        LogUtil.log("多少个", String.valueOf(((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition()));
        // Adapter positions start at zero, so positions 2, 5, 8 and so on pass (pos + 1) % 3 == 0
        // and get the right gap. In a three-span grid these are the last-column cells. A removed
        // view reports NO_POSITION (-1), which gives 0 % 3 == 0, so it also gets the right offset.
        if ((parent.getChildAdapterPosition(view) + 1) % 3 == 0) {
            LogUtil.log("执行多少次", String.valueOf(parent.getChildAdapterPosition(view)));
            outRect.right = right;
        }

    }
}
