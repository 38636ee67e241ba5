/*
 * Gives a binding for the zelle_add_recipient_step layout that holds only the root
 * ConstraintLayout, with no child lookups. The single-argument inflate passes a null parent and no
 * attachment. The three-argument inflate builds the view, adds it to the parent if requested, and
 * hands it to bind, which rejects null and casts the view to build the instance.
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

public final class ZelleAddRecipientStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ZelleAddRecipientStepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleAddRecipientStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleAddRecipientStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment happens below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.zelle_add_recipient_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleAddRecipientStepBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root view other than a ConstraintLayout.
    return new ZelleAddRecipientStepBinding((ConstraintLayout) rootView);
  }
}
