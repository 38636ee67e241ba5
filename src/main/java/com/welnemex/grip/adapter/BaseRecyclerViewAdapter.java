/*
 * Generic RecyclerView adapter backed by a list. Binding looks up the item at the position and
 * lets the view holder fill its views through populate. It then sets the row's checked state from
 * isItemChecked, which subclasses override. Subclasses supply onCreateViewHolder, usually through
 * inflateLayout.
 */
package com.welnemex.grip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.BaseViewHolder<T>> {

    private List<T> mData;

    public BaseRecyclerViewAdapter() {
        this(new ArrayList<T>());
    }

    public BaseRecyclerViewAdapter(List<T> initialData) {
        mData = initialData;
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Swaps the list without a refresh; the caller must notify the adapter itself, or rows keep
     * showing the old items.
     */
    public void setDataWithoutNotifying(List<T> data) {
        mData = data;
    }

    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    @CallSuper
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        T item = mData.get(position);
        holder.populate(item);
        holder.setChecked(isItemChecked(item));
    }

    protected View inflateLayout(ViewGroup parent, @LayoutRes int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    protected boolean isItemChecked(T item) {
        return false;
    }

    public static class BaseViewHolder<T> extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void populate(T item) { }

        /**
         * Views that are not Checkable are left alone, and setChecked is skipped when the state
         * already matches.
         */
        public void setChecked(boolean newState){
            if (itemView instanceof Checkable) {
                if(((Checkable)itemView).isChecked() != newState) {
                    ((Checkable)itemView).setChecked(newState);
                }
            }
        }
    }
}
