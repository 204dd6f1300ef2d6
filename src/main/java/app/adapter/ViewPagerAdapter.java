/*
 * Pages a fixed list of prebuilt Views: instantiateItem adds the view for a position to the
 * container and returns that same view as the page key, isViewFromObject matches by equals, and
 * destroyItem removes it, so each View object is reused when its page comes back.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public final class ViewPagerAdapter extends PagerAdapter {
    public List<? extends View> views;
    public Context context;

    public ViewPagerAdapter(List<? extends View> view,Context context) {
        this.views=view;
        this.context=context;
    }
    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(this.views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(this.views.get(position));
        return this.views.get(position);
    }
}
