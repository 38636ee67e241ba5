package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

/**
 * Binding for {@code R.layout.model_effective_date_selection_cell}.
 */
public final class ModelEffectiveDateSelectionCellBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout dateCellContainer;

  public final TextView dayText;

  public final View dayTextHandle;

  private ModelEffectiveDateSelectionCellBinding(ConstraintLayout rootView,
      ConstraintLayout dateCellContainer, TextView dayText, View dayTextHandle) {
    this.rootView = rootView;
    this.dateCellContainer = dateCellContainer;
    this.dayText = dayText;
    this.dayTextHandle = dayTextHandle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code model_effective_date_selection_cell}. LayoutParams are ignored if {@code root}
   * is null.
   *
   * <p>The new root view is not attached to a parent.</p>
   */
  public static ModelEffectiveDateSelectionCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code model_effective_date_selection_cell}. LayoutParams are ignored if {@code root}
   * is null.
   *
   * <p>If {@code attachToRoot} is true, the new root view returned is attached to a parent.</p>
   */
  public static ModelEffectiveDateSelectionCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The inflater is always passed false, so the returned view is the new root. root only
    // supplies LayoutParams.
    View rootView = inflater.inflate(R.layout.model_effective_date_selection_cell, root, false);
    if (attachToRoot) {
      // When attachToRoot is true, root must be non-null or this throws a NullPointerException.
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds an existing view of {@code model_effective_date_selection_cell}.
   *
   * <p>Assumes the given view is a {@code androidx.constraintlayout.widget.ConstraintLayout}.</p>
   */
  public static ModelEffectiveDateSelectionCellBinding bind(View rootView) {
    ConstraintLayout dateCellContainer;
    TextView dayText;
    View dayTextHandle;

    int id;
    missingId: {
      // The container is the root itself. The cast runs before any lookup, so a root of the wrong
      // type fails with ClassCastException rather than the missing-view exception.
      dateCellContainer = (ConstraintLayout) rootView;
      id = R.id.dayText;
      // Each step sets id first, so a break leaves id naming the missing view.
      dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.dayTextHandle;
      dayTextHandle = ViewBindings.findChildViewById(rootView, id);
      if (dayTextHandle == null) {
        break missingId;
      }

      return new ModelEffectiveDateSelectionCellBinding((ConstraintLayout) rootView, dateCellContainer, dayText, dayTextHandle);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
