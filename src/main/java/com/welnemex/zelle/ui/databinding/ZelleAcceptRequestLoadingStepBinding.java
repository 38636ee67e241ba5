/*
 * Binds the zelle_accept_request_loading_step layout, whose root is a FrameLayout. No child views
 * are looked up, so the binding holds only that root.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.zelle.ui.R;

/**
 * A view binding wrapper for the Zelle accept request loading step.
 */
public final class ZelleAcceptRequestLoadingStepBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private ZelleAcceptRequestLoadingStepBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZelleAcceptRequestLoadingStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZelleAcceptRequestLoadingStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that parent only supplies layout params; attachToParent
        // then decides whether addView runs. A null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.zelle_accept_request_loading_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZelleAcceptRequestLoadingStepBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null view is rejected here explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a FrameLayout or the cast throws.
        return new ZelleAcceptRequestLoadingStepBinding((FrameLayout) rootView);
    }
}
