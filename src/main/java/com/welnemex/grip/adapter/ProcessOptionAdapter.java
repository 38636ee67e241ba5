/*
 * Single-choice option list. Row holders come from the supplied RowProvider, and the item equal to
 * the selected item is drawn checked. Clicks go to each row's listener, which decides whether to
 * call setSelectedItem.
 */
package com.welnemex.grip.adapter;

import android.view.ViewGroup;

import arrow.core.Option;

import com.welnemex.grip.view.process.ProcessOptionRowView;

import java.util.List;

public class ProcessOptionAdapter<T> extends BaseRecyclerViewAdapter<T> {

    private final RowProvider<T> mRowProvider;
    private T mSelectedItem;

    public ProcessOptionAdapter(List<T> initialData, RowProvider<T> rowProvider) {
        super(initialData);
        mRowProvider = rowProvider;
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return mRowProvider.provideRow(parent);
    }

    @Override
    protected boolean isItemChecked(T item) {
        // Uses the item's equals, so an equal copy of the selected item also counts as selected.
        return item.equals(mSelectedItem);
    }

    public void setSelectedItem(T item) {
        mSelectedItem = item;
        // Rebinds all rows, so the old selection is unchecked and the new one is checked.
        notifyDataSetChanged();
    }

    public Option<T> getSelectedItem() {
        // Wraps the selection in an Option, which is empty when nothing is selected.
        return Option.Companion.fromNullable(mSelectedItem);
    }

    public void resetSelectedItem() {
        // Unlike setSelectedItem, this does not notify, so rows keep showing the old check until
        // they are rebound.
        mSelectedItem = null;
    }

    public interface RowProvider<T> {
        ProcessOptionRow<T> provideRow(ViewGroup parent);
    }

    public static class ProcessOptionRow<T> extends BaseViewHolder<T> {

        private final ProcessOptionRowView<T> mRowView;
        private final OnItemClickListener<T> mOnItemClickListener;

        public ProcessOptionRow(ProcessOptionRowView<T> rowView, OnItemClickListener<T> listener) {
            super(rowView);
            mRowView = rowView;
            mOnItemClickListener = listener;
        }

        @Override
        public void populate(T item) {
            mRowView.populateFromItem(item);
            mRowView.setOnClickListener(view -> mOnItemClickListener.onItemClicked(item));
        }

        public interface OnItemClickListener<T> {
            void onItemClicked(T item);
        }
    }
}
