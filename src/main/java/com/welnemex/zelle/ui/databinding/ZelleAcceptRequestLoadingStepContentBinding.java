/*
 * Binds the zelle_accept_request_loading_step_content layout, which is inflated straight into a
 * caller's parent rather than as a separate tree. The binding exposes its InlineLoadingView child.
 * The parent itself becomes the binding's root, so getRoot returns the container passed to
 * inflate.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.InlineLoadingView;

/**
 * A view binding wrapper for the Zelle accept request loading step content view.
 */
public final class ZelleAcceptRequestLoadingStepContentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final InlineLoadingView loading;

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    private ZelleAcceptRequestLoadingStepContentBinding(@NonNull View rootView,
                                                                        @NonNull InlineLoadingView loading) {
        this.rootView = rootView;
        this.loading = loading;
    }

    @NonNull
    public static ZelleAcceptRequestLoadingStepContentBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent immediately.
        inflater.inflate(R.layout.zelle_accept_request_loading_step_content, parent);
        // The new views now live inside parent, so parent is the view searched for the loading
        // child and kept as root.
        return bind(parent);
    }

    @NonNull
    public static ZelleAcceptRequestLoadingStepContentBinding bind(@NonNull View rootView) {
        int id;
        // Same pattern as the other bindings: a missing view breaks out of this block to the
        // throw, which names the ID held in id.
        missingId: {
            id = R.id.loading;
            InlineLoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // The root is kept as a plain View with no cast, so any container type may be passed.
            return new ZelleAcceptRequestLoadingStepContentBinding(rootView, loading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
