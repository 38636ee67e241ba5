/*
 * Wraps the row_account_quick_action layout, whose root is itself a RecyclerView with no child
 * views to look up. Inflating builds the layout and bind casts the root, exposing it through both
 * getRoot and the recycler field, which are the same object.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.dashboard.R;

public final class RowAccountQuickActionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycler;

  private RowAccountQuickActionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAccountQuickActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAccountQuickActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the RecyclerView itself comes back; addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_account_quick_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAccountQuickActionBinding bind(@NonNull View rootView) {
    // With no child lookup to fail on, this explicit check is the only null guard. A root that is
    // not a RecyclerView instead fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recycler = (RecyclerView) rootView;

    return new RowAccountQuickActionBinding((RecyclerView) rootView, recycler);
  }
}
