/*
 * Binds a filter option row: a ConstraintLayout root holding a CheckableIconView and a TextView.
 * Both inflate methods end in bind, which looks up check_icon and then text, and returns a holder
 * with both views or throws a NullPointerException naming the first missing one.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CheckableIconView;
import com.welnemex.android.transaction.R;

public final class RowFilterOptionsAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckableIconView checkIcon;

    @NonNull
    public final TextView text;

    private RowFilterOptionsAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckableIconView checkIcon, @NonNull TextView text) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowFilterOptionsAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's XML layout params are ignored and the row is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFilterOptionsAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent supplies layout params only; attachToParent true relies on the addView
        // below and so requires a non-null parent.
        View root = inflater.inflate(R.layout.row_filter_options_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowFilterOptionsAccountBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // check_icon is searched before text, so if both are missing the message names check_icon;
        // id is set before each search so a break leaves it on the failed ID.
        missingId: {
            id = R.id.check_icon;
            // A view with a matching ID but another class fails at this assignment with
            // ClassCastException.
            CheckableIconView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new RowFilterOptionsAccountBinding((ConstraintLayout) rootView, checkIcon, text);
        }
        // getResourceName renders the failing id as package:id/check_icon or package:id/text for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
