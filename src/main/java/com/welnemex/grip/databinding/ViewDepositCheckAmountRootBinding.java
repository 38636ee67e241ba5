/*
 * Binds the deposit check amount screen, whose views are placed directly inside a parent the
 * caller supplies: a content container, the continue button, an amount editor, a disclaimer, an
 * info icon, a limit label and its container. inflate adds the layout into the parent and binds
 * the parent itself, so getRoot returns that parent. bind looks up the seven children in a fixed
 * order and throws on the first one it cannot find, so a binding exists only when every view is
 * present.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.EditAmountView;

import java.util.Objects;

public final class ViewDepositCheckAmountRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final CallToActionButton continueDeposit;

  @NonNull
  public final EditAmountView depositCheckEditAmount;

  @NonNull
  public final TextView depositDisclaimer;

  @NonNull
  public final ThemableImageView depositInfo;

  @NonNull
  public final TextView depositLimit;

  @NonNull
  public final LinearLayout limitContainer;

  private ViewDepositCheckAmountRootBinding(@NonNull View rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull CallToActionButton continueDeposit,
      @NonNull EditAmountView depositCheckEditAmount, @NonNull TextView depositDisclaimer,
      @NonNull ThemableImageView depositInfo, @NonNull TextView depositLimit,
      @NonNull LinearLayout limitContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.continueDeposit = continueDeposit;
    this.depositCheckEditAmount = depositCheckEditAmount;
    this.depositDisclaimer = depositDisclaimer;
    this.depositInfo = depositInfo;
    this.depositLimit = depositLimit;
    this.limitContainer = limitContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositCheckAmountRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding root, so a null parent is rejected with the message parent
    // before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so bind can find them under
    // it right away.
    inflater.inflate(R.layout.view_deposit_check_amount_root, parent);
    // Binding parent, not an inflated root, means getRoot hands back the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static ViewDepositCheckAmountRootBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // id always holds the ID currently being looked up; if content_container and continue_deposit
    // exist but deposit_check_edit_amount does not, id is left at deposit_check_edit_amount and
    // the four later lookups never run.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.continue_deposit;
      CallToActionButton continueDeposit = ViewBindings.findChildViewById(rootView, id);
      if (continueDeposit == null) {
        break missingId;
      }

      id = R.id.deposit_check_edit_amount;
      EditAmountView depositCheckEditAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositCheckEditAmount == null) {
        break missingId;
      }

      id = R.id.deposit_disclaimer;
      TextView depositDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (depositDisclaimer == null) {
        break missingId;
      }

      id = R.id.deposit_info;
      ThemableImageView depositInfo = ViewBindings.findChildViewById(rootView, id);
      if (depositInfo == null) {
        break missingId;
      }

      id = R.id.deposit_limit;
      TextView depositLimit = ViewBindings.findChildViewById(rootView, id);
      if (depositLimit == null) {
        break missingId;
      }

      // limit_container is searched last, so it is named in an error only when all six earlier
      // views were found.
      id = R.id.limit_container;
      LinearLayout limitContainer = ViewBindings.findChildViewById(rootView, id);
      if (limitContainer == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View that holds all seven IDs can be bound.
      return new ViewDepositCheckAmountRootBinding(rootView, contentContainer, continueDeposit,
          depositCheckEditAmount, depositDisclaimer, depositInfo, depositLimit, limitContainer);
    }
    // getResourceName gives the ID's package:type/entry name, which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
