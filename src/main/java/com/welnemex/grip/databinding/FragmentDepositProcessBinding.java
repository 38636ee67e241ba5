/*
 * Turns the fragment_deposit_process layout into typed view references. inflate builds the view
 * tree from the layout resource and always passes it to bind. bind looks up each required child by
 * id in a fixed order and hands them all to the private constructor. The root must be a
 * ViewFlipper, and both getRoot() and the depositProcessFlipper field return that same root
 * object. The first absent child ends the search and is reported by resource name in a
 * NullPointerException, so a returned binding never holds a null view.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.deposit.DepositAccountSelectionView;
import com.welnemex.grip.widget.deposit.DepositCheckAmountView;
import com.welnemex.grip.widget.deposit.FinalizeDepositView;

/**
 * Every field is final and is set once by the private constructor, so a binding is created only
 * through inflate or bind and does not change afterwards.
 */
public final class FragmentDepositProcessBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ScrollView depositAmountParent;

  @NonNull
  public final DepositCheckAmountView depositCheckAmountPopulator;

  @NonNull
  public final ViewFlipper depositProcessFlipper;

  @NonNull
  public final DepositAccountSelectionView depositToAccountSelection;

  @NonNull
  public final FinalizeDepositView finalizeDeposit;

  @NonNull
  public final ScrollView finalizeDepositParent;

  @NonNull
  public final SuccessView success;

  private FragmentDepositProcessBinding(@NonNull ViewFlipper rootView,
      @NonNull ScrollView depositAmountParent, @NonNull DepositCheckAmountView depositCheckAmountPopulator,
      @NonNull ViewFlipper depositProcessFlipper,
      @NonNull DepositAccountSelectionView depositToAccountSelection,
      @NonNull FinalizeDepositView finalizeDeposit, @NonNull ScrollView finalizeDepositParent,
      @NonNull SuccessView success) {
    this.rootView = rootView;
    this.depositAmountParent = depositAmountParent;
    this.depositCheckAmountPopulator = depositCheckAmountPopulator;
    this.depositProcessFlipper = depositProcessFlipper;
    this.depositToAccountSelection = depositToAccountSelection;
    this.finalizeDeposit = finalizeDeposit;
    this.finalizeDepositParent = finalizeDepositParent;
    this.success = success;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is left detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false in this call and is done by hand below, so when attachToParent is true the
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_deposit_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositProcessBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block leaves id
    // holding the first missing view. For example, if deposit_amount_parent is found but
    // deposit_check_amount_populator is not, id equals R.id.deposit_check_amount_populator when
    // control reaches the throw.
    missingId: {
      id = R.id.deposit_amount_parent;
      ScrollView depositAmountParent = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountParent == null) {
        break missingId;
      }

      id = R.id.deposit_check_amount_populator;
      DepositCheckAmountView depositCheckAmountPopulator = ViewBindings.findChildViewById(rootView, id);
      if (depositCheckAmountPopulator == null) {
        break missingId;
      }

      // Not looked up: the flipper is the root itself, cast here and cast again for the rootView
      // field. A root of another type throws ClassCastException, not the missing-id exception, and
      // only after the first two lookups have succeeded.
      ViewFlipper depositProcessFlipper = (ViewFlipper) rootView;

      id = R.id.deposit_to_account_selection;
      DepositAccountSelectionView depositToAccountSelection = ViewBindings.findChildViewById(rootView, id);
      if (depositToAccountSelection == null) {
        break missingId;
      }

      id = R.id.finalize_deposit;
      FinalizeDepositView finalizeDeposit = ViewBindings.findChildViewById(rootView, id);
      if (finalizeDeposit == null) {
        break missingId;
      }

      id = R.id.finalize_deposit_parent;
      ScrollView finalizeDepositParent = ViewBindings.findChildViewById(rootView, id);
      if (finalizeDepositParent == null) {
        break missingId;
      }

      id = R.id.success;
      SuccessView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      return new FragmentDepositProcessBinding((ViewFlipper) rootView, depositAmountParent,
          depositCheckAmountPopulator, depositProcessFlipper, depositToAccountSelection,
          finalizeDeposit, finalizeDepositParent, success);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
