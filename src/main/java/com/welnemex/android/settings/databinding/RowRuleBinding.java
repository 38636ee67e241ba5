/*
 * Binds the row_rule layout, whose whole tree is a single TextView, so the root and the rule field
 * are the same view object and no lookup by id is needed.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.settings.R;

public final class RowRuleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rule;

  private RowRuleBinding(@NonNull TextView rootView, @NonNull TextView rule) {
    this.rootView = rootView;
    this.rule = rule;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRuleBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is the only thing that stops a binding with
    // null views from being built. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the rule view; a root that is not a TextView throws a ClassCastException
    // here.
    TextView rule = (TextView) rootView;

    return new RowRuleBinding(rule, rule);
  }
}
