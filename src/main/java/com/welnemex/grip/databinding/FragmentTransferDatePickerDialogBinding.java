/*
 * Binds the fragment_transfer_date_picker_dialog layout: a LinearLayout root with a TextView and a
 * RecyclerView. inflate hands the new tree to bind, which requires dateHeader and then
 * dateSelectionCalendar, builds the object only if both are found, and otherwise throws naming the
 * first missing one.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class FragmentTransferDatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateHeader;

  @NonNull
  public final RecyclerView dateSelectionCalendar;

  private FragmentTransferDatePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateHeader, @NonNull RecyclerView dateSelectionCalendar) {
    this.rootView = rootView;
    this.dateHeader = dateHeader;
    this.dateSelectionCalendar = dateSelectionCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's LinearLayout root is returned and bound; if
    // attachToParent is set, the root is added to a non-null parent afterwards.
    View root = inflater.inflate(R.layout.fragment_transfer_date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferDatePickerDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // These ids are camelCase, unlike the snake_case ids bound in most of the other layouts
      // here, so the error message shows them in that form.
      id = R.id.dateHeader;
      TextView dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.dateSelectionCalendar;
      RecyclerView dateSelectionCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionCalendar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentTransferDatePickerDialogBinding((LinearLayout) rootView, dateHeader,
          dateSelectionCalendar);
    }
    // Example: with dateHeader present and dateSelectionCalendar absent, id is
    // dateSelectionCalendar here, and the message ends in id/dateSelectionCalendar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
