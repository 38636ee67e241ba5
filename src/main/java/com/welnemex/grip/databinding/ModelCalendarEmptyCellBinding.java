package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

import java.util.Objects;

/**
 * Binding for {@code R.layout.model_calendar_empty_cell}.
 */
public final class ModelCalendarEmptyCellBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ModelCalendarEmptyCellBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code model_calendar_empty_cell}. LayoutParams are ignored if {@code root} is null.
   *
   * <p>The new root view is not attached to a parent.</p>
   */
  public static ModelCalendarEmptyCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code model_calendar_empty_cell}. LayoutParams are ignored if {@code root} is null.
   *
   * <p>If {@code attachToRoot} is true, the new root view returned is attached to a parent.</p>
   */
  public static ModelCalendarEmptyCellBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The inflater is always passed false, so the returned view is the new root and never root
    // itself. root only supplies LayoutParams.
    View rootView = inflater.inflate(R.layout.model_calendar_empty_cell, root, false);
    if (attachToRoot) {
      // When attachToRoot is true, root must be non-null or this throws a NullPointerException.
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds an existing view of {@code model_calendar_empty_cell}.
   *
   * <p>Assumes the given view is a {@code androidx.constraintlayout.widget.ConstraintLayout}.</p>
   */
  public static ModelCalendarEmptyCellBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The layout exposes no child views, so nothing is looked up. The cast is the only check on
    // the given view.
    return new ModelCalendarEmptyCellBinding((ConstraintLayout) rootView);
  }
}
