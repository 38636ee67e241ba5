/*
 * Binds a layout with thirteen required child views of mixed types: a RecyclerView, a
 * CallToActionButton, three LinearLayouts, four TextViews, two ImageViews, a ThemableImageView and
 * one plain View. inflate adds the layout's views into the caller's parent and then calls bind on
 * that parent, which becomes the root. bind checks the children in a fixed order and throws on the
 * first absent one, so a binding that is returned holds every view. The fields are final and are
 * set once in the private constructor.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Each public field has the type that bind looked it up as, so callers use the fields without
 * casting.
 */
public final class ViewPaymentStartDateCalendarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrivalCircle;

  @NonNull
  public final TextView arrivalDateText;

  @NonNull
  public final CallToActionButton confirm;

  @NonNull
  public final LinearLayout dashedLineGraphic;

  @NonNull
  public final TextView dateHeader;

  @NonNull
  public final RecyclerView dateSelectionCalendar;

  @NonNull
  public final LinearLayout deliveryBarContainer;

  @NonNull
  public final View footerDropShadow;

  @NonNull
  public final ImageView processingCircle;

  @NonNull
  public final TextView processingDateText;

  @NonNull
  public final TextView scheduleADateHeader;

  @NonNull
  public final LinearLayout scheduleADateHeaderContainer;

  @NonNull
  public final ThemableImageView singleDateCalendarGraphic;

  /**
   * bind is the only caller and passes the given root along with each child it has already
   * checked.
   */
  private ViewPaymentStartDateCalendarBinding(@NonNull View rootView,
      @NonNull ImageView arrivalCircle, @NonNull TextView arrivalDateText,
      @NonNull CallToActionButton confirm, @NonNull LinearLayout dashedLineGraphic,
      @NonNull TextView dateHeader, @NonNull RecyclerView dateSelectionCalendar,
      @NonNull LinearLayout deliveryBarContainer, @NonNull View footerDropShadow,
      @NonNull ImageView processingCircle, @NonNull TextView processingDateText,
      @NonNull TextView scheduleADateHeader, @NonNull LinearLayout scheduleADateHeaderContainer,
      @NonNull ThemableImageView singleDateCalendarGraphic) {
    this.rootView = rootView;
    this.arrivalCircle = arrivalCircle;
    this.arrivalDateText = arrivalDateText;
    this.confirm = confirm;
    this.dashedLineGraphic = dashedLineGraphic;
    this.dateHeader = dateHeader;
    this.dateSelectionCalendar = dateSelectionCalendar;
    this.deliveryBarContainer = deliveryBarContainer;
    this.footerDropShadow = footerDropShadow;
    this.processingCircle = processingCircle;
    this.processingDateText = processingDateText;
    this.scheduleADateHeader = scheduleADateHeader;
    this.scheduleADateHeaderContainer = scheduleADateHeaderContainer;
    this.singleDateCalendarGraphic = singleDateCalendarGraphic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentStartDateCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the views have nowhere else to go and bind needs a
    // root.
    Objects.requireNonNull(parent, "parent");
    // The non-null parent makes inflate attach the new views to it; the returned view is
    // discarded.
    inflater.inflate(R.layout.view_payment_start_date_calendar, parent);
    // getRoot will therefore return the caller's container, not a view created from this layout.
    return bind(parent);
  }

  @NonNull
  public static ViewPaymentStartDateCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom; a failure at any step skips all later lookups and the constructor
    // call.
    missingId: {
      id = R.id.arrival_circle;
      // findChildViewById is generic, so the found view is cast to ImageView on assignment; a view
      // with this id of another type would throw ClassCastException.
      ImageView arrivalCircle = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCircle == null) {
        break missingId;
      }

      id = R.id.arrival_date_text;
      TextView arrivalDateText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDateText == null) {
        break missingId;
      }

      id = R.id.confirm;
      CallToActionButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dashed_line_graphic;
      LinearLayout dashedLineGraphic = ViewBindings.findChildViewById(rootView, id);
      if (dashedLineGraphic == null) {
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

      id = R.id.delivery_bar_container;
      LinearLayout deliveryBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBarContainer == null) {
        break missingId;
      }

      id = R.id.footer_drop_shadow;
      // Typed only as View, so a view of any type with this id satisfies the lookup.
      View footerDropShadow = ViewBindings.findChildViewById(rootView, id);
      if (footerDropShadow == null) {
        break missingId;
      }

      id = R.id.processing_circle;
      ImageView processingCircle = ViewBindings.findChildViewById(rootView, id);
      if (processingCircle == null) {
        break missingId;
      }

      id = R.id.processing_date_text;
      TextView processingDateText = ViewBindings.findChildViewById(rootView, id);
      if (processingDateText == null) {
        break missingId;
      }

      id = R.id.schedule_a_date_header;
      TextView scheduleADateHeader = ViewBindings.findChildViewById(rootView, id);
      if (scheduleADateHeader == null) {
        break missingId;
      }

      id = R.id.schedule_a_date_header_container;
      LinearLayout scheduleADateHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleADateHeaderContainer == null) {
        break missingId;
      }

      id = R.id.single_date_calendar_graphic;
      ThemableImageView singleDateCalendarGraphic = ViewBindings.findChildViewById(rootView, id);
      if (singleDateCalendarGraphic == null) {
        break missingId;
      }

      // All thirteen locals are non-null here, matching the @NonNull contract on each field.
      return new ViewPaymentStartDateCalendarBinding(rootView, arrivalCircle, arrivalDateText,
          confirm, dashedLineGraphic, dateHeader, dateSelectionCalendar, deliveryBarContainer,
          footerDropShadow, processingCircle, processingDateText, scheduleADateHeader,
          scheduleADateHeaderContainer, singleDateCalendarGraphic);
    }
    // id holds whichever lookup failed; for example, if only date_header were absent, the first
    // four lookups succeed, id is R.id.date_header, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
