/*
 * Binds the views of the payment end-date calendar layout to typed public fields. The two-argument
 * inflate adds the layout into a caller-supplied parent, and bind then looks up nine views beneath
 * that parent. Each lookup must succeed before the object is built. The first ID that cannot be
 * found stops the search and raises a NullPointerException naming that ID, so a binding never
 * holds a null field.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

import java.util.Objects;

/**
 * Provides reference to the view's elements
 */
public final class ViewPaymentEndDateCalendarBinding implements ViewBinding {
  /**
   * Holds the view that bind searched, which is the caller's parent when the binding comes from
   * inflate rather than a view inflated here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CallToActionButton confirm;

  @NonNull
  public final TextView dateHeader;

  @NonNull
  public final RecyclerView dateSelectionCalendar;

  @NonNull
  public final LinearLayout endDateSubHeader;

  @NonNull
  public final LinearLayout endDateSubmissionGroup;

  @NonNull
  public final View footerDropShadow;

  @NonNull
  public final TextView scheduleADateHeader;

  @NonNull
  public final TextView selectedDateText;

  @NonNull
  public final ThemableImageView singleDateCalendarGraphic;

  private ViewPaymentEndDateCalendarBinding(@NonNull View rootView,
      @NonNull CallToActionButton confirm, @NonNull TextView dateHeader,
      @NonNull RecyclerView dateSelectionCalendar, @NonNull LinearLayout endDateSubHeader,
      @NonNull LinearLayout endDateSubmissionGroup, @NonNull View footerDropShadow,
      @NonNull TextView scheduleADateHeader, @NonNull TextView selectedDateText,
      @NonNull ThemableImageView singleDateCalendarGraphic) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.dateHeader = dateHeader;
    this.dateSelectionCalendar = dateSelectionCalendar;
    this.endDateSubHeader = endDateSubHeader;
    this.endDateSubmissionGroup = endDateSubmissionGroup;
    this.footerDropShadow = footerDropShadow;
    this.scheduleADateHeader = scheduleADateHeader;
    this.selectedDateText = selectedDateText;
    this.singleDateCalendarGraphic = singleDateCalendarGraphic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the single-argument inflate methods in the other bindings, this one has no detached
   * mode: the parent must exist because the layout's views go straight into it.
   */
  @NonNull
  public static ViewPaymentEndDateCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent" if parent is null, before the inflater runs and before
    // bind would search a null root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate adds the inflated views to parent, so parent, not the inflater's
    // return value, is handed to bind.
    inflater.inflate(R.layout.view_payment_end_date_calendar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPaymentEndDateCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was missing;
    // lookups after it are never tried.
    missingId: {
      id = R.id.confirm;
      CallToActionButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.date_header;
      TextView dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      id = R.id.dateSelectionCalendar;
      RecyclerView dateSelectionCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionCalendar == null) {
        break missingId;
      }

      id = R.id.end_date_sub_header;
      LinearLayout endDateSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (endDateSubHeader == null) {
        break missingId;
      }

      id = R.id.end_date_submission_group;
      LinearLayout endDateSubmissionGroup = ViewBindings.findChildViewById(rootView, id);
      if (endDateSubmissionGroup == null) {
        break missingId;
      }

      id = R.id.footer_drop_shadow;
      View footerDropShadow = ViewBindings.findChildViewById(rootView, id);
      if (footerDropShadow == null) {
        break missingId;
      }

      id = R.id.schedule_a_date_header;
      TextView scheduleADateHeader = ViewBindings.findChildViewById(rootView, id);
      if (scheduleADateHeader == null) {
        break missingId;
      }

      id = R.id.selected_date_text;
      TextView selectedDateText = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateText == null) {
        break missingId;
      }

      id = R.id.single_date_calendar_graphic;
      ThemableImageView singleDateCalendarGraphic = ViewBindings.findChildViewById(rootView, id);
      if (singleDateCalendarGraphic == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view, so every field is non-null.
      return new ViewPaymentEndDateCalendarBinding(rootView, confirm, dateHeader,
          dateSelectionCalendar, endDateSubHeader, endDateSubmissionGroup, footerDropShadow,
          scheduleADateHeader, selectedDateText, singleDateCalendarGraphic);
    }
    // If date_header is missing, id still holds R.id.date_header and getResourceName gives a
    // "package:id/date_header" style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
