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
 * Binding for {@code R.layout.model_transfer_date_selection_cell}.
 */
public final class ModelTransferDateSelectionCellBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout dateCellContainer;

  public final TextView dayText;

  private ModelTransferDateSelectionCellBinding(ConstraintLayout rootView,
      ConstraintLayout dateCellContainer, TextView dayText) {
    this.rootView = rootView;
    this.dateCellContainer = dateCellContainer;
    this.dayText = dayText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code model_transfer_date_selection_cell}. LayoutParams are ignored if
   * {@code root} is null.
   *
   * <p>The new root view is not attached to a parent.</p>
   */
  public static ModelTransferDateSelectionCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code model_transfer_date_selection_cell}. LayoutParams are ignored if
   * {@code root} is null.
   *
   * <p>If {@code attachToRoot} is true, the new root view returned is attached to a parent.</p>
   */
  public static ModelTransferDateSelectionCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The inflater is always passed false, so the returned view is the new root. root only
    // supplies LayoutParams.
    View rootView = inflater.inflate(R.layout.model_transfer_date_selection_cell, root, false);
    if (attachToRoot) {
      // When attachToRoot is true, root must be non-null or this throws a NullPointerException.
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds an existing view of {@code model_transfer_date_selection_cell}.
   *
   * <p>Assumes the given view is a {@code androidx.constraintlayout.widget.ConstraintLayout}.</p>
   */
  public static ModelTransferDateSelectionCellBinding bind(View rootView) {
    ConstraintLayout dateCellContainer;
    TextView dayText;

    int id;
    missingId: {
      // The container is the root itself. A root that is not a ConstraintLayout fails here before
      // the lookup.
      dateCellContainer = (ConstraintLayout) rootView;
      id = R.id.dayText;
      // id is set before the lookup, so the exception below names dayText when it is missing.
      dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      return new ModelTransferDateSelectionCellBinding((ConstraintLayout) rootView, dateCellContainer, dayText);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
