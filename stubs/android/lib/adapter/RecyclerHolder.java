package lib.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.jingbin.library.ByRecyclerView;

/**
 * Stand-in for the view holder of the ByRecyclerView library's adapters, written for this project: finds
 * (and caches) the row's child views, sets their text and visibility, and reports clicks on the child
 * views named by addOnClickListener to the holding ByRecyclerView's OnItemChildClickListener.
 */
public class RecyclerHolder<T> extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public RecyclerHolder<T> setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public RecyclerHolder<T> setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public RecyclerHolder<T> setGone(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerHolder<T> addOnClickListener(int id) {
        getView(id).setOnClickListener(v -> {
            if (itemView.getParent() instanceof ByRecyclerView) {
                ((ByRecyclerView) itemView.getParent()).dispatchItemChildClick(v, this);
            }
        });
        return this;
    }
}
