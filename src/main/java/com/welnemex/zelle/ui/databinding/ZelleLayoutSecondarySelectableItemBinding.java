/*
 * Wraps a layout whose root is a SecondarySelectableRow and exposes it only through getRoot, with
 * no public child fields. bind checks the view for null and casts it; inflate calls bind after
 * creating the view and, if asked, attaching it.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.selectables.SecondarySelectableRow;

public final class ZelleLayoutSecondarySelectableItemBinding implements ViewBinding {
  @NonNull
  private final SecondarySelectableRow rootView;

  /**
   * Takes only the root, since there are no children to hold.
   */
  private ZelleLayoutSecondarySelectableItemBinding(@NonNull SecondarySelectableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SecondarySelectableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleLayoutSecondarySelectableItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleLayoutSecondarySelectableItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zelle_layout_secondary_selectable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleLayoutSecondarySelectableItemBinding bind(@NonNull View rootView) {
    // Explicit null check so that a null argument fails with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZelleLayoutSecondarySelectableItemBinding((SecondarySelectableRow) rootView);
  }
}
