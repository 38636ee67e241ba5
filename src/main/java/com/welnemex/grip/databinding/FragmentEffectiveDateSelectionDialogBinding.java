/*
 * Binds the fragment_effective_date_selection_dialog layout: a LinearLayout root and one
 * RecyclerView looked up by the id dateSelectionCalendar. inflate creates the tree, and bind
 * checks that the RecyclerView exists before building the binding; otherwise it throws a
 * NullPointerException naming that id.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class FragmentEffectiveDateSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dateSelectionCalendar;

  private FragmentEffectiveDateSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dateSelectionCalendar) {
    this.rootView = rootView;
    this.dateSelectionCalendar = dateSelectionCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectiveDateSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectiveDateSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_effective_date_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectiveDateSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id entry is camel-case, unlike the snake_case ids in the other layouts, so a
      // missing-view error reads dateSelectionCalendar.
      id = R.id.dateSelectionCalendar;
      RecyclerView dateSelectionCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionCalendar == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type surfaces as ClassCastException only
      // after the RecyclerView was found.
      return new FragmentEffectiveDateSelectionDialogBinding((LinearLayout) rootView,
          dateSelectionCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
