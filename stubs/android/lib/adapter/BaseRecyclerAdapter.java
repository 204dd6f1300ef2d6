package lib.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the list adapter base class of the ByRecyclerView library, written for this project: one
 * item layout, a data list kept by reference (setNewData replaces it, addData appends to it), and
 * bindItem(holder, item, position) called with the item's data position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder<T>> {

    private final int layoutRes;
    private List<T> data;

    public BaseRecyclerAdapter(int layoutRes, List<T> data) {
        this.layoutRes = layoutRes;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public abstract void bindItem(RecyclerHolder<T> holder, T item, int position);

    @NonNull
    @Override
    public RecyclerHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerHolder<>(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder<T> holder, int position) {
        bindItem(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<>() : newData;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        int start = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }
}
