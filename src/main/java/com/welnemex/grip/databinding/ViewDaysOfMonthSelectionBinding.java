/*
 * Wraps the view_days_of_month_selection layout, whose root is a single TextView, so the binding's
 * root and daySelectionText are the same object. Both inflate overloads create the view,
 * optionally add it to a parent, and pass it to bind.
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

public final class ViewDaysOfMonthSelectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView daySelectionText;

  private ViewDaysOfMonthSelectionBinding(@NonNull TextView rootView,
      @NonNull TextView daySelectionText) {
    this.rootView = rootView;
    this.daySelectionText = daySelectionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDaysOfMonthSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDaysOfMonthSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent must be non-null whenever it is
    // true.
    View root = inflater.inflate(R.layout.view_days_of_month_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDaysOfMonthSelectionBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is reported here directly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the text view; a root of any other type throws ClassCastException.
    TextView daySelectionText = (TextView) rootView;

    return new ViewDaysOfMonthSelectionBinding((TextView) rootView, daySelectionText);
  }
}
