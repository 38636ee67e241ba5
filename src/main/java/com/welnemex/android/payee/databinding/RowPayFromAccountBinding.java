/*
 * Binds a row layout that shows a name, a number and a check-mark image under a ConstraintLayout
 * root. The inflate overloads inflate the row detached, add it to a parent only if asked, and pass
 * it to bind. bind looks up check_mark, name and number in that order within this row's root and
 * builds the binding only if all three exist; otherwise it throws, naming the first missing ID.
 */
package com.welnemex.android.payee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.payee.R;

public final class RowPayFromAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null in a built binding, since bind fails when the layout has no check_mark, so callers
   * can use it without a null check.
   */
  @NonNull
  public final ThemableImageView checkMark;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  private RowPayFromAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemableImageView checkMark, @NonNull TextView name, @NonNull TextView number) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPayFromAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPayFromAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the row's own ConstraintLayout and
    // not the parent.
    View root = inflater.inflate(R.layout.row_pay_from_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPayFromAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.check_mark;
      ThemableImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      // The search covers only this row's root, so views with the same name or number IDs
      // elsewhere on the screen are not picked up.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups succeed; a root of another class throws
      // ClassCastException.
      return new RowPayFromAccountBinding((ConstraintLayout) rootView, checkMark, name, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
