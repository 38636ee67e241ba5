/*
 * Wraps a single-view layout whose root is a SelectableRow. Both inflate overloads end in bind.
 * bind skips any child search, checks for null, casts the root and stores that same instance
 * twice: as the private root and as the public selectableRow field.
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

public final class ZelleItemSelectableTokenBinding implements ViewBinding {
  @NonNull
  private final SelectableRow rootView;

  /**
   * Same object that getRoot() returns, not a child view, so changing state through either
   * reference affects the one row.
   */
  @NonNull
  public final SelectableRow selectableRow;

  private ZelleItemSelectableTokenBinding(@NonNull SelectableRow rootView,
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
  public static ZelleItemSelectableTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemSelectableTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zelle_item_selectable_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemSelectableTokenBinding bind(@NonNull View rootView) {
    // Throws before the cast with the message rootView, so a null argument is reported by name
    // rather than as an unnamed failure later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SelectableRow selectableRow = (SelectableRow) rootView;

    return new ZelleItemSelectableTokenBinding((SelectableRow) rootView, selectableRow);
  }
}
