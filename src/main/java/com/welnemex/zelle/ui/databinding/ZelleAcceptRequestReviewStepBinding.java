/*
 * Binds the zelle_accept_request_review_step layout, whose root ConstraintLayout is held twice:
 * privately as rootView_, which getRoot returns, and publicly as the rootView field. No other
 * child views are looked up.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnemex.zelle.ui.R;

/**
 * A view binding wrapper for the Zelle accept request review step.
 */
public final class ZelleAcceptRequestReviewStepBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    private ZelleAcceptRequestReviewStepBinding(@NonNull ConstraintLayout rootView_,
                                                                    @NonNull ConstraintLayout rootView) {
        this.rootView_ = rootView_;
        this.rootView = rootView;
    }

    @NonNull
    public static ZelleAcceptRequestReviewStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZelleAcceptRequestReviewStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params. If attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.zelle_accept_request_review_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZelleAcceptRequestReviewStepBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not stop a null at runtime, hence this explicit check.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        // The same object fills both fields, so rootView and getRoot() always refer to one view.
        return new ZelleAcceptRequestReviewStepBinding(layout, layout);
    }
}
