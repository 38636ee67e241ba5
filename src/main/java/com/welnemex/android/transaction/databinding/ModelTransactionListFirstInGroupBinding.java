/*
 * Binds a list row layout whose LinearLayout root holds a header TextView above a shared
 * row-content section. bind finds the header and the row_content view, then hands row_content to
 * TransactionListRowContentBinding.bind so the nested section gets its own holder, exposed as
 * rowContent. Both inflate methods end in bind.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;

public final class ModelTransactionListFirstInGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView header;

    @NonNull
    public final TransactionListRowContentBinding rowContent;

    private ModelTransactionListFirstInGroupBinding(@NonNull LinearLayout rootView,
            @NonNull TextView header, @NonNull TransactionListRowContentBinding rowContent) {
        this.rootView = rootView;
        this.header = header;
        this.rowContent = rowContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModelTransactionListFirstInGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's XML layout params are ignored and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModelTransactionListFirstInGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, so attachToParent true requires a non-null
        // parent; a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.model_transaction_list_first_in_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModelTransactionListFirstInGroupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The header is checked before row_content, so when both are missing the message names
        // header.
        missingId: {
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.row_content;
            // row_content is fetched as a plain View because its own children are resolved by the
            // nested binding, not here.
            View rowContent = ViewBindings.findChildViewById(rootView, id);
            if (rowContent == null) {
                break missingId;
            }
            // Any exception from the nested bind is not caught and passes straight to the caller,
            // so a fault inside the row content surfaces from this method.
            TransactionListRowContentBinding binding_rowContent = TransactionListRowContentBinding.bind(rowContent);

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ModelTransactionListFirstInGroupBinding((LinearLayout) rootView, header,
                    binding_rowContent);
        }
        // id holds whichever lookup failed, rendered by getResourceName as package:id/header or
        // package:id/row_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
