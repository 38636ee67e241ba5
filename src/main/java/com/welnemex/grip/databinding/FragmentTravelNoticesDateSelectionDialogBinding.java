/*
 * Binds the travel notice date selection dialog layout: a header, a RecyclerView used as the
 * calendar, a text for the selected date, and a confirmation container, divider and call-to-action
 * button. bind resolves all six children in order. It returns a binding only when each is present,
 * and otherwise throws with the resource name of the first missing view.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;

public final class FragmentTravelNoticesDateSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout confirmationContainer;

  /**
   * Typed as plain View, so the layout may use any view class here, and callers get no
   * widget-specific methods through this field.
   */
  @NonNull
  public final View confirmationDivider;

  @NonNull
  public final RecyclerView dateSelectionCalendar;

  @NonNull
  public final TextView header;

  @NonNull
  public final CallToActionButton selectionConfirmationButton;

  @NonNull
  public final TextView selectionDateText;

  private FragmentTravelNoticesDateSelectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout confirmationContainer, @NonNull View confirmationDivider,
      @NonNull RecyclerView dateSelectionCalendar, @NonNull TextView header,
      @NonNull CallToActionButton selectionConfirmationButton, @NonNull TextView selectionDateText) {
    this.rootView = rootView;
    this.confirmationContainer = confirmationContainer;
    this.confirmationDivider = confirmationDivider;
    this.dateSelectionCalendar = dateSelectionCalendar;
    this.header = header;
    this.selectionConfirmationButton = selectionConfirmationButton;
    this.selectionDateText = selectionDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelNoticesDateSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller must add getRoot() to the
    // dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelNoticesDateSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, because LayoutInflater returns the
    // parent rather than the new view when it attaches. bind needs the layout's own root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_travel_notices_date_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelNoticesDateSelectionDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that, after a break, the code below knows which view
    // was missing.
    int id;
    // Each lookup sets id first and breaks out on null, so only the earliest missing view is
    // reported. For example, a layout lacking both header and selectionDateText reports header,
    // its lookup being the fourth of six.
    missingId: {
      id = R.id.confirmationContainer;
      LinearLayout confirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmationContainer == null) {
        break missingId;
      }

      id = R.id.confirmationDivider;
      View confirmationDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDivider == null) {
        break missingId;
      }

      id = R.id.dateSelectionCalendar;
      RecyclerView dateSelectionCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionCalendar == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.selectionConfirmationButton;
      CallToActionButton selectionConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (selectionConfirmationButton == null) {
        break missingId;
      }

      id = R.id.selectionDateText;
      TextView selectionDateText = ViewBindings.findChildViewById(rootView, id);
      if (selectionDateText == null) {
        break missingId;
      }

      // Reached only when all six children were found. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentTravelNoticesDateSelectionDialogBinding((ConstraintLayout) rootView,
          confirmationContainer, confirmationDivider, dateSelectionCalendar, header,
          selectionConfirmationButton, selectionDateText);
    }
    // Only the break path lands here. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
