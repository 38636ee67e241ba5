/*
 * Lays out every item of a ListAdapter as a real child of a vertical LinearLayout. An internal
 * data-set observer rebuilds the children whenever the adapter is set or reports a change. Each
 * rebuild strips the footer and tagged divider views, detaches the remaining item views, and asks
 * the adapter for each position, offering the old view at the same index for reuse. Dividers go
 * between adjacent enabled items through a replaceable strategy, and the footer is put back last.
 * Per-item click and long-click listeners give callers position and id callbacks, and an optional
 * empty view is swapped in when the adapter is missing or empty.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.welnemex.grip.R;

import java.util.ArrayList;
import java.util.List;

public class StaticListView extends LinearLayout {

    /**
     * Returned by pointToPosition when no visible child is hit; it also matches what indexOfChild
     * returns for a view that is not a child.
     */
    public static final int INVALID_POSITION = -1;

    private ListAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private DividerStrategy mDividerStrategy;
    private int mDividerHeight;
    private Drawable mDivider;
    private View mFooter;
    private View mEmptyView;
    /**
     * Created lazily and reused across pointToPosition calls, so a lookup does not allocate a new
     * Rect each time.
     */
    private Rect mTouchFrame;
    private Observer mObserver = new Observer();

    /**
     * Tag key that marks divider children, so a rebuild can tell them apart from item views.
     */
    private static final int TAG_KEY_DIVIDER_VIEW = 0x7fffffff;
    /**
     * Compared by reference in the observer: marked dividers return this same instance from
     * getTag, and item views without the tag return null.
     */
    private static final Boolean TAG_DIVIDER_VIEW = true;

    public interface OnItemLongClickListener {
        boolean onItemLongClick(StaticListView parent, View view, int position, long id);
    }

    public interface OnItemClickListener {
        boolean onItemClick(StaticListView parent, View view, int position, long id);
    }

    public interface DividerStrategy {
        void addDivider(StaticListView listView);
    }

    public StaticListView(Context context) {
        super(context);
        // This constructor reads no attributes, so the divider is null and its height 0 until the
        // setters are called.
        setOrientation(LinearLayout.VERTICAL);
        setDividerStrategy(new StandardDividerStrategy());
    }

    public StaticListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize(context, attributeSet);
    }

    public StaticListView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initialize(context, attributeSet);
    }

    private void initialize(Context context, AttributeSet attributeSet) {
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.StaticListView);
        // The height defaults to 0 px.
        mDivider = a.getDrawable(R.styleable.StaticListView_staticListDivider);
        mDividerHeight = a.getDimensionPixelSize(R.styleable.StaticListView_staticListDividerHeight, 0);
        setDividerStrategy(new StandardDividerStrategy());
        // Returns the TypedArray to the shared pool, so it must not be read after this point.
        a.recycle();
    }

    /**
     * Affects only dividers created at the next rebuild; existing divider views keep the drawable
     * and height they were built with.
     */
    public void setDivider(Drawable divider) {
        mDivider = divider;
    }

    public Drawable getDivider() {
        return mDivider;
    }

    public void setDividerHeight(int height) {
        mDividerHeight = height;
    }

    public int getDividerHeight() {
        return mDividerHeight;
    }

    /**
     * The footer becomes a child at once, and every rebuild removes and re-appends it so it stays
     * last; calling this after an adapter is set throws.
     */
    public void addFooter(View view) {
        if (mAdapter != null) {
            throw new IllegalStateException("Footer must be added before setAdapter is called");
        }
        mFooter = view;
        addView(view);
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Moves the observer from the old adapter to the new one and rebuilds at once; with null, only
     * the empty state is updated and the existing children stay.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mObserver.onChanged();
    }

    /**
     * Walks children from last to first and returns the first visible one whose hit rectangle
     * holds the point; the index counts dividers and the footer too, so it is a child index, not
     * an adapter position.
     */
    public int pointToPosition(int x, int y) {
        Rect frame = mTouchFrame;
        if (frame == null) {
            mTouchFrame = new Rect();
            frame = mTouchFrame;
        }

        final int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return i;
                }
            }
        }
        return INVALID_POSITION;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * Rebuilds from the current adapter, just as when the adapter reports a change.
     */
    public void notifyDataSetChanged() {
        mObserver.onChanged();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyStatus();
    }

    /**
     * Needs an adapter to be set; a negative position makes addView append the view, and the id is
     * then taken from adapter position 0.
     */
    public void attachView(int position, View view) {
        addView(view, position);
        position = Math.max(position, 0);
        long id = getAdapter().getItemId(position);
        view.setOnClickListener(getOnClickListener(view, position, id));
        view.setOnLongClickListener(getOnLongClickListener(view, position, id));
    }

    /**
     * Removes and returns the child at that child index without clearing its listeners.
     */
    public View detachView(int position) {
        View view = getChildAt(position);
        removeViewAt(position);
        return view;
    }

    /**
     * Without an empty view this list is always made visible; with one, only one of the two is
     * visible, depending on whether the adapter is null or empty.
     */
    private void updateEmptyStatus() {
        if (mEmptyView == null) {
            setVisibility(VISIBLE);
            return;
        }
        boolean isEmpty = (mAdapter == null) || mAdapter.isEmpty();
        if (isEmpty) {
            mEmptyView.setVisibility(VISIBLE);
            setVisibility(GONE);
        } else {
            mEmptyView.setVisibility(GONE);
            setVisibility(VISIBLE);
        }
    }

    /**
     * Takes effect at the next rebuild, which calls the strategy after each item that needs a
     * following divider.
     */
    public void setDividerStrategy(DividerStrategy strategy) {
        mDividerStrategy = strategy;
    }

    private class StandardDividerStrategy implements DividerStrategy {
        @Override
        public void addDivider(StaticListView listView) {
            // A plain full-width view with the current divider height and drawable, tagged so the
            // next rebuild removes it instead of offering it to the adapter.
            View dividerView = new View(getContext());
            dividerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mDividerHeight));
            dividerView.setTag(TAG_KEY_DIVIDER_VIEW, TAG_DIVIDER_VIEW);
            dividerView.setBackground(mDivider);
            // Index -1 appends, placing the divider right after the item just added.
            addView(dividerView, -1);
        }
    }

    /**
     * Position and id are captured at rebuild time and change only when the observer rebuilds
     * again.
     */
    private OnLongClickListener getOnLongClickListener(final View view, final int position, final long id) {
        return new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener the long click is reported as unhandled.
                if (mOnItemLongClickListener != null) {
                    return mOnItemLongClickListener.onItemLongClick(StaticListView.this, view, position, id);
                }
                return false;
            }
        };
    }

    private OnClickListener getOnClickListener(final View view, final int position, final long id) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The boolean returned by the item listener is ignored here.
                    mOnItemClickListener.onItemClick(StaticListView.this, view, position, id);
                }
            }
        };
    }

    private class Observer extends DataSetObserver {

        @Override
        public void onChanged() {
            // Runs first, so a null adapter still toggles the empty view before the early return.
            updateEmptyStatus();
            ListAdapter adapter = getAdapter();
            if (adapter == null) {
                return;
            }

            if (mFooter != null) {
                // The footer is taken out before old views are collected, so it is never offered
                // to the adapter for reuse.
                removeView(mFooter);
            }

            // Iterates backwards so removing a divider does not shift indices still to be checked.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                if (getChildAt(i).getTag(TAG_KEY_DIVIDER_VIEW) == TAG_DIVIDER_VIEW) {
                    removeViewAt(i);
                }
            }

            List<View> oldViews = getOldViews();
            // Detached rather than removed, so views the adapter returns can be re-added; those it
            // does not return are cleaned up at the end of readdOldViews.
            detachAllViewsFromParent();
            readdOldViews(adapter, oldViews);

            if (mFooter != null) {
                addView(mFooter);
            }
            // Passes the change on to the base DataSetObserver.
            super.onChanged();
        }

        private List<View> getOldViews() {
            // Keeps only item views in child order, so old view i is offered back for position i.
            List<View> oldViews = new ArrayList<>(getChildCount());
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).getTag(TAG_KEY_DIVIDER_VIEW) != TAG_DIVIDER_VIEW) {
                    oldViews.add(getChildAt(i));
                }
            }
            return oldViews;
        }

        private void readdOldViews(ListAdapter adapter, List<View> oldViews) {
            for (int i = 0, length = adapter.getCount(); i < length; i++) {
                // Old view i is the convertView for position i, and positions past the old count
                // get null; growing from 3 to 5 items passes null for positions 3 and 4.
                View listView = adapter.getView(i, oldViews.size() > i ? oldViews.get(i) : null, StaticListView.this);
                addView(listView, -1);
                if (showDivider(adapter, i, length)) {
                    mDividerStrategy.addDivider(StaticListView.this);
                }
                long id = adapter.getItemId(i);
                listView.setOnClickListener(getOnClickListener(listView, i, id));
                listView.setOnLongClickListener(getOnLongClickListener(listView, i, id));
            }

            // Old views the adapter did not return stay detached; removeDetachedView finishes
            // removing them, as with old views 3 and 4 when shrinking from 5 to 3 items.
            for (View oldView : oldViews) {
                if (indexOfChild(oldView) == INVALID_POSITION) {
                    removeDetachedView(oldView, false);
                }
            }
        }

        /**
         * A divider follows item i only when i is not last and both i and i+1 are enabled; with 4
         * items and item 2 disabled, only the divider after item 0 is added.
         */
        private boolean showDivider(ListAdapter adapter, int i, int length) {
            return i < length - 1 && adapter.isEnabled(i) && adapter.isEnabled(i + 1);
        }
    }
}
