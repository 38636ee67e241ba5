/*
 * Wraps the zelle_add_new_token_step layout in a binding that exposes only its root
 * ConstraintLayout and looks up no child views. Both inflate overloads build the view unattached,
 * add it to the parent if asked, and then pass it to bind. bind null-checks the view and casts it,
 * so every instance is created there.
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

public final class ZelleAddNewTokenStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ZelleAddNewTokenStepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleAddNewTokenStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleAddNewTokenStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params while leaving
    // attachment to the next step. attachToParent set to true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.zelle_add_new_token_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleAddNewTokenStepBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is not a ConstraintLayout.
    return new ZelleAddNewTokenStepBinding((ConstraintLayout) rootView);
  }
}
