/*
 * Binds an amount entry layout whose views are inflated straight into a container the caller
 * supplies, so that container becomes the binding's root. inflate requires the parent, adds the
 * layout's views to it, then calls bind. bind looks up the amount field, its container, the label,
 * the hint text and the info button under that parent, in that order. There is no unattached
 * inflate variant and bind does not cast the root, so any View can serve as its root.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.AmountEntryEditText;

import java.util.Objects;

public final class ProcessAmountEditingViewRootBinding implements ViewBinding {
  /**
   * When built through inflate this is the caller's parent, not a view created by inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AmountEntryEditText amount;

  @NonNull
  public final FrameLayout amountContainer;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ThemableImageView payoffDisclaimerInfoButton;

  private ProcessAmountEditingViewRootBinding(@NonNull View rootView,
      @NonNull AmountEntryEditText amount, @NonNull FrameLayout amountContainer,
      @NonNull TextView amountLabel, @NonNull TextView hintText,
      @NonNull ThemableImageView payoffDisclaimerInfoButton) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountContainer = amountContainer;
    this.amountLabel = amountLabel;
    this.hintText = hintText;
    this.payoffDisclaimerInfoButton = payoffDisclaimerInfoButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessAmountEditingViewRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate below attaches to this parent and bind then searches it, so a null
    // parent is rejected up front with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.process_amount_editing_view_root, parent);
    // Binds against parent, which is also what the two-argument inflate returns when it attaches
    // to a non-null root.
    return bind(parent);
  }

  @NonNull
  public static ProcessAmountEditingViewRootBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order. If both amount and hint_text are absent, only amount is
    // reported, because its break skips every later lookup.
    missingId: {
      AmountEntryEditText amount = ViewBindings.findChildViewById(rootView, R.id.amount);
      if (amount == null) {
        id = R.id.amount;
        break missingId;
      }

      FrameLayout amountContainer = ViewBindings.findChildViewById(rootView, R.id.amount_container);
      if (amountContainer == null) {
        id = R.id.amount_container;
        break missingId;
      }

      TextView amountLabel = ViewBindings.findChildViewById(rootView, R.id.amount_label);
      if (amountLabel == null) {
        id = R.id.amount_label;
        break missingId;
      }

      TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
      if (hintText == null) {
        id = R.id.hint_text;
        break missingId;
      }

      ThemableImageView payoffDisclaimerInfoButton = ViewBindings.findChildViewById(rootView,
          R.id.payoff_disclaimer_info_button);
      if (payoffDisclaimerInfoButton == null) {
        id = R.id.payoff_disclaimer_info_button;
        break missingId;
      }

      return new ProcessAmountEditingViewRootBinding(rootView, amount, amountContainer, amountLabel,
          hintText, payoffDisclaimerInfoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
