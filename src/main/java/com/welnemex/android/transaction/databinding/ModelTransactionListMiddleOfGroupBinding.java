/*
 * Binds a list row layout whose root is a CardSectionView holding a divider view and a shared
 * row-content section. bind looks up the divider and the row_content view in that order, passes
 * row_content to TransactionListRowContentBinding.bind, and keeps the nested holder as rowContent.
 * Both inflate methods end in bind, which returns a fully filled holder or throws.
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

public final class ModelTransactionListMiddleOfGroupBinding implements ViewBinding {
    @NonNull
    private final CardSectionView rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TransactionListRowContentBinding rowContent;

    private ModelTransactionListMiddleOfGroupBinding(@NonNull CardSectionView rootView,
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
    public static ModelTransactionListMiddleOfGroupBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so layout params on the XML root are not resolved and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModelTransactionListMiddleOfGroupBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through the addView below, so attachToParent true requires a
        // non-null parent; a parent still lends its layout params.
        View root = inflater.inflate(R.layout.model_transaction_list_middle_of_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModelTransactionListMiddleOfGroupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before each search, so a break leaves it on the failed ID; a missing
        // divider stops the method before row_content is tried.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.row_content;
            // Only the container view is found here; its inner views are resolved by the nested
            // binding.
            View rowContent = ViewBindings.findChildViewById(rootView, id);
            if (rowContent == null) {
                break missingId;
            }
            // Whatever the nested bind throws propagates out of this method unchanged.
            TransactionListRowContentBinding binding_rowContent = TransactionListRowContentBinding.bind(rowContent);

            // The root must be a CardSectionView or this cast throws ClassCastException.
            return new ModelTransactionListMiddleOfGroupBinding((CardSectionView) rootView, divider,
                    binding_rowContent);
        }
        // The message names the failing view in package:id/entry form, for example
        // package:id/row_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
