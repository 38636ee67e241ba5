/*
 * Caches child-view lookups per parent view in a SparseArray keyed by view id and stored as the
 * parent's tag, so repeated calls skip findViewById.
 */
package com.welnemex.grip.util;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T getHeldView(View view, int id) {
        // The cast expects the tag to be null or this array. A different tag object throws
        // ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        T childView = (T) viewHolder.get(id);
        // A missing child is cached as null, so the lookup is simply retried on the next call.
        if (childView == null) {
            childView = (T) view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return childView;
    }
}
