package lib.recycler.view.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the divider decoration of the ByRecyclerView library, written for this project: draws its
 * drawable after each item (below it for orientation 1 = vertical, to its right for 0 = horizontal),
 * skipping the first {@code header} and the last {@code footer} adapter positions (skipDividers).
 * The drawable is the theme's android:listDivider until setDrawable gives another.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final int orientation;
    private Drawable divider;
    private int header, footer;

    public DividerDecoration(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    public DividerDecoration skipDividers(int header, int footer) {
        this.header = header;
        this.footer = footer;
        return this;
    }

    public DividerDecoration setDrawable(int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
        return this;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return divider != null && adapter != null && position >= header && position < adapter.getItemCount() - footer;
    }

    private int size(boolean height) {
        return Math.max(0, height ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) outRect.set(0, 0, 0, 0);
        else if (orientation == 1) outRect.set(0, 0, 0, size(true));
        else outRect.set(0, 0, size(false), 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == 1) {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size(true));
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(), left + size(false), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
