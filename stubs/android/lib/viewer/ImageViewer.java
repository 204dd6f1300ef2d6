package lib.viewer;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image viewer of the post detail screen (ServerCommunityShow; the real library is
 * unknown), written for this project. of(urls) takes the pictures, setCurrentIndex the tapped one,
 * setContainer the view holding their thumbnails (a thumbnail shows until its picture is loaded),
 * setImageLoader loads a url into an ImageView, setOnLongClickListener hears long presses, show(activity)
 * shows the pictures full screen in a Dialog with a ViewPager opened at the tapped one: swipe to the
 * others, tap to close.
 */
public class ImageViewer {

    public interface ImageLoader {
        void load(ImageView imageView, String url);
    }

    /** Told when the shown picture is long-pressed. */
    public interface OnLongClickListener {
        void onLongClick(View view);
    }

    private final List<String> urls;
    private int index;
    private View container;
    private ImageLoader loader;
    private OnLongClickListener longClickListener;
    private Dialog dialog;
    private ViewPager pager;

    private ImageViewer(List<String> urls) {
        this.urls = new ArrayList<>(urls);
    }

    public static ImageViewer of(List<String> urls) {
        return new ImageViewer(urls);
    }

    public ImageViewer setCurrentIndex(int index) {
        this.index = index;
        return this;
    }

    public ImageViewer setContainer(View container) {
        this.container = container;
        return this;
    }

    public ImageViewer setImageLoader(ImageLoader loader) {
        this.loader = loader;
        return this;
    }

    public ImageViewer setOnLongClickListener(OnLongClickListener listener) {
        this.longClickListener = listener;
        return this;
    }

    public ImageViewer show(Activity activity) {
        pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup parent, int position) {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setImageDrawable(thumbnail(position));
                image.setOnClickListener(v -> dialog.dismiss());
                image.setOnLongClickListener(v -> {
                    if (longClickListener != null) longClickListener.onLongClick(v);
                    return true;
                });
                if (loader != null) loader.load(image, urls.get(position));
                parent.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup parent, int position, @NonNull Object object) {
                parent.removeView((View) object);
            }
        });
        pager.setCurrentItem(index, false);
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
        dialog.show();
        return this;
    }

    /** A copy of the picture shown by the container's child for this position, if it is an ImageView's. */
    private Drawable thumbnail(int position) {
        View child = null;
        if (container instanceof RecyclerView && ((RecyclerView) container).getLayoutManager() != null) {
            child = ((RecyclerView) container).getLayoutManager().findViewByPosition(position);
        } else if (container instanceof ViewGroup) {
            child = ((ViewGroup) container).getChildAt(position);
        }
        ImageView image = child == null ? null : findImage(child);
        Drawable shown = image == null ? null : image.getDrawable();
        return shown == null || shown.getConstantState() == null ? null : shown.getConstantState().newDrawable().mutate();
    }

    private static ImageView findImage(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = findImage(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public int getCurrentIndex() {
        return pager == null ? index : pager.getCurrentItem();
    }

    public String getCurrentUrl() {
        return urls.get(getCurrentIndex());
    }
}
