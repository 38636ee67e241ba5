/*
 * Binds the card alerts and protections content layout, rooted in a FrameLayout, to typed fields.
 * These cover a ViewFlipper, two RecyclerViews, five card-setting views of distinct types and a
 * ProcessLoadingView. The inflate overloads create the layout detached and route it through bind.
 * bind performs nine id lookups in field order and stops at the first that returns null, turning
 * that id into its resource name for the exception. Only a tree with all nine views present yields
 * a binding, and the private constructor stores each reference once, so every public field of a
 * returned binding is non-null for its lifetime.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings.CardAlertSettingsView;
import com.welnemex.grip.cardmanagement.alertsandprotections.locations.CardLocationsView;
import com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes.CardMerchantTypesView;
import com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits.CardSpendingLimitsView;
import com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes.CardTransactionTypesView;
import com.welnemex.grip.view.ProcessLoadingView;

/**
 * Each field is a direct reference into the inflated tree; views are never looked up again after
 * bind.
 */
public final class FragmentCardAlertsAndProtectionsContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field types come from the lookup's assigned type, so a view with this id but a different class
   * fails with a cast error in bind, not here.
   */
  @NonNull
  public final CardAlertSettingsView cardAlertSettingsView;

  @NonNull
  public final RecyclerView cardAlertsAndProtectionList;

  @NonNull
  public final ViewFlipper cardAlertsAndProtectionsViewFlipper;

  @NonNull
  public final CardLocationsView cardLocationsView;

  @NonNull
  public final CardMerchantTypesView cardMerchantTypesView;

  @NonNull
  public final CardSpendingLimitsView cardSpendingLimitsView;

  @NonNull
  public final CardTransactionTypesView cardTransactionTypesView;

  @NonNull
  public final RecyclerView cardTypeDescriptionsList;

  @NonNull
  public final ProcessLoadingView loadingView;

  private FragmentCardAlertsAndProtectionsContentBinding(@NonNull FrameLayout rootView,
      @NonNull CardAlertSettingsView cardAlertSettingsView,
      @NonNull RecyclerView cardAlertsAndProtectionList,
      @NonNull ViewFlipper cardAlertsAndProtectionsViewFlipper,
      @NonNull CardLocationsView cardLocationsView,
      @NonNull CardMerchantTypesView cardMerchantTypesView,
      @NonNull CardSpendingLimitsView cardSpendingLimitsView,
      @NonNull CardTransactionTypesView cardTransactionTypesView,
      @NonNull RecyclerView cardTypeDescriptionsList, @NonNull ProcessLoadingView loadingView) {
    this.rootView = rootView;
    this.cardAlertSettingsView = cardAlertSettingsView;
    this.cardAlertsAndProtectionList = cardAlertsAndProtectionList;
    this.cardAlertsAndProtectionsViewFlipper = cardAlertsAndProtectionsViewFlipper;
    this.cardLocationsView = cardLocationsView;
    this.cardMerchantTypesView = cardMerchantTypesView;
    this.cardSpendingLimitsView = cardSpendingLimitsView;
    this.cardTransactionTypesView = cardTransactionTypesView;
    this.cardTypeDescriptionsList = cardTypeDescriptionsList;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardAlertsAndProtectionsContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent, leaving placement to the caller via getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardAlertsAndProtectionsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the FrameLayout root comes back; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_card_alerts_and_protections_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: card_alert_settings_view, card_alerts_and_protection_list,
   * card_alerts_and_protections_view_flipper, card_locations_view, card_merchant_types_view,
   * card_spending_limits_view, card_transaction_types_view, card_type_descriptions_list,
   * loading_view. With both the flipper and loading_view absent, only the flipper is reported.
   */
  @NonNull
  public static FragmentCardAlertsAndProtectionsContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_alert_settings_view;
      // findChildViewById returns the view already typed to the declared variable, so a view whose
      // class differs from CardAlertSettingsView throws ClassCastException here rather than
      // reaching the missing-id path.
      CardAlertSettingsView cardAlertSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (cardAlertSettingsView == null) {
        break missingId;
      }

      id = R.id.card_alerts_and_protection_list;
      RecyclerView cardAlertsAndProtectionList = ViewBindings.findChildViewById(rootView, id);
      if (cardAlertsAndProtectionList == null) {
        break missingId;
      }

      id = R.id.card_alerts_and_protections_view_flipper;
      // A missing flipper stops binding before the five card-setting views are looked up, so their
      // absence would go unreported in the same call.
      ViewFlipper cardAlertsAndProtectionsViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (cardAlertsAndProtectionsViewFlipper == null) {
        break missingId;
      }

      id = R.id.card_locations_view;
      CardLocationsView cardLocationsView = ViewBindings.findChildViewById(rootView, id);
      if (cardLocationsView == null) {
        break missingId;
      }

      id = R.id.card_merchant_types_view;
      CardMerchantTypesView cardMerchantTypesView = ViewBindings.findChildViewById(rootView, id);
      if (cardMerchantTypesView == null) {
        break missingId;
      }

      id = R.id.card_spending_limits_view;
      CardSpendingLimitsView cardSpendingLimitsView = ViewBindings.findChildViewById(rootView, id);
      if (cardSpendingLimitsView == null) {
        break missingId;
      }

      id = R.id.card_transaction_types_view;
      CardTransactionTypesView cardTransactionTypesView = ViewBindings.findChildViewById(rootView, id);
      if (cardTransactionTypesView == null) {
        break missingId;
      }

      id = R.id.card_type_descriptions_list;
      RecyclerView cardTypeDescriptionsList = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeDescriptionsList == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Last lookup; passing it means all nine ids resolved.
      ProcessLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentCardAlertsAndProtectionsContentBinding((FrameLayout) rootView,
          cardAlertSettingsView, cardAlertsAndProtectionList, cardAlertsAndProtectionsViewFlipper,
          cardLocationsView, cardMerchantTypesView, cardSpendingLimitsView,
          cardTransactionTypesView, cardTypeDescriptionsList, loadingView);
    }
    // id still holds the value set just before the failing lookup, so the message matches the view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
