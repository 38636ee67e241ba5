/*
 * Wraps a layout whose root is itself a SelectableRow, with no children looked up. bind only
 * null-checks and casts the given view. Whether the binding comes from inflate or bind, getRoot
 * and selectableRow name the same object.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.selectables.SelectableRow;

public final class ZelleItemSelectableAccountBinding implements ViewBinding {
  @NonNull
  private final SelectableRow rootView;

  @NonNull
  public final SelectableRow selectableRow;

  private ZelleItemSelectableAccountBinding(@NonNull SelectableRow rootView,
      @NonNull SelectableRow selectableRow) {
    this.rootView = rootView;
    this.selectableRow = selectableRow;
  }

  @Override
  @NonNull
  public SelectableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemSelectableAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemSelectableAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zelle_item_selectable_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemSelectableAccountBinding bind(@NonNull View rootView) {
    // The explicit check is needed because the @NonNull annotation does not stop a null argument
    // at run time; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no ID lookup because the root is the row, so a view that is not a SelectableRow
    // fails here with ClassCastException.
    SelectableRow selectableRow = (SelectableRow) rootView;

    return new ZelleItemSelectableAccountBinding((SelectableRow) rootView, selectableRow);
  }
}
