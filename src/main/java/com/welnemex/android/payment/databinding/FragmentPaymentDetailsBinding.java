/*
 * Binds the payment details layout, a FrameLayout root that holds a progress view, a success view
 * and separate views for recurring and single payments. The root is exposed both through getRoot
 * and as paymentDetailsViewFlipper, and both return the same object. inflate hands the new tree to
 * bind. bind resolves the four children by ID in order and throws, naming the first one it cannot
 * find.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.payment.R;
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailProgressView;
import com.welnemex.android.payment.presentation.paymentdetails.RecurringPaymentDetailsView;
import com.welnemex.android.payment.presentation.paymentdetails.SinglePaymentDetailView;
import com.welnemex.android.payment.view.PaymentDetailSuccessView;

public final class FragmentPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PaymentDetailProgressView paymentDetailsProgress;

  @NonNull
  public final PaymentDetailSuccessView paymentDetailsSuccess;

  /**
   * Holds the same object as rootView; it is not found by an ID lookup.
   */
  @NonNull
  public final FrameLayout paymentDetailsViewFlipper;

  @NonNull
  public final RecurringPaymentDetailsView paymentRecurringDetails;

  @NonNull
  public final SinglePaymentDetailView paymentSingleDetails;

  private FragmentPaymentDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull PaymentDetailProgressView paymentDetailsProgress,
      @NonNull PaymentDetailSuccessView paymentDetailsSuccess,
      @NonNull FrameLayout paymentDetailsViewFlipper,
      @NonNull RecurringPaymentDetailsView paymentRecurringDetails,
      @NonNull SinglePaymentDetailView paymentSingleDetails) {
    this.rootView = rootView;
    this.paymentDetailsProgress = paymentDetailsProgress;
    this.paymentDetailsSuccess = paymentDetailsSuccess;
    this.paymentDetailsViewFlipper = paymentDetailsViewFlipper;
    this.paymentRecurringDetails = paymentRecurringDetails;
    this.paymentSingleDetails = paymentSingleDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go progress, success, recurring, single. For example, if the first two exist but
      // payment_recurring_details does not, id holds that ID at the break, and the message names
      // it.
      id = R.id.payment_details_progress;
      PaymentDetailProgressView paymentDetailsProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsProgress == null) {
        break missingId;
      }

      id = R.id.payment_details_success;
      PaymentDetailSuccessView paymentDetailsSuccess = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsSuccess == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so a lookup would not match the
      // root itself. This field instead reuses rootView, and the cast throws ClassCastException if
      // the root is not a FrameLayout; id is not changed by this step.
      FrameLayout paymentDetailsViewFlipper = (FrameLayout) rootView;

      id = R.id.payment_recurring_details;
      RecurringPaymentDetailsView paymentRecurringDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecurringDetails == null) {
        break missingId;
      }

      id = R.id.payment_single_details;
      SinglePaymentDetailView paymentSingleDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentSingleDetails == null) {
        break missingId;
      }

      // The root is passed twice, once as the value getRoot returns and once as the view flipper
      // field.
      return new FragmentPaymentDetailsBinding((FrameLayout) rootView, paymentDetailsProgress,
          paymentDetailsSuccess, paymentDetailsViewFlipper, paymentRecurringDetails,
          paymentSingleDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
