/*
 * Wraps the views of the single-payment details layout so callers can reach thirty-three children
 * through typed fields instead of repeated id lookups. inflate adds the layout into a
 * caller-supplied container and then hands that container to bind. bind resolves each child by id
 * in a fixed order and constructs the binding only when every one is present. The first id that
 * cannot be found stops binding with a NullPointerException naming that id, so a layout that drops
 * or renames one of these views fails at bind time rather than at first use.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.DashedLineView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.payment.R;
import com.google.android.material.card.MaterialCardView;

import java.util.Objects;

public final class ViewPaymentSingleDetailsBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; when created through inflate this is the caller's container
   * that the layout was inflated into, not a view made from the layout on its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView arrivalCircle;

  /**
   * Typed as a MaterialCardView rather than a Button, so only card and View methods are reachable
   * through this field.
   */
  @NonNull
  public final MaterialCardView askUsAboutThisPaymentButton;

  @NonNull
  public final ThemableImageView calendarGraphic;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout commentLayout;

  /**
   * One of three DashedLineView fields, with dateLine and divider, each bound from its own id, so
   * they are separate views even though they share a type.
   */
  @NonNull
  public final DashedLineView dashedLine;

  @NonNull
  public final DashedLineView dateLine;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final TextView deliveryOption;

  @NonNull
  public final DashedLineView divider;

  @NonNull
  public final Button edit;

  @NonNull
  public final LinearLayout estimatedArrivalGraphic;

  @NonNull
  public final TextView estimatedDate;

  @NonNull
  public final LinearLayout estimatedLayout;

  @NonNull
  public final LinearLayout feeContent;

  @NonNull
  public final TextView fromAccount;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final TextView memo;

  @NonNull
  public final LinearLayout memoLayout;

  @NonNull
  public final LinearLayout nameAndAmount;

  @NonNull
  public final LinearLayout notesContainer;

  @NonNull
  public final TextView payeeName;

  @NonNull
  public final ThemableImageView payeeTypeIcon;

  /**
   * The only RelativeLayout here; every other field typed as a layout class is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout paymentDetailsInner;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final ThemableImageView paymentStatusIcon;

  @NonNull
  public final ImageView processingCircle;

  @NonNull
  public final TextView processingDate;

  @NonNull
  public final LinearLayout processingLayout;

  @NonNull
  public final TextView reviewPaymentDeliveryFee;

  @NonNull
  public final TextView reviewPaymentServicingFee;

  @NonNull
  public final LinearLayout servicingLayout;

  /**
   * Called only from bind, which has already rejected every missing view; after rootView, the
   * parameters follow the fields' alphabetical order, which is also the lookup order in bind.
   */
  private ViewPaymentSingleDetailsBinding(@NonNull View rootView, @NonNull TextView amount,
      @NonNull ImageView arrivalCircle, @NonNull MaterialCardView askUsAboutThisPaymentButton,
      @NonNull ThemableImageView calendarGraphic, @NonNull TextView comment,
      @NonNull LinearLayout commentLayout, @NonNull DashedLineView dashedLine,
      @NonNull DashedLineView dateLine, @NonNull LinearLayout deliveryLayout,
      @NonNull TextView deliveryOption, @NonNull DashedLineView divider, @NonNull Button edit,
      @NonNull LinearLayout estimatedArrivalGraphic, @NonNull TextView estimatedDate,
      @NonNull LinearLayout estimatedLayout, @NonNull LinearLayout feeContent,
      @NonNull TextView fromAccount, @NonNull TextView fromLabel, @NonNull TextView memo,
      @NonNull LinearLayout memoLayout, @NonNull LinearLayout nameAndAmount,
      @NonNull LinearLayout notesContainer, @NonNull TextView payeeName,
      @NonNull ThemableImageView payeeTypeIcon, @NonNull RelativeLayout paymentDetailsInner,
      @NonNull TextView paymentStatus, @NonNull ThemableImageView paymentStatusIcon,
      @NonNull ImageView processingCircle, @NonNull TextView processingDate,
      @NonNull LinearLayout processingLayout, @NonNull TextView reviewPaymentDeliveryFee,
      @NonNull TextView reviewPaymentServicingFee, @NonNull LinearLayout servicingLayout) {
    // Plain assignments with no null checks, because bind never calls this constructor while any
    // lookup result is null.
    this.rootView = rootView;
    this.amount = amount;
    this.arrivalCircle = arrivalCircle;
    this.askUsAboutThisPaymentButton = askUsAboutThisPaymentButton;
    this.calendarGraphic = calendarGraphic;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.dashedLine = dashedLine;
    this.dateLine = dateLine;
    this.deliveryLayout = deliveryLayout;
    this.deliveryOption = deliveryOption;
    this.divider = divider;
    this.edit = edit;
    this.estimatedArrivalGraphic = estimatedArrivalGraphic;
    this.estimatedDate = estimatedDate;
    this.estimatedLayout = estimatedLayout;
    this.feeContent = feeContent;
    this.fromAccount = fromAccount;
    this.fromLabel = fromLabel;
    this.memo = memo;
    this.memoLayout = memoLayout;
    this.nameAndAmount = nameAndAmount;
    this.notesContainer = notesContainer;
    this.payeeName = payeeName;
    this.payeeTypeIcon = payeeTypeIcon;
    this.paymentDetailsInner = paymentDetailsInner;
    this.paymentStatus = paymentStatus;
    this.paymentStatusIcon = paymentStatusIcon;
    this.processingCircle = processingCircle;
    this.processingDate = processingDate;
    this.processingLayout = processingLayout;
    this.reviewPaymentDeliveryFee = reviewPaymentDeliveryFee;
    this.reviewPaymentServicingFee = reviewPaymentServicingFee;
    this.servicingLayout = servicingLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Always attaches, unlike the three-argument form in the other bindings, and needs a non-null
   * parent because that parent becomes the binding's root.
   */
  @NonNull
  public static ViewPaymentSingleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with message "parent" before inflating, so a null parent never reaches the inflater or
    // bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the result to parent; its return
    // value is not kept because parent is already in hand.
    inflater.inflate(R.layout.view_payment_single_details, parent);
    // bind searches everything below parent, so ids must be unique across the whole container;
    // another descendant of parent that carries one of these ids may be found instead.
    return bind(parent);
  }

  /**
   * Checks the children in the order written and stops at the first missing one, so the error
   * reports a single id even when several are absent; a view that exists with the wrong class
   * fails instead with a ClassCastException at the typed assignment of the generic lookup.
   */
  @NonNull
  public static ViewPaymentSingleDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labeled block acts as a forward jump: if every lookup succeeds, the method returns from
    // inside it, so the code after the block runs only after a break, with id already set.
    missingId: {
      // id is reassigned before each lookup, so at any break it names exactly the view that was
      // just found missing.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.arrival_circle;
      ImageView arrivalCircle = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCircle == null) {
        break missingId;
      }

      // For example, if amount and arrival_circle resolve but this lookup returns null, the break
      // leaves id equal to R.id.ask_us_about_this_payment_button, and the exception names that
      // entry.
      id = R.id.ask_us_about_this_payment_button;
      MaterialCardView askUsAboutThisPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (askUsAboutThisPaymentButton == null) {
        break missingId;
      }

      id = R.id.calendar_graphic;
      ThemableImageView calendarGraphic = ViewBindings.findChildViewById(rootView, id);
      if (calendarGraphic == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.dashed_line;
      DashedLineView dashedLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine == null) {
        break missingId;
      }

      id = R.id.date_line;
      DashedLineView dateLine = ViewBindings.findChildViewById(rootView, id);
      if (dateLine == null) {
        break missingId;
      }

      id = R.id.delivery_layout;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.delivery_option;
      TextView deliveryOption = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOption == null) {
        break missingId;
      }

      id = R.id.divider;
      DashedLineView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit;
      Button edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.estimated_arrival_graphic;
      LinearLayout estimatedArrivalGraphic = ViewBindings.findChildViewById(rootView, id);
      if (estimatedArrivalGraphic == null) {
        break missingId;
      }

      id = R.id.estimated_date;
      TextView estimatedDate = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDate == null) {
        break missingId;
      }

      id = R.id.estimated_layout;
      LinearLayout estimatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimatedLayout == null) {
        break missingId;
      }

      id = R.id.fee_content;
      LinearLayout feeContent = ViewBindings.findChildViewById(rootView, id);
      if (feeContent == null) {
        break missingId;
      }

      id = R.id.from_account;
      TextView fromAccount = ViewBindings.findChildViewById(rootView, id);
      if (fromAccount == null) {
        break missingId;
      }

      id = R.id.from_label;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.memo;
      TextView memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.memo_layout;
      LinearLayout memoLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoLayout == null) {
        break missingId;
      }

      id = R.id.name_and_amount;
      LinearLayout nameAndAmount = ViewBindings.findChildViewById(rootView, id);
      if (nameAndAmount == null) {
        break missingId;
      }

      id = R.id.notes_container;
      LinearLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = R.id.payee_name;
      TextView payeeName = ViewBindings.findChildViewById(rootView, id);
      if (payeeName == null) {
        break missingId;
      }

      id = R.id.payee_type_icon;
      ThemableImageView payeeTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (payeeTypeIcon == null) {
        break missingId;
      }

      id = R.id.payment_details_inner;
      RelativeLayout paymentDetailsInner = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsInner == null) {
        break missingId;
      }

      id = R.id.payment_status;
      TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.payment_status_icon;
      ThemableImageView paymentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusIcon == null) {
        break missingId;
      }

      id = R.id.processing_circle;
      ImageView processingCircle = ViewBindings.findChildViewById(rootView, id);
      if (processingCircle == null) {
        break missingId;
      }

      id = R.id.processing_date;
      TextView processingDate = ViewBindings.findChildViewById(rootView, id);
      if (processingDate == null) {
        break missingId;
      }

      id = R.id.processing_layout;
      LinearLayout processingLayout = ViewBindings.findChildViewById(rootView, id);
      if (processingLayout == null) {
        break missingId;
      }

      id = R.id.review_payment_delivery_fee;
      TextView reviewPaymentDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (reviewPaymentDeliveryFee == null) {
        break missingId;
      }

      id = R.id.review_payment_servicing_fee;
      TextView reviewPaymentServicingFee = ViewBindings.findChildViewById(rootView, id);
      if (reviewPaymentServicingFee == null) {
        break missingId;
      }

      id = R.id.servicing_layout;
      LinearLayout servicingLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicingLayout == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded; rootView is passed without a cast
      // because the field is a plain View.
      return new ViewPaymentSingleDetailsBinding(rootView, amount, arrivalCircle,
          askUsAboutThisPaymentButton, calendarGraphic, comment, commentLayout, dashedLine, dateLine,
          deliveryLayout, deliveryOption, divider, edit, estimatedArrivalGraphic, estimatedDate,
          estimatedLayout, feeContent, fromAccount, fromLabel, memo, memoLayout, nameAndAmount,
          notesContainer, payeeName, payeeTypeIcon, paymentDetailsInner, paymentStatus,
          paymentStatusIcon, processingCircle, processingDate, processingLayout,
          reviewPaymentDeliveryFee, reviewPaymentServicingFee, servicingLayout);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry, so
    // the message shows the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null or a partly filled binding: a missing view always ends here with an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
