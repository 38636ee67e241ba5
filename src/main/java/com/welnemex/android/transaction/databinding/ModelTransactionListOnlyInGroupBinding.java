/*
 * Binds a list row layout whose LinearLayout root holds a header TextView and a shared row-content
 * section. bind finds the header, then row_content, and binds the latter through
 * TransactionListRowContentBinding.bind so the nested holder is available as rowContent. Both
 * inflate methods end in bind, which returns a complete holder or throws.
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

public final class ModelTransactionListOnlyInGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView header;

    @NonNull
    public final TransactionListRowContentBinding rowContent;

    private ModelTransactionListOnlyInGroupBinding(@NonNull LinearLayout rootView,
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
    public static ModelTransactionListOnlyInGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are ignored and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModelTransactionListOnlyInGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the addView below attaches the view, so attachToParent true requires a non-null
        // parent; a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.model_transaction_list_only_in_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModelTransactionListOnlyInGroupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The header is looked up before row_content, so if both are missing the exception names
        // header and the second lookup is skipped.
        missingId: {
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.row_content;
            // row_content is taken as a plain View since the nested binding resolves what lies
            // inside it.
            View rowContent = ViewBindings.findChildViewById(rootView, id);
            if (rowContent == null) {
                break missingId;
            }
            // An exception from the nested bind is not caught here and reaches the caller
            // directly.
            TransactionListRowContentBinding binding_rowContent = TransactionListRowContentBinding.bind(rowContent);

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ModelTransactionListOnlyInGroupBinding((LinearLayout) rootView, header,
                    binding_rowContent);
        }
        // The failing id is rendered as package:id/header or package:id/row_content for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
