/*
 * Binds a list row layout whose root is a CardSectionView holding a divider view and a shared
 * row-content section. bind finds the divider, then the row_content view, and binds the latter
 * through TransactionListRowContentBinding.bind, keeping the nested holder as rowContent. Both
 * inflate methods end in bind, and every failure leaves as an exception, never as a partly filled
 * holder.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.transaction.R;

public final class ModelTransactionListLastInGroupBinding implements ViewBinding {
    @NonNull
    private final CardSectionView rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TransactionListRowContentBinding rowContent;

    private ModelTransactionListLastInGroupBinding(@NonNull CardSectionView rootView,
            @NonNull View divider, @NonNull TransactionListRowContentBinding rowContent) {
        this.rootView = rootView;
        this.divider = divider;
        this.rowContent = rowContent;
    }

    @Override
    @NonNull
    public CardSectionView getRoot() {
        return rootView;
    }

    @NonNull
    public static ModelTransactionListLastInGroupBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are dropped and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModelTransactionListLastInGroupBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params only; attachToParent true relies on the
        // addView below and so requires a non-null parent.
        View root = inflater.inflate(R.layout.model_transaction_list_last_in_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModelTransactionListLastInGroupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The divider is checked first, so if it is absent row_content is never looked up and the
        // message names divider.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.row_content;
            // The row content is kept as a plain View because the nested binding resolves its
            // inner views.
            View rowContent = ViewBindings.findChildViewById(rootView, id);
            if (rowContent == null) {
                break missingId;
            }
            // An exception thrown by the nested bind is not caught here and reaches the caller
            // unchanged.
            TransactionListRowContentBinding binding_rowContent = TransactionListRowContentBinding.bind(rowContent);

            // The root must be a CardSectionView or this cast throws ClassCastException.
            return new ModelTransactionListLastInGroupBinding((CardSectionView) rootView, divider,
                    binding_rowContent);
        }
        // getResourceName renders the failing id as package:id/divider or package:id/row_content
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
