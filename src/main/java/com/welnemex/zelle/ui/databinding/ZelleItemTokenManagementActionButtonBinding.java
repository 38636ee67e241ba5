/*
 * Binds a layout made of one Button and nothing else, which serves as the root returned by
 * getRoot. inflate hands the new view to bind, which checks it for null and casts it without
 * searching for children.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.zelle.ui.R;

public final class ZelleItemTokenManagementActionButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ZelleItemTokenManagementActionButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemTokenManagementActionButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemTokenManagementActionButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, then added below only on request; attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.zelle_item_token_management_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemTokenManagementActionButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new ZelleItemTokenManagementActionButtonBinding((Button) rootView);
  }
}
