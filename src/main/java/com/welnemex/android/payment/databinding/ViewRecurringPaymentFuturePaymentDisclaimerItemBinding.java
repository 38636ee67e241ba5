/*
 * Binds the future-payment disclaimer item, whose root is a CardSectionView, and exposes that root
 * both through getRoot and through cardSection. bind casts the root first, then looks up the
 * disclaimer text and divider by id, throwing a NullPointerException that names the first one
 * missing. inflate creates the view unattached and adds it to parent only when asked.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.payment.R;

public final class ViewRecurringPaymentFuturePaymentDisclaimerItemBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  /**
   * The same object as rootView, because bind assigns it from the cast root rather than from an id
   * lookup.
   */
  @NonNull
  public final CardSectionView cardSection;

  @NonNull
  public final TextView disclaimer;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  private ViewRecurringPaymentFuturePaymentDisclaimerItemBinding(@NonNull CardSectionView rootView,
      @NonNull CardSectionView cardSection, @NonNull TextView disclaimer, @NonNull View divider) {
    this.rootView = rootView;
    this.cardSection = cardSection;
    this.disclaimer = disclaimer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecurringPaymentFuturePaymentDisclaimerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecurringPaymentFuturePaymentDisclaimerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recurring_payment_future_payment_disclaimer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecurringPaymentFuturePaymentDisclaimerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    CardSectionView cardSection = (CardSectionView) rootView;
    // The cast above runs before any lookup, so a root of another class fails with a
    // ClassCastException even if both children exist.
    int id;
    missingId: {
      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object that is stored as
      // cardSection.
      return new ViewRecurringPaymentFuturePaymentDisclaimerItemBinding((CardSectionView) rootView, cardSection, disclaimer,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
