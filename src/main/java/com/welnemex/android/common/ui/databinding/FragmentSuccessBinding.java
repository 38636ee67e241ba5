/*
 * Binds the success layout, a ConstraintLayout root, to its SuccessView child. inflate creates the
 * view detached, optionally adds it to the given parent, and passes it to bind. bind finds
 * success_view by id or throws a NullPointerException naming it.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.widget.SuccessView;

/**
 * View binding for the {@code R.layout.fragment_success} layout.
 */
public final class FragmentSuccessBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuccessView successView;

  private FragmentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuccessView successView) {
    this.rootView = rootView;
    this.successView = successView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent's layout params still apply. The parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.success_view;
      SuccessView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        // Skips the return and lands on the throw, with id still naming success_view.
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSuccessBinding((ConstraintLayout) rootView, successView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
