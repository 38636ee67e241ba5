/*
 * Binds the second transaction search layout: a ConstraintLayout root holding ten required views.
 * They include three MaterialCardView panels for empty, error and loading, a filter bar with
 * button and preview, retry and search-further-back buttons, a searching-most-recent label and the
 * result list. Both inflate methods delegate to bind, which resolves each view in a fixed order
 * and either returns a holder with every field set or throws at the first absent one. The fields
 * are final, so the holder keeps referring to the views found at bind time.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.transaction.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentTransactionSearchV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView empty;

    @NonNull
    public final MaterialCardView error;

    @NonNull
    public final LinearLayout filterOptionsBar;

    @NonNull
    public final ImageView filterOptionsButton;

    @NonNull
    public final AccessibleTextView filterPreview;

    @NonNull
    public final MaterialCardView loading;

    @NonNull
    public final Button retry;

    @NonNull
    public final Button searchFurtherBack;

    @NonNull
    public final RecyclerView searchList;

    @NonNull
    public final TextView searchingMostRecent;

    private FragmentTransactionSearchV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView empty, @NonNull MaterialCardView error,
            @NonNull LinearLayout filterOptionsBar, @NonNull ImageView filterOptionsButton,
            @NonNull AccessibleTextView filterPreview, @NonNull MaterialCardView loading,
            @NonNull Button retry, @NonNull Button searchFurtherBack, @NonNull RecyclerView searchList,
            @NonNull TextView searchingMostRecent) {
        this.rootView = rootView;
        this.empty = empty;
        this.error = error;
        this.filterOptionsBar = filterOptionsBar;
        this.filterOptionsButton = filterOptionsButton;
        this.filterPreview = filterPreview;
        this.loading = loading;
        this.retry = retry;
        this.searchFurtherBack = searchFurtherBack;
        this.searchList = searchList;
        this.searchingMostRecent = searchingMostRecent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionSearchV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the addView below does, so attachToParent true
        // requires a non-null parent, while a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_transaction_search_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionSearchV2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in the order the fields are declared, and id is set before each search, so a
        // break leaves it on the failing ID. If retry is absent, for example, the six lookups
        // before it succeed, the message names retry, and the later three are never tried.
        missingId: {
            id = R.id.empty;
            // findChildViewById searches the descendants of rootView, not rootView itself; a view
            // with a matching ID but another class fails at this assignment with
            // ClassCastException.
            MaterialCardView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.error;
            MaterialCardView error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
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

            id = R.id.loading;
            MaterialCardView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.retry;
            Button retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }

            id = R.id.search_further_back;
            Button searchFurtherBack = ViewBindings.findChildViewById(rootView, id);
            if (searchFurtherBack == null) {
                break missingId;
            }

            id = R.id.search_list;
            RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
            if (searchList == null) {
                break missingId;
            }

            id = R.id.searching_most_recent;
            TextView searchingMostRecent = ViewBindings.findChildViewById(rootView, id);
            if (searchingMostRecent == null) {
                break missingId;
            }

            // Reached only when all ten views were found; the root must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new FragmentTransactionSearchV2Binding((ConstraintLayout) rootView, empty, error,
                    filterOptionsBar, filterOptionsButton, filterPreview, loading, retry,
                    searchFurtherBack, searchList, searchingMostRecent);
        }
        // getResourceName turns the stored id into a readable package:id/entry name, so the
        // NullPointerException message names the one view that stopped the bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
