/*
 * Binds root_account_settings, which is inflated straight into a supplied parent that then serves
 * as the root. bind resolves sixteen children in alphabetical id order. Ten of them are wrapped at
 * once in nested bindings: one link-button binding type is reused for three children and one
 * switch binding type for three others. The remaining six (two buttons, a divider, a Group, a
 * ProgressView and a ScrollView) stay as direct view references in the immutable instance.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.widget.ProgressView;

import java.util.Objects;

public final class RootAccountSettingsBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate, this is the parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewAccountSettingsAlertsBinding alertManagement;

  @NonNull
  public final Button cancel;

  /**
   * A plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View confirmationDivider;

  /**
   * A ConstraintLayout helper; setting its visibility applies to the views it references.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ViewAccountSettingsDetailsBinding details;

  /**
   * Shares its binding type with documentsLink and overdraftProtectionLink; the three differ only
   * in which child view each one wraps.
   */
  @NonNull
  public final ViewAccountSettingsLinkButtonBinding documentsEnrollment;

  @NonNull
  public final ViewAccountSettingsLinkButtonBinding documentsLink;

  @NonNull
  public final ViewAccountSettingsFooterBinding footer;

  @NonNull
  public final ProgressView loading;

  @NonNull
  public final ViewAccountSettingsLowFundsBinding lowFundsThreshold;

  /**
   * One of three fields that use the switch binding, alongside showBalanceAndActivity and
   * showInApp.
   */
  @NonNull
  public final ViewAccountSettingsSwitchBinding lowFundsToggle;

  @NonNull
  public final ViewAccountSettingsLinkButtonBinding overdraftProtectionLink;

  @NonNull
  public final Button save;

  /**
   * A scroll container found as a descendant of rootView, distinct from rootView itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ViewAccountSettingsSwitchBinding showBalanceAndActivity;

  @NonNull
  public final ViewAccountSettingsSwitchBinding showInApp;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument was found.
   */
  private RootAccountSettingsBinding(@NonNull View rootView,
      @NonNull ViewAccountSettingsAlertsBinding alertManagement, @NonNull Button cancel,
      @NonNull View confirmationDivider, @NonNull Group contentGroup,
      @NonNull ViewAccountSettingsDetailsBinding details,
      @NonNull ViewAccountSettingsLinkButtonBinding documentsEnrollment,
      @NonNull ViewAccountSettingsLinkButtonBinding documentsLink,
      @NonNull ViewAccountSettingsFooterBinding footer, @NonNull ProgressView loading,
      @NonNull ViewAccountSettingsLowFundsBinding lowFundsThreshold,
      @NonNull ViewAccountSettingsSwitchBinding lowFundsToggle,
      @NonNull ViewAccountSettingsLinkButtonBinding overdraftProtectionLink, @NonNull Button save,
      @NonNull ScrollView scrollView,
      @NonNull ViewAccountSettingsSwitchBinding showBalanceAndActivity,
      @NonNull ViewAccountSettingsSwitchBinding showInApp) {
    this.rootView = rootView;
    this.alertManagement = alertManagement;
    this.cancel = cancel;
    this.confirmationDivider = confirmationDivider;
    this.contentGroup = contentGroup;
    this.details = details;
    this.documentsEnrollment = documentsEnrollment;
    this.documentsLink = documentsLink;
    this.footer = footer;
    this.loading = loading;
    this.lowFundsThreshold = lowFundsThreshold;
    this.lowFundsToggle = lowFundsToggle;
    this.overdraftProtectionLink = overdraftProtectionLink;
    this.save = save;
    this.scrollView = scrollView;
    this.showBalanceAndActivity = showBalanceAndActivity;
    this.showInApp = showInApp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RootAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so binding parent covers all
    // the inflated children.
    inflater.inflate(R.layout.root_account_settings, parent);
    return bind(parent);
  }

  @NonNull
  public static RootAccountSettingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, not on-screen order; the first absent id aborts the
      // bind with its name in the exception.
      id = R.id.alert_management;
      View alertManagement = ViewBindings.findChildViewById(rootView, id);
      if (alertManagement == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its container is found, so any exception it raises
      // escapes before later siblings such as cancel are checked.
      ViewAccountSettingsAlertsBinding binding_alertManagement = ViewAccountSettingsAlertsBinding.bind(alertManagement);

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirmation_divider;
      View confirmationDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDivider == null) {
        break missingId;
      }

      // The Group goes through the same child search as ordinary views, and a missing Group aborts
      // the bind like any other child.
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.details;
      View details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      ViewAccountSettingsDetailsBinding binding_details = ViewAccountSettingsDetailsBinding.bind(details);

      id = R.id.documents_enrollment;
      View documentsEnrollment = ViewBindings.findChildViewById(rootView, id);
      if (documentsEnrollment == null) {
        break missingId;
      }
      ViewAccountSettingsLinkButtonBinding binding_documentsEnrollment = ViewAccountSettingsLinkButtonBinding.bind(documentsEnrollment);

      id = R.id.documents_link;
      View documentsLink = ViewBindings.findChildViewById(rootView, id);
      if (documentsLink == null) {
        break missingId;
      }
      ViewAccountSettingsLinkButtonBinding binding_documentsLink = ViewAccountSettingsLinkButtonBinding.bind(documentsLink);

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ViewAccountSettingsFooterBinding binding_footer = ViewAccountSettingsFooterBinding.bind(footer);

      id = R.id.loading;
      // Found by id as a descendant; bind checks only that it is present and of the right type,
      // not its visibility.
      ProgressView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.low_funds_threshold;
      View lowFundsThreshold = ViewBindings.findChildViewById(rootView, id);
      if (lowFundsThreshold == null) {
        break missingId;
      }
      ViewAccountSettingsLowFundsBinding binding_lowFundsThreshold = ViewAccountSettingsLowFundsBinding.bind(lowFundsThreshold);

      id = R.id.low_funds_toggle;
      View lowFundsToggle = ViewBindings.findChildViewById(rootView, id);
      // low_funds_threshold is checked before low_funds_toggle, so a layout missing both reports
      // low_funds_threshold.
      if (lowFundsToggle == null) {
        break missingId;
      }
      ViewAccountSettingsSwitchBinding binding_lowFundsToggle = ViewAccountSettingsSwitchBinding.bind(lowFundsToggle);

      id = R.id.overdraft_protection_link;
      View overdraftProtectionLink = ViewBindings.findChildViewById(rootView, id);
      if (overdraftProtectionLink == null) {
        break missingId;
      }
      ViewAccountSettingsLinkButtonBinding binding_overdraftProtectionLink = ViewAccountSettingsLinkButtonBinding.bind(overdraftProtectionLink);

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // This ScrollView is a child, not the root, unlike the NestedScrollView root in the rewards
      // binding.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_balance_and_activity;
      View showBalanceAndActivity = ViewBindings.findChildViewById(rootView, id);
      if (showBalanceAndActivity == null) {
        break missingId;
      }
      ViewAccountSettingsSwitchBinding binding_showBalanceAndActivity = ViewAccountSettingsSwitchBinding.bind(showBalanceAndActivity);

      id = R.id.show_in_app;
      View showInApp = ViewBindings.findChildViewById(rootView, id);
      if (showInApp == null) {
        break missingId;
      }
      ViewAccountSettingsSwitchBinding binding_showInApp = ViewAccountSettingsSwitchBinding.bind(showInApp);

      // The argument order must match the constructor's alphabetical parameter order. Adjacent
      // parameters of the same binding type, such as documentsEnrollment and documentsLink, would
      // still compile if swapped but would bind the wrong views.
      return new RootAccountSettingsBinding(rootView, binding_alertManagement, cancel,
          confirmationDivider, contentGroup, binding_details, binding_documentsEnrollment,
          binding_documentsLink, binding_footer, loading, binding_lowFundsThreshold,
          binding_lowFundsToggle, binding_overdraftProtectionLink, save, scrollView,
          binding_showBalanceAndActivity, binding_showInApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the layout lacks save, the message ends in "id/save", and any nested
    // bindings created before it are dropped along with the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
