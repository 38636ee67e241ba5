/*
 * Wraps the filter options layout, whose ConstraintLayout root holds one RecyclerView list. Both
 * inflate methods end in bind, and a caller with an already inflated view can call bind directly;
 * bind finds the list and returns a holder with final references, or throws if the list is absent.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transaction.R;

public final class FragmentFilterOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView filterOptionsList;

    private FragmentFilterOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView filterOptionsList) {
        this.rootView = rootView;
        this.filterOptionsList = filterOptionsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params declared on the XML root are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply to the root; attaching is left to
        // the explicit addView below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_filter_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterOptionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before the lookup, so a break leaves it holding the ID that was not found.
        missingId: {
            id = R.id.filter_options_list;
            RecyclerView filterOptionsList = ViewBindings.findChildViewById(rootView, id);
            if (filterOptionsList == null) {
                break missingId;
            }

            return new FragmentFilterOptionsBinding((ConstraintLayout) rootView, filterOptionsList);
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into a readable
        // name of the form package:id/filter_options_list for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
