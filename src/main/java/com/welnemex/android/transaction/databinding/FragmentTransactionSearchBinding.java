/*
 * Binds the transaction search layout: a ConstraintLayout root holding eight required child views,
 * among them an empty-state view, a filter bar with its button and preview text, a load-more
 * button and progress bar, a loading view and the result list. Both inflate methods end in bind,
 * which resolves every child by ID in a fixed order. bind either returns a holder with all fields
 * set or throws at the first child it cannot find. The fields are final, so the holder keeps
 * referring to the views found at bind time.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.android.transaction.R;

public final class FragmentTransactionSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmptyView empty;

    @NonNull
    public final LinearLayout filterOptionsBar;

    @NonNull
    public final ImageView filterOptionsButton;

    @NonNull
    public final AccessibleTextView filterPreview;

    @NonNull
    public final Button loadMoreButton;

    @NonNull
    public final ProgressBar loadMoreProgress;

    @NonNull
    public final ProgressView loading;

    @NonNull
    public final RecyclerView searchList;

    private FragmentTransactionSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyView empty, @NonNull LinearLayout filterOptionsBar,
            @NonNull ImageView filterOptionsButton, @NonNull AccessibleTextView filterPreview,
            @NonNull Button loadMoreButton, @NonNull ProgressBar loadMoreProgress,
            @NonNull ProgressView loading, @NonNull RecyclerView searchList) {
        this.rootView = rootView;
        this.empty = empty;
        this.filterOptionsBar = filterOptionsBar;
        this.filterOptionsButton = filterOptionsButton;
        this.filterPreview = filterPreview;
        this.loadMoreButton = loadMoreButton;
        this.loadMoreProgress = loadMoreProgress;
        this.loading = loading;
        this.searchList = searchList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so layout params declared on the XML
        // root are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always told not to attach; the optional addView below does that instead,
        // which means attachToParent true requires a non-null parent, while the parent still
        // supplies layout params either way.
        View root = inflater.inflate(R.layout.fragment_transaction_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup assigns id before searching, so a null result breaks out with id on the
        // missing view and skips every later lookup. For example, if filter_preview is absent,
        // empty, the bar and the button are found first and the message names filter_preview.
        missingId: {
            id = R.id.empty;
            // findChildViewById searches the descendants of rootView, not rootView itself, and its
            // result is assigned to the declared type, so a view with the right ID but another
            // class fails with ClassCastException.
            EmptyView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.filter_options_bar;
            LinearLayout filterOptionsBar = ViewBindings.findChildViewById(rootView, id);
            if (filterOptionsBar == null) {
                break missingId;
            }

            id = R.id.filter_options_button;
            ImageView filterOptionsButton = ViewBindings.findChildViewById(rootView, id);
            if (filterOptionsButton == null) {
                break missingId;
            }

            id = R.id.filter_preview;
            AccessibleTextView filterPreview = ViewBindings.findChildViewById(rootView, id);
            if (filterPreview == null) {
                break missingId;
            }

            id = R.id.load_more_button;
            Button loadMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreButton == null) {
                break missingId;
            }

            id = R.id.load_more_progress;
            ProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreProgress == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.search_list;
            RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
            if (searchList == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout; any other root type fails
            // here with ClassCastException rather than the missing-view message.
            return new FragmentTransactionSearchBinding((ConstraintLayout) rootView, empty,
                    filterOptionsBar, filterOptionsButton, filterPreview, loadMoreButton,
                    loadMoreProgress, loading, searchList);
        }
        // The readable name has the form package:id/entry; the missing view is reported as an
        // unchecked NullPointerException, so callers are not forced to handle it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
