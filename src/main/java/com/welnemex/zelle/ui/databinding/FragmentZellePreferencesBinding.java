/*
 * Binds the fragment_zelle_preferences layout to typed fields. inflate creates the view tree, and
 * bind looks up the two manage buttons and the title button by ID and stores them with the root
 * ConstraintLayout. If any required view is missing, bind throws a NullPointerException naming
 * that resource, so the layout must keep these IDs and view types.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding wrapper for the Zelle preferences fragment
 */
public final class FragmentZellePreferencesBinding implements ViewBinding {
    @NonNull
    public final MaterialButton managePaymentsProfilesButton;

    @NonNull
    public final MaterialButton manageRecipientsButton;

    @NonNull
    public final MaterialButton title;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentZellePreferencesBinding(@NonNull ConstraintLayout rootView,
                                                                @NonNull MaterialButton managePaymentsProfilesButton,
                                                                @NonNull MaterialButton manageRecipientsButton,
                                                                @NonNull MaterialButton title) {
        this.rootView = rootView;
        this.managePaymentsProfilesButton = managePaymentsProfilesButton;
        this.manageRecipientsButton = manageRecipientsButton;
        this.title = title;
    }

    @NonNull
    public static FragmentZellePreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentZellePreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached here, so parent only supplies layout params. Attaching is
        // done separately by addView.
        View root = inflater.inflate(R.layout.fragment_zelle_preferences, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentZellePreferencesBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the code after the labeled block can name the
        // view that was not found.
        int id;
        // A break out of this block skips the return and falls through to the throw below. Lookups
        // run in field order, so the error names the first missing view.
        missingId: {
            id = R.id.managePaymentsProfilesButton;
            MaterialButton managePaymentsProfilesButton = ViewBindings.findChildViewById(rootView, id);
            if (managePaymentsProfilesButton == null) {
                break missingId;
            }

            id = R.id.manageRecipientsButton;
            MaterialButton manageRecipientsButton = ViewBindings.findChildViewById(rootView, id);
            if (manageRecipientsButton == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialButton title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type makes this cast throw
            // ClassCastException.
            return new FragmentZellePreferencesBinding((ConstraintLayout) rootView, managePaymentsProfilesButton, manageRecipientsButton, title);
        }
        // getResourceName gives the full package:type/entry name of the ID, which makes the error
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
