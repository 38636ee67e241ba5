/*
 * Wraps the payee-details header row layout so callers get typed references to its child views
 * instead of repeated ID lookups. An instance comes only from bind, called either directly on an
 * already-inflated view or through the two inflate methods. Those methods inflate
 * R.layout.row_payee_details_header and then call bind. bind resolves each view by ID in a fixed
 * order and passes them all to the private constructor, so every public field is set and non-null
 * once an instance exists. If any view is absent, bind throws instead of returning a partial
 * binding.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.MainActionButton;
import com.welnemex.android.common.ui.widget.ThemableIconImageView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.payment.R;
import com.google.android.material.card.MaterialCardView;

public final class RowPayeeDetailsHeaderBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot(); bind casts the supplied view to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLine1;

  @NonNull
  public final TextView addressLine2;

  @NonNull
  public final TextView callPayee;

  @NonNull
  public final ConstraintLayout editRecurringPayment;

  @NonNull
  public final ThemableIconImageView editRecurringPaymentIcon;

  @NonNull
  public final TextView editRecurringPaymentSubtext;

  @NonNull
  public final TextView editRecurringPaymentTitle;

  @NonNull
  public final ThemableImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final MainActionButton makePayment;

  @NonNull
  public final ConstraintLayout merchantDetails;

  @NonNull
  public final MaterialCardView merchantDetailsCard;

  /**
   * Held as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View merchantHeaderAlignment;

  @NonNull
  public final TextView payeeAccountNumber;

  @NonNull
  public final LinearLayout payeeMenu;

  @NonNull
  public final TextView paymentHistoryHeader;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView primaryName;

  @NonNull
  public final TextView secondaryName;

  /**
   * Private so that instances come only through bind, which has already checked each argument; it
   * just stores references and does no lookups or checks of its own.
   */
  private RowPayeeDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressLine1, @NonNull TextView addressLine2, @NonNull TextView callPayee,
      @NonNull ConstraintLayout editRecurringPayment,
      @NonNull ThemableIconImageView editRecurringPaymentIcon,
      @NonNull TextView editRecurringPaymentSubtext, @NonNull TextView editRecurringPaymentTitle,
      @NonNull ThemableImageView image, @NonNull FrameLayout imageContainer,
      @NonNull MainActionButton makePayment, @NonNull ConstraintLayout merchantDetails,
      @NonNull MaterialCardView merchantDetailsCard, @NonNull View merchantHeaderAlignment,
      @NonNull TextView payeeAccountNumber, @NonNull LinearLayout payeeMenu,
      @NonNull TextView paymentHistoryHeader, @NonNull TextView paymentMethod,
      @NonNull TextView primaryName, @NonNull TextView secondaryName) {
    this.rootView = rootView;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.callPayee = callPayee;
    this.editRecurringPayment = editRecurringPayment;
    this.editRecurringPaymentIcon = editRecurringPaymentIcon;
    this.editRecurringPaymentSubtext = editRecurringPaymentSubtext;
    this.editRecurringPaymentTitle = editRecurringPaymentTitle;
    this.image = image;
    this.imageContainer = imageContainer;
    this.makePayment = makePayment;
    this.merchantDetails = merchantDetails;
    this.merchantDetailsCard = merchantDetailsCard;
    this.merchantHeaderAlignment = merchantHeaderAlignment;
    this.payeeAccountNumber = payeeAccountNumber;
    this.payeeMenu = payeeMenu;
    this.paymentHistoryHeader = paymentHistoryHeader;
    this.paymentMethod = paymentMethod;
    this.primaryName = primaryName;
    this.secondaryName = secondaryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPayeeDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached; callers add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPayeeDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. The parent, when given, still supplies layout params, and attaching is done by
    // the addView below.
    View root = inflater.inflate(R.layout.row_payee_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPayeeDetailsHeaderBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the labeled block is left early it still holds the
    // ID of the view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path.
    // Only the first missing view in lookup order is reported: if address_line_1 is found but
    // address_line_2 is not, the block stops at address_line_2 and later views are never searched.
    missingId: {
      id = R.id.address_line_1;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID. The type of the assignment target decides the cast, so a view of another class fails
      // with ClassCastException here rather than reaching the null check.
      TextView addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.address_line_2;
      TextView addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = R.id.call_payee;
      TextView callPayee = ViewBindings.findChildViewById(rootView, id);
      if (callPayee == null) {
        break missingId;
      }

      id = R.id.edit_recurring_payment;
      ConstraintLayout editRecurringPayment = ViewBindings.findChildViewById(rootView, id);
      if (editRecurringPayment == null) {
        break missingId;
      }

      id = R.id.edit_recurring_payment_icon;
      ThemableIconImageView editRecurringPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (editRecurringPaymentIcon == null) {
        break missingId;
      }

      id = R.id.edit_recurring_payment_subtext;
      TextView editRecurringPaymentSubtext = ViewBindings.findChildViewById(rootView, id);
      if (editRecurringPaymentSubtext == null) {
        break missingId;
      }

      id = R.id.edit_recurring_payment_title;
      TextView editRecurringPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (editRecurringPaymentTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ThemableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.make_payment;
      MainActionButton makePayment = ViewBindings.findChildViewById(rootView, id);
      if (makePayment == null) {
        break missingId;
      }

      id = R.id.merchant_details;
      ConstraintLayout merchantDetails = ViewBindings.findChildViewById(rootView, id);
      if (merchantDetails == null) {
        break missingId;
      }

      id = R.id.merchant_details_card;
      MaterialCardView merchantDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (merchantDetailsCard == null) {
        break missingId;
      }

      id = R.id.merchant_header_alignment;
      View merchantHeaderAlignment = ViewBindings.findChildViewById(rootView, id);
      if (merchantHeaderAlignment == null) {
        break missingId;
      }

      id = R.id.payee_account_number;
      TextView payeeAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (payeeAccountNumber == null) {
        break missingId;
      }

      id = R.id.payee_menu;
      LinearLayout payeeMenu = ViewBindings.findChildViewById(rootView, id);
      if (payeeMenu == null) {
        break missingId;
      }

      id = R.id.payment_history_header;
      TextView paymentHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryHeader == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.primary_name;
      TextView primaryName = ViewBindings.findChildViewById(rootView, id);
      if (primaryName == null) {
        break missingId;
      }

      id = R.id.secondary_name;
      TextView secondaryName = ViewBindings.findChildViewById(rootView, id);
      if (secondaryName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found; a root of
      // another type throws ClassCastException.
      return new RowPayeeDetailsHeaderBinding((ConstraintLayout) rootView, addressLine1,
          addressLine2, callPayee, editRecurringPayment, editRecurringPaymentIcon,
          editRecurringPaymentSubtext, editRecurringPaymentTitle, image, imageContainer, makePayment,
          merchantDetails, merchantDetailsCard, merchantHeaderAlignment, payeeAccountNumber,
          payeeMenu, paymentHistoryHeader, paymentMethod, primaryName, secondaryName);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so the
    // message names the missing view, for example one ending in id/call_payee.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, which keeps the @NonNull contract
    // on bind and on both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
