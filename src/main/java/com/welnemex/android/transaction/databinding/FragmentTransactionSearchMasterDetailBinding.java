/*
 * Binds the master-detail layout for transaction search: a ConstraintLayout root with two
 * FragmentContainerView slots, one for the search list and one for transaction details. Both
 * inflate methods funnel into bind, which requires both containers to be present and throws naming
 * the first absent one.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;

public final class FragmentTransactionSearchMasterDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView searchListFrame;

    @NonNull
    public final FragmentContainerView transactionDetailsFrame;

    private FragmentTransactionSearchMasterDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView searchListFrame,
            @NonNull FragmentContainerView transactionDetailsFrame) {
        this.rootView = rootView;
        this.searchListFrame = searchListFrame;
        this.transactionDetailsFrame = transactionDetailsFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransactionSearchMasterDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent means the root's XML layout params are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransactionSearchMasterDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is given, but attaching happens only through the
        // addView below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_transaction_search_master_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransactionSearchMasterDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // search_list_frame is checked before transaction_details_frame, so if both are missing
        // the exception reports search_list_frame and the second lookup never runs.
        missingId: {
            id = R.id.search_list_frame;
            FragmentContainerView searchListFrame = ViewBindings.findChildViewById(rootView, id);
            if (searchListFrame == null) {
                break missingId;
            }

            id = R.id.transaction_details_frame;
            FragmentContainerView transactionDetailsFrame = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailsFrame == null) {
                break missingId;
            }

            // The holder stores the two containers as found and places no fragments in them; the
            // root must be a ConstraintLayout or the cast throws ClassCastException.
            return new FragmentTransactionSearchMasterDetailBinding((ConstraintLayout) rootView,
                    searchListFrame, transactionDetailsFrame);
        }
        // id still holds the failed lookup's ID, which getResourceName renders as, for example,
        // package:id/transaction_details_frame for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
