/*
 * Shows a loading indicator until a list of options arrives, then cross-fades to a labelled
 * RecyclerView of those options and tracks which one is selected. Construction inflates the root
 * layout, looks up child views, applies styled attributes and installs a vertical
 * LinearLayoutManager, in that order. setOptions creates the adapter on its first call and diffs
 * against the current data on later calls. clear drops the adapter and returns to the loading
 * state. Subclasses supply the row layout, item identity and how options are parcelled, so the
 * list and selection survive recreation through onSaveInstanceState and onRestoreInstanceState.
 */
package com.welnemex.grip.view.process;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import arrow.core.Option;

import com.welnemex.android.common.ui.AnimatorUtil;
import com.welnemex.android.common.ui.widget.DividerDecorator;
import com.welnemex.grip.R;
import com.welnemex.grip.adapter.ProcessOptionAdapter;
import com.welnemex.grip.view.ProcessLoadingView;
import com.welnemex.grip.view.SafeSavedState;
import com.welnemex.grip.view.parcel.SafeParcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class ProcessOptionSelectionView<T>
        extends FrameLayout
        implements ProcessOptionAdapter.RowProvider<T>, ProcessOptionAdapter.ProcessOptionRow.OnItemClickListener<T> {

    protected RecyclerView mOptionList;
    protected ProcessOptionAdapter<T> mAdapter;

    private ProcessLoadingView mProgress;
    private View mContent;
    private TextView mLabel;

    private OnOptionSelectedListener<T> mOnOptionSelectedListener;

    public ProcessOptionSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(attrs);
    }

    public ProcessOptionSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize(attrs);
    }

    /**
     * findViews must run before populateFromAttributes, because that step writes the label and
     * adds the divider decoration to views looked up by findViews.
     */
    private void initialize(AttributeSet attrs) {
        inflateRootLayout();
        findViews();
        populateFromAttributes(attrs);
        initializeLayoutManager();
    }

    private void inflateRootLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_process_option_selection_root, this, true);
    }

    private void findViews() {
        mProgress = findViewById(R.id.options_loading);
        mContent = findViewById(R.id.options_content);
        mLabel = findViewById(R.id.label);
        mOptionList = findViewById(R.id.option_recycler);
        // Makes the RecyclerView itself not focusable.
        mOptionList.setFocusable(false);
    }

    private void populateFromAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProcessOptionSelectionView);

        setLabelText(a.getText(R.styleable.ProcessOptionSelectionView_optionLabelText));
        setLabelAccessibilityText(a.getText(R.styleable.ProcessOptionSelectionView_optionLabelA11yText));

        // Dividers are shown unless the attribute is explicitly set to false.
        boolean divider = a.getBoolean(R.styleable.ProcessOptionSelectionView_optionShowDividers, true);

        if (divider) {
            mOptionList.addItemDecoration(new DividerDecorator.Builder(getContext())
                    .withItemDivider(R.drawable.indented_divider_20dps)
                    .build());
        }

        // The TypedArray is recycled only after every attribute has been read; reading from it
        // afterwards is not allowed.
        a.recycle();
    }

    /**
     * A null label hides the label with GONE, so a view styled without optionLabelText takes no
     * space for it.
     */
    public void setLabelText(CharSequence text) {
        if (text != null) {
            mLabel.setText(text);
            mLabel.setVisibility(View.VISIBLE);
        } else {
            mLabel.setVisibility(View.GONE);
        }
    }

    /**
     * A null value leaves any existing content description in place rather than clearing it.
     */
    private void setLabelAccessibilityText(CharSequence text) {
        if (text != null) mLabel.setContentDescription(text);
    }

    private void initializeLayoutManager() {
        mOptionList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Requires an adapter, so call this only after setOptions: mAdapter is null before the first
     * setOptions and again after clear.
     */
    public void setSelectedItem(T selectedOption) {
        mAdapter.setSelectedItem(selectedOption);
    }

    /**
     * Wrapping the possibly-null adapter in an Option and flat-mapping to its selection gives none
     * when no adapter exists, instead of failing.
     */
    public Option<T> getSelectedItem() {
        return Option.Companion.fromNullable(mAdapter).flatMap(ProcessOptionAdapter::getSelectedItem);
    }

    public void resetSelectedItem() {
        if (mAdapter != null) {
            mAdapter.resetSelectedItem();
        }
    }

    /**
     * The selection is reset while the adapter still exists, then the adapter is detached and
     * progress is shown. The next setOptions then builds a fresh adapter.
     */
    public void clear() {
        resetSelectedItem();
        clearRecyclerAdapter();
        showProgress();
    }

    private void clearRecyclerAdapter() {
        mOptionList.setAdapter(null);
        mAdapter = null;
    }

    private void showProgress() {
        mContent.setVisibility(GONE);
        mProgress.setVisibility(VISIBLE);
    }

    private void showContent() {
        // Cross-fades only when the content is hidden, so repeated setOptions calls while the list
        // is visible do not replay the 400 ms animation.
        if (mContent.getVisibility() != VISIBLE) crossFadeContent();
    }

    public void setOptions(List<T> options) {
        populateRecyclerAdapter(options);
        showContent();
    }

    /**
     * The first call wraps the list in a new adapter. Later calls diff the adapter's current data
     * against the new list, swap the data without a full notify, then dispatch fine-grained
     * events. For example, old [A, B] and new [A, C, B], where A and B match by identity, dispatch
     * a single insertion at position 1.
     */
    protected void populateRecyclerAdapter(List<T> options) {
        if (mAdapter == null) {
            mAdapter = new ProcessOptionAdapter<>(options, this);
            mOptionList.setAdapter(mAdapter);
        } else {
            List<T> oldData = mAdapter.getData();
            List<T> newData = options;

            // The diff is computed before setDataWithoutNotifying, so oldData still refers to the
            // list the adapter was showing.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(buildDiffUtilCallback(oldData, newData));
            // The new data must be in place before dispatchUpdatesTo, because rows rebound for
            // dispatched positions read from the adapter's data.
            mAdapter.setDataWithoutNotifying(options);
            diffResult.dispatchUpdatesTo(mAdapter);
        }
    }

    private DiffUtil.Callback buildDiffUtilCallback(final List<T> oldData, final List<T> newData) {
        return new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldData.size();
            }

            @Override
            public int getNewListSize() {
                return newData.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return ProcessOptionSelectionView.this.areItemsTheSame(oldData.get(oldItemPosition), newData.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return oldData.get(oldItemPosition).equals(newData.get(newItemPosition));
            }
        };
    }

    /**
     * The adapter calls this for each new row holder. The row gets this view as its click
     * listener, so taps reach onItemClicked.
     */
    @Override
    public ProcessOptionAdapter.ProcessOptionRow<T> provideRow(ViewGroup parent) {
        return new ProcessOptionAdapter.ProcessOptionRow<>(inflateRowView(parent), this);
    }

    protected ProcessOptionRowView<T> inflateRowView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The root view of the layout from getRowViewLayoutResId must be a ProcessOptionRowView,
        // or this cast throws ClassCastException when a row is created.
        @SuppressWarnings("unchecked")
        ProcessOptionRowView<T> rowView = (ProcessOptionRowView<T>) inflater.inflate(getRowViewLayoutResId(), parent, false);
        return rowView;
    }

    protected abstract int getRowViewLayoutResId();

    /**
     * Decides whether two entries are the same option, which DiffUtil uses to detect moves,
     * inserts and removals.
     */
    protected abstract boolean areItemsTheSame(T oldItem, T newItem);

    public void setProgressLabelText(int resId) {
        mProgress.setProgressLabelText(resId);
    }

    public TextView getLabelView() {
        return mLabel;
    }

    public ProcessLoadingView getProgressView() {
        return mProgress;
    }

    /**
     * Fades from the progress view to the content over 400 ms.
     */
    private void crossFadeContent() {
        AnimatorUtil.buildViewCrossFade(mProgress, mContent, 400).start();
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener<T> listener) {
        mOnOptionSelectedListener = listener;
    }

    /**
     * The selection is updated before the listener runs, so a listener that reads getSelectedItem
     * sees the clicked option.
     */
    @Override
    public void onItemClicked(T option) {
        setSelectedItem(option);
        if (mOnOptionSelectedListener != null) {
            mOnOptionSelectedListener.onOptionItemSelected(option);
        }
    }

    public interface OnOptionSelectedListener<T> {
        void onOptionItemSelected(T option);
    }

    /**
     * Create a new {@link ProcessOptionSelectionView.BaseSavedState} used to persist the options and the
     * selected item. Subclasses decide how their option type is written to the parcel; see
     * {@link SerializableSavedState} for {@link Serializable} options.
     * @return your implementation of {@link ProcessOptionSelectionView.BaseSavedState}
     */
    protected abstract BaseSavedState<T> newSavedState(Parcelable superState);

    /**
     * Items are copied into a new ArrayList. With no adapter, meaning before setOptions or after
     * clear, items stay null, and restoring that state leaves the view as constructed.
     */
    @Override
    public final Parcelable onSaveInstanceState() {
        BaseSavedState<T> savedState = newSavedState(super.onSaveInstanceState());

        if (mAdapter != null) {
            savedState.items = new ArrayList<>(mAdapter.getData());
            savedState.selectedItem = getSelectedItem().orNull();
        }

        return savedState;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state was produced by onSaveInstanceState here. The saved
        // selection, which may be null, is applied only after setOptions has created the adapter
        // that setSelectedItem needs.
        BaseSavedState<T> savedState = (BaseSavedState<T>) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        if (savedState.items != null) {
            setOptions(savedState.items);
            setSelectedItem(savedState.selectedItem);
        }
    }

    /**
     * Holds the list and selection. How each is written to and read from the parcel is left to
     * subclasses through the SafeSavedState hooks.
     */
    public abstract static class BaseSavedState<T> extends SafeSavedState {
        public ArrayList<T> items;
        public T selectedItem;

        public BaseSavedState(Parcel parcel) {
            super(parcel);
        }

        public BaseSavedState(Parcelable superState) {
            super(superState);
        }
    }

    public static class SerializableSavedState<T extends Serializable> extends BaseSavedState<T> {
        public SerializableSavedState(Parcel parcel) {
            super(parcel);
        }

        public SerializableSavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * The read order must match the write order, list first and then selection, or the fields
         * receive the wrong objects.
         */
        @Override
        protected void readFromSafeParcel(SafeParcel parcel) {
            items = (ArrayList<T>) parcel.readSerializable();
            selectedItem = (T) parcel.readSerializable();
        }

        @Override
        protected void writeToSafeParcel(SafeParcel parcel, int flags) {
            parcel.writeSerializable(items);
            // The cast lets selectedItem be written with writeSerializable, since T is bounded by
            // Serializable.
            parcel.writeSerializable((Serializable) selectedItem);
        }

        /**
         * Android rebuilds saved instances through this CREATOR, which calls the parcel
         * constructor.
         */
        public static final Parcelable.Creator<SerializableSavedState> CREATOR = new Parcelable.Creator<SerializableSavedState>() {
            @Override
            public SerializableSavedState createFromParcel(Parcel parcel) {
                return new SerializableSavedState(parcel);
            }

            @Override
            public SerializableSavedState[] newArray(int size) {
                return new SerializableSavedState[size];
            }
        };
    }
}
