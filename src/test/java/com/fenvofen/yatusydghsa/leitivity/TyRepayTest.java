/*
 * Walks the repay flow in TyRepay, whose progress shows in the preference "is_test": 1 on opening,
 * 2 after confirming the loan and 4 after confirming repayment. In between it opens the repayment
 * detail list and lays it out by hand so all TyRepay.ISSUES rows exist. It checks each row's label
 * and amount, and that Glide swaps only the first row's icon from gray to lit. gray() recognises
 * the gray picture by the resource id Robolectric records for the bitmap.
 */
package com.fenvofen.yatusydghsa.leitivity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.antydfiyftfc.poiuligjhfrgf.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.AppTest;
import app.typing.PrefHelper;
import me.jingbin.library.ByRecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The repay flow in its host, TyRepay. */
public class TyRepayTest extends AppTest {

    /** Whether the icon shows the gray picture (the layout's, and Glide's placeholder while it loads). */
    private static boolean gray(View row) {
        Drawable d = ((ImageView) row.findViewById(R.id.tips_icon)).getDrawable();
        return d instanceof BitmapDrawable
                && shadowOf(((BitmapDrawable) d).getBitmap()).getCreatedFromResId() == R.mipmap.krepay_detail_item_icon_gray;
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void requireRepayDetailComplete() {
        TyRepay ty = Robolectric.buildActivity(TyRepay.class).setup().get();
        assertEquals(1, PrefHelper.getInt("is_test"));
        ty.findViewById(R.id.confirm_loan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, PrefHelper.getInt("is_test"));
        assertTrue(ty.findViewById(R.id.see_detail).isShown());

        ty.findViewById(R.id.see_detail).performClick();
        ByRecyclerView list = ty.findViewById(R.id.repay_detail_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Measured and laid out by hand at 480x800 so the list creates its child rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(TyRepay.ISSUES, list.getChildCount());
        for (int i = 0; i < TyRepay.ISSUES; i++) {
            View row = list.getChildAt(i);
            // e.g. row 0 reads "第1/3期", so the labels assume three issues.
            assertEquals("第" + (i + 1) + "/3期", ((TextView) row.findViewById(R.id.which_issue)).getText().toString());
            assertEquals("1000.00元", ((TextView) row.findViewById(R.id.repay_amount)).getText().toString());
        }
        // the first row (this month's bill) is lit: Glide replaces its gray icon by the lit one; the others stay gray
        ImageView lit = list.getChildAt(0).findViewById(R.id.tips_icon);
        // Waits until Glide has replaced the gray placeholder on the first row.
        waitFor(() -> lit.getDrawable() != null && !gray(list.getChildAt(0)));
        assertTrue(gray(list.getChildAt(1)) && gray(list.getChildAt(2)));
        // the lit row's view, recycled for an unlit issue, turns gray again
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 1);
        // Rebinding that view to issue 1 turns its icon gray again.
        waitFor(() -> gray(list.getChildAt(0)));

        ty.findViewById(R.id.iv_back).performClick(); // leaves the list, stays in the flow
        assertEquals(View.GONE, list.getVisibility());
        ty.findViewById(R.id.confirm_repay_loan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, PrefHelper.getInt("is_test"));
        TextView done = ty.findViewById(R.id.final_text);
        assertTrue(done.isShown());
        // The closing text names the app through the app_name string.
        assertEquals("更多操作请前往" + ty.getString(R.string.app_name), done.getText().toString());
    }
}
