/*
 * Exposes the payment-process content layout, whose ViewFlipper root holds a loading view, a
 * configuration view, a payee address view, a payee-selection RecyclerView and a success view.
 * bind resolves five children by id and reuses the root itself for paymentProcessView, so that
 * field and getRoot are the same ViewFlipper. The private constructor runs only when all five
 * lookups succeed; otherwise the first absent id becomes the exception message.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.grip.R;
import com.welnemex.grip.payment.process.configuration.PaymentConfigurationView;
import com.welnemex.grip.view.ProcessLoadingView;
import com.welnemex.grip.widget.payment.ProvidePayeeAddressView;

public final class FragmentPaymentProcessContentBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ProcessLoadingView loadingView;

  @NonNull
  public final PaymentConfigurationView paymentConfiguration;

  @NonNull
  public final ProvidePayeeAddressView paymentPayeeAddress;

  @NonNull
  public final RecyclerView paymentPayeeSelection;

  @NonNull
  public final ViewFlipper paymentProcessView;

  @NonNull
  public final SuccessView paymentSuccess;

  private FragmentPaymentProcessContentBinding(@NonNull ViewFlipper rootView,
      @NonNull ProcessLoadingView loadingView,
      @NonNull PaymentConfigurationView paymentConfiguration,
      @NonNull ProvidePayeeAddressView paymentPayeeAddress,
      @NonNull RecyclerView paymentPayeeSelection, @NonNull ViewFlipper paymentProcessView,
      @NonNull SuccessView paymentSuccess) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.paymentConfiguration = paymentConfiguration;
    this.paymentPayeeAddress = paymentPayeeAddress;
    this.paymentPayeeSelection = paymentPayeeSelection;
    this.paymentProcessView = paymentProcessView;
    this.paymentSuccess = paymentSuccess;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentProcessContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentProcessContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The ViewFlipper root comes back detached. With attachToParent true it is added to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_payment_process_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentProcessContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run loading_view, payment_configuration, payment_payee_address,
    // payment_payee_selection and then payment_success. For example, a layout lacking
    // payment_payee_address stops there after finding two views and reports that id.
    missingId: {
      id = R.id.loading_view;
      ProcessLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.payment_configuration;
      PaymentConfigurationView paymentConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfiguration == null) {
        break missingId;
      }

      id = R.id.payment_payee_address;
      ProvidePayeeAddressView paymentPayeeAddress = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayeeAddress == null) {
        break missingId;
      }

      id = R.id.payment_payee_selection;
      RecyclerView paymentPayeeSelection = ViewBindings.findChildViewById(rootView, id);
      if (paymentPayeeSelection == null) {
        break missingId;
      }

      // This field gets no lookup: findChildViewById searches the root's children, not the root
      // itself. So the root is cast and used directly, and this step can never trigger the
      // missing-id exception, though a non-ViewFlipper root throws ClassCastException.
      ViewFlipper paymentProcessView = (ViewFlipper) rootView;

      // payment_success is looked up after the root cast, so a root of the wrong type fails before
      // this lookup.
      id = R.id.payment_success;
      SuccessView paymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (paymentSuccess == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as paymentProcessView. Switching the displayed
      // child through either field affects both.
      return new FragmentPaymentProcessContentBinding((ViewFlipper) rootView, loadingView,
          paymentConfiguration, paymentPayeeAddress, paymentPayeeSelection, paymentProcessView,
          paymentSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
