/*
 * Wraps the account selection layout, whose ConstraintLayout root is the only view kept because no
 * child is referenced by id. The one-argument inflate delegates with no parent. The three-argument
 * form inflates detached, adds the root to parent only when attachToParent is true, and then has
 * bind cast it.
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

public final class ZelleAccountSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ZelleAccountSelectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleAccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.zelle_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleAccountSelectionBinding bind(@NonNull View rootView) {
    // A rootView that is not a ConstraintLayout gets past this check but fails at the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZelleAccountSelectionBinding((ConstraintLayout) rootView);
  }
}
