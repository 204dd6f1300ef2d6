package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ByRecyclerView library (me.jingbin.library), written for this project: a RecyclerView
 * whose adapter is wrapped (at setAdapter) to put header views above the items, an empty view in place of
 * no items, and a load-more footer below them. Item clicks and child clicks (lib.adapter.RecyclerHolder
 * addOnClickListener) reach the listeners with the item's data position (headers not counted).
 * Load more: the scroll listener calls {@link #checkLoadMore()} when scrolling stops or moves forward; it asks
 * the OnLoadMoreListener once the list can scroll no further, until loadMoreComplete/loadMoreFail (ask again
 * later) or loadMoreEnd (no more pages: not asked again until a refresh or new data). Tests may call
 * checkLoadMore() the same way. Refresh: a downward drag of more than 80dp while the list is at its top
 * (canScrollVertically(-1) false) calls {@link #pullRefresh()}, which asks the OnRefreshListener;
 * setRefreshing(false) ends it.
 */
public class ByRecyclerView extends RecyclerView {

    public interface OnItemClickListener { void onClick(View v, int position); }

    public interface OnItemChildClickListener { void onItemChildClick(View view, int position); }

    public interface OnRefreshListener { void onRefresh(); }

    public interface OnLoadMoreListener { void onLoadMore(); }

    /** View types at or below this one are header, empty or footer views (TYPE_BASE - index in specials). */
    private static final int TYPE_BASE = -100000;

    private final List<View> headers = new ArrayList<>();
    private final List<View> specials = new ArrayList<>();
    private View emptyView, loadingMoreView;
    private boolean footViewEnabled = true, loadingMore, loadMoreEnded, refreshing, shownEmpty;
    private float pullStartY = -1;
    private Wrapper wrapper;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final View.OnClickListener itemClicker = v -> {
        int position = dataPosition(findContainingViewHolder(v));
        if (position >= 0 && itemClickListener != null) itemClickListener.onClick(v, position);
    };

    public ByRecyclerView(@NonNull Context context) { this(context, null); }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) { this(context, attrs, 0); }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
                if (state == SCROLL_STATE_IDLE) checkLoadMore();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dx > 0 || dy > 0) checkLoadMore();
            }
        });
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (wrapper != null) wrapper.inner.unregisterAdapterDataObserver(wrapper.forward);
        wrapper = adapter == null ? null : new Wrapper(adapter);
        if (wrapper != null) adapter.registerAdapterDataObserver(wrapper.forward);
        loadingMore = loadMoreEnded = false;
        super.setAdapter(wrapper);
        fitSpans();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        fitSpans();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) { // rows bound before the listener came
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder.getItemViewType() > TYPE_BASE) holder.itemView.setOnClickListener(itemClicker);
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) { itemChildClickListener = listener; }

    public void setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; }

    /** Called by RecyclerHolder's child-view click listeners. */
    public void dispatchItemChildClick(View view, ViewHolder holder) {
        int position = dataPosition(holder);
        if (position >= 0 && itemChildClickListener != null) itemChildClickListener.onItemChildClick(view, position);
    }

    public void addHeaderView(View header) {
        headers.add(header);
        if (wrapper != null) wrapper.notifyItemInserted(headers.size() - 1);
    }

    public void removeHeaderView(View header) {
        int index = headers.indexOf(header);
        if (index < 0) return;
        headers.remove(index);
        if (wrapper != null) wrapper.notifyItemRemoved(index);
    }

    public int getHeaderCount() { return headers.size(); }

    public void setEmptyView(int layoutRes) {
        emptyView = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        if (wrapper != null) wrapper.notifyDataSetChanged();
    }

    /**
     * Without a view given here there is no load-more footer at all in this stub, whereas
     * ByRecyclerView shows its own default load-more view.
     */
    public void setLoadingMoreView(View view) {
        loadingMoreView = view;
        if (wrapper != null) wrapper.notifyDataSetChanged();
    }

    public void setFootViewEnabled(boolean enabled) {
        boolean before = hasFoot();
        footViewEnabled = enabled;
        if (wrapper == null || before == hasFoot()) return;
        int position = headers.size() + wrapper.inner.getItemCount();
        if (before) wrapper.notifyItemRemoved(position); else wrapper.notifyItemInserted(position);
    }

    /** Asks the OnLoadMoreListener if the list is at its end and no load is running or ended; true if asked. */
    public boolean checkLoadMore() {
        LayoutManager layout = getLayoutManager();
        if (loadMoreListener == null || loadingMore || loadMoreEnded || wrapper == null || layout == null
                || wrapper.inner.getItemCount() == 0) return false;
        if (layout.canScrollVertically() ? canScrollVertically(1) : canScrollHorizontally(1)) return false;
        loadingMore = true;
        loadMoreListener.onLoadMore();
        return true;
    }

    /**
     * In this stub, loadMoreComplete, loadMoreEnd and loadMoreFail only change the flags that
     * checkLoadMore reads. The footer view keeps its look, whereas ByRecyclerView switches its
     * load-more view to a loading, no-more or failed state.
     */
    public void loadMoreComplete() { loadingMore = false; }

    public void loadMoreEnd() { loadingMore = false; loadMoreEnded = true; }

    public void loadMoreFail() { loadingMore = false; }

    public boolean isLoadingMore() { return loadingMore; }

    /** Asks the OnRefreshListener if the list is at its top and not refreshing already; true if asked. */
    public boolean pullRefresh() {
        if (refreshListener == null || refreshing || canScrollVertically(-1)) return false;
        refreshing = true;
        loadMoreEnded = false;
        refreshListener.onRefresh();
        return true;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        loadMoreEnded = false;
    }

    public boolean isRefreshing() { return refreshing; }

    /**
     * In this stub the pull is only measured: nothing moves or is drawn while dragging.
     * ByRecyclerView instead pulls down its refresh header view and keeps showing it until
     * setRefreshing(false).
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) pullStartY = -1;
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            if (canScrollVertically(-1)) pullStartY = -1;
            else if (pullStartY < 0) pullStartY = e.getY();
            else if (e.getY() - pullStartY > 80 * getResources().getDisplayMetrics().density) pullRefresh();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) pullStartY = -1;
        return super.dispatchTouchEvent(e);
    }

    private boolean hasFoot() {
        return loadingMoreView != null && footViewEnabled && wrapper != null && wrapper.inner.getItemCount() > 0;
    }

    private int dataPosition(@Nullable ViewHolder holder) {
        if (holder == null || wrapper == null || holder.getItemViewType() <= TYPE_BASE) return -1;
        int position = holder.getAbsoluteAdapterPosition() - headers.size();
        return position >= 0 && position < wrapper.inner.getItemCount() ? position : -1;
    }

    private int typeOf(View view) {
        int index = specials.indexOf(view);
        if (index < 0) { specials.add(view); index = specials.size() - 1; }
        return TYPE_BASE - index;
    }

    /** Header, empty and footer views take a whole row of a grid. */
    private void fitSpans() {
        if (!(getLayoutManager() instanceof GridLayoutManager)) return;
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return wrapper != null && wrapper.getItemViewType(position) <= TYPE_BASE ? grid.getSpanCount() : 1;
            }
        });
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class Wrapper extends Adapter<ViewHolder> {
        final Adapter inner;
        final AdapterDataObserver forward = new AdapterDataObserver() {
            @Override
            public void onChanged() { loadMoreEnded = false; shownEmpty = inner.getItemCount() == 0; notifyDataSetChanged(); }

            @Override
            public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                if (!emptyChanged()) notifyItemRangeChanged(start + headers.size(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) { if (!emptyChanged()) notifyItemRangeInserted(start + headers.size(), count); }

            @Override
            public void onItemRangeRemoved(int start, int count) { if (!emptyChanged()) notifyItemRangeRemoved(start + headers.size(), count); }

            @Override
            public void onItemRangeMoved(int from, int to, int count) { if (!emptyChanged()) notifyDataSetChanged(); }
        };

        Wrapper(Adapter inner) {
            this.inner = inner;
            shownEmpty = inner.getItemCount() == 0;
        }

        /** Items coming or all going swap the empty view and footer: then everything is redrawn. */
        private boolean emptyChanged() {
            boolean empty = inner.getItemCount() == 0;
            if (empty == shownEmpty) return false;
            shownEmpty = empty;
            notifyDataSetChanged();
            return true;
        }

        @Override
        public int getItemCount() {
            int count = inner.getItemCount();
            return headers.size() + (count == 0 ? (emptyView != null ? 1 : 0) : count + (hasFoot() ? 1 : 0));
        }

        @Override
        public int getItemViewType(int position) {
            int h = headers.size(), count = inner.getItemCount();
            if (position < h) return typeOf(headers.get(position));
            if (count == 0) return typeOf(emptyView);
            return position - h < count ? inner.getItemViewType(position - h) : typeOf(loadingMoreView);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType > TYPE_BASE) return inner.onCreateViewHolder(parent, viewType);
            View view = specials.get(TYPE_BASE - viewType);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (holder.getItemViewType() <= TYPE_BASE) return;
            inner.onBindViewHolder(holder, position - headers.size(), payloads);
            if (itemClickListener != null) holder.itemView.setOnClickListener(itemClicker);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (holder.getItemViewType() > TYPE_BASE) inner.onViewRecycled(holder);
        }
    }
}
