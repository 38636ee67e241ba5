/*
 * Binds the row_running_balance tree: a ConstraintLayout root with four required children found by
 * id, namely a running-balance row, two text views and a switch. inflate builds the tree and
 * passes its root to bind. bind fills the fields in a fixed order and throws with the resource
 * name of the first id it cannot find. The root itself is exposed only through getRoot.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.settings.R;

public final class RowRunningBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a separate view from rootView. findChildViewById searches only below the root, so this
   * view must be a descendant, not the root itself.
   */
  @NonNull
  public final ConstraintLayout runningBalanceRow;

  @NonNull
  public final TextView showInAppTitle;

  @NonNull
  public final SwitchCompat showRunningBalanceSwitch;

  @NonNull
  public final TextView title;

  private RowRunningBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout runningBalanceRow, @NonNull TextView showInAppTitle,
      @NonNull SwitchCompat showRunningBalanceSwitch, @NonNull TextView title) {
    this.rootView = rootView;
    this.runningBalanceRow = runningBalanceRow;
    this.showInAppTitle = showInAppTitle;
    this.showRunningBalanceSwitch = showRunningBalanceSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRunningBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRunningBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the root layout params and still returns
    // the row root; attaching is done explicitly with addView.
    View root = inflater.inflate(R.layout.row_running_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRunningBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing the first one in this sequence
      // is the one reported.
      id = R.id.running_balance_row;
      ConstraintLayout runningBalanceRow = ViewBindings.findChildViewById(rootView, id);
      if (runningBalanceRow == null) {
        break missingId;
      }

      id = R.id.show_in_app_title;
      TextView showInAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (showInAppTitle == null) {
        break missingId;
      }

      id = R.id.show_running_balance_switch;
      SwitchCompat showRunningBalanceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showRunningBalanceSwitch == null) {
        break missingId;
      }

      // title uses a generic id. Because the lookup returns the first match in child order, the
      // title reported here is the first view with that id beneath the root.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root that is not a
      // ConstraintLayout throws a ClassCastException at this point.
      return new RowRunningBalanceBinding((ConstraintLayout) rootView, runningBalanceRow,
          showInAppTitle, showRunningBalanceSwitch, title);
    }
    // Here id still holds the value set just before the failed lookup, and getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
