package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

import java.util.Objects;

/**
 * Binding for {@code R.layout.model_calendar_day_of_week}.
 */
public final class ModelCalendarDayOfWeekBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView dayText;

  private ModelCalendarDayOfWeekBinding(TextView rootView, TextView dayText) {
    this.rootView = rootView;
    this.dayText = dayText;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code model_calendar_day_of_week}. LayoutParams are ignored if {@code root} is null.
   *
   * <p>The new root view is not attached to a parent.</p>
   */
  public static ModelCalendarDayOfWeekBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code model_calendar_day_of_week}. LayoutParams are ignored if {@code root} is null.
   *
   * <p>If {@code attachToRoot} is true, the new root view returned is attached to a parent.</p>
   */
  public static ModelCalendarDayOfWeekBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The inflater is always passed false, so it returns the new view itself and uses root only
    // for LayoutParams. Attaching is done separately by addView.
    View rootView = inflater.inflate(R.layout.model_calendar_day_of_week, root, false);
    if (attachToRoot) {
      // When attachToRoot is true, root must be non-null or this throws a NullPointerException.
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds an existing view of {@code model_calendar_day_of_week}.
   *
   * <p>Assumes the given view is a {@code android.widget.TextView}.</p>
   */
  public static ModelCalendarDayOfWeekBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The layout's root is the day text, so both fields hold the same TextView. A view of another
    // type fails here with ClassCastException.
    return new ModelCalendarDayOfWeekBinding((TextView) rootView, (TextView) rootView);
  }
}
