package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

import java.util.Objects;

/**
 * Binding for {@code R.layout.model_calendar_month}.
 */
public final class ModelCalendarMonthBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView monthText;

  private ModelCalendarMonthBinding(TextView rootView, TextView monthText) {
    this.rootView = rootView;
    this.monthText = monthText;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code model_calendar_month}. LayoutParams are ignored if {@code root} is null.
   *
   * <p>The new root view is not attached to a parent.</p>
   */
  public static ModelCalendarMonthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code model_calendar_month}. LayoutParams are ignored if {@code root} is null.
   *
   * <p>If {@code attachToRoot} is true, the new root view returned is attached to a parent.</p>
   */
  public static ModelCalendarMonthBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The inflater is always passed false, so the returned view is the new root. root only
    // supplies LayoutParams.
    View rootView = inflater.inflate(R.layout.model_calendar_month, root, false);
    if (attachToRoot) {
      // When attachToRoot is true, root must be non-null or this throws a NullPointerException.
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds an existing view of {@code model_calendar_month}.
   *
   * <p>Assumes the given view is a {@code android.widget.TextView}.</p>
   */
  public static ModelCalendarMonthBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The root is the month text, so both fields hold the same TextView. A view of another type
    // fails here with ClassCastException.
    return new ModelCalendarMonthBinding((TextView) rootView, (TextView) rootView);
  }
}
