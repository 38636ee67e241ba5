/*
 * Binds the row_password_rule layout, whose root is a single TextView, exposing that one view both
 * as the root and as the rule field.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class RowPasswordRuleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, since the layout's only view is its root.
   */
  @NonNull
  public final TextView rule;

  private RowPasswordRuleBinding(@NonNull TextView rootView, @NonNull TextView rule) {
    this.rootView = rootView;
    this.rule = rule;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPasswordRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPasswordRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the TextView, not the parent, reaches bind;
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.row_password_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPasswordRuleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView rule = (TextView) rootView;

    return new RowPasswordRuleBinding((TextView) rootView, rule);
  }
}
