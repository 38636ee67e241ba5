/*
 * Wires the app's WelnemexMobileFragmentFactory into dependency injection. A caller builds one
 * instance through create or the constructor, passing the NavigationModule and 25 feature-factory
 * providers, which are kept in final fields and never reassigned. Each get() hands the module and
 * all stored providers to the static welnemexMobileFragmentFactory, which calls the module method
 * and rejects a null result. Nothing changes after construction, so repeated get() calls always
 * pass the same provider references. No call order is needed beyond construct, then get.
 */
package com.welnemex.grip.navigation;

import com.welnemex.android.account.view.AccountFragmentFactory;
import com.welnemex.android.ach.view.AchFragmentFactory;
import com.welnemex.android.alertconfig.di.AlertConfigFragmentFactory;
import com.welnemex.android.auth.twofactor.TwoFactorFragmentFactory;
import com.welnemex.android.common.ui.dialog.DialogFragmentFactory;
import com.welnemex.android.common.ui.fragmentfactory.WelnemexMobileFragmentFactory;
import com.welnemex.android.dashboard.view.DashboardFragmentFactory;
import com.welnemex.android.developeroptions.DeveloperOptionsFragmentFactory;
import com.welnemex.android.document.di.DocumentFragmentFactory;
import com.welnemex.android.ensenta.di.EnsentaFragmentFactory;
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountFragmentFactory;
import com.welnemex.android.externaltransferaccount.ui.fragmentprovider.ExternalTransferAccountsDialogFragmentFactory;
import com.welnemex.android.highrisk.ui.view.HighRiskAuthorizationFragmentFactory;
import com.welnemex.android.message.view.MessageFragmentFactory;
import com.welnemex.android.organization.OrganizationFragmentFactory;
import com.welnemex.android.payee.view.PayeeFragmentFactory;
import com.welnemex.android.payment.PaymentFragmentFactory;
import com.welnemex.android.settings.view.SettingsFragmentFactory;
import com.welnemex.android.transaction.view.TransactionFragmentFactory;
import com.welnemex.android.user.view.UserFragmentFactory;
import com.welnemex.grip.module.di.AskUsAboutThisNounDialogFragmentFactory;
import com.welnemex.grip.module.di.BottomSheetDialogFragmentFactory;
import com.welnemex.grip.module.di.EulaFragmentFactory;
import com.welnemex.grip.payment.EditPayeeFragmentFactory;
import com.welnemex.grip.user.recovery.RecoveryFragmentFactory;
import com.welnemex.zelle.ui.di.ZelleFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the WelnemexMobileFragmentFactory from NavigationModule, with one provider for each
 * feature fragment factory. The sibling factories call get() on their providers, but this one
 * passes the providers themselves to the module. So asking for it builds none of the feature
 * factories. Whether and when each one is created is decided inside
 * NavigationModule.welnemexMobileFragmentFactory.
 */
public final class NavigationModule_WelnemexMobileFragmentFactoryFactory implements Factory<WelnemexMobileFragmentFactory> {
  /**
   * This is the module instance whose welnemexMobileFragmentFactory method produces the result on
   * every get().
   */
  private final NavigationModule module;

  /**
   * This is the first of the 25 provider fields. Their declaration order mirrors the constructor
   * parameters and the arguments forwarded in get(), create and the static method, which keeps the
   * lists easy to compare side by side when one is added or removed.
   */
  private final Provider<DialogFragmentFactory> dialogFragmentFactoryProvider;

  /**
   * BottomSheetDialogFragmentFactory, AskUsAboutThisNounDialogFragmentFactory and
   * EulaFragmentFactory are all imported from com.welnemex.grip.module.di. The dialog factory
   * above comes from com.welnemex.android.common.ui.dialog, so the two dialog-related fields
   * belong to different packages.
   */
  private final Provider<BottomSheetDialogFragmentFactory> bottomSheetDialogFragmentFactoryProvider;

  private final Provider<DashboardFragmentFactory> dashboardFragmentFactoryProvider;

  private final Provider<DocumentFragmentFactory> documentFragmentFactoryProvider;

  private final Provider<UserFragmentFactory> userFragmentFactoryProvider;

  private final Provider<AccountFragmentFactory> accountFragmentFactoryProvider;

  private final Provider<TransactionFragmentFactory> transactionFragmentFactoryProvider;

  /**
   * The field name is shorter than its type, AskUsAboutThisNounDialogFragmentFactory. The same
   * short name is used in the constructor and in create, and the static method drops the Provider
   * suffix as well.
   */
  private final Provider<AskUsAboutThisNounDialogFragmentFactory> askUsAboutNounFactoryProvider;

  /**
   * This field carries ExternalTransferAccountFragmentFactory, the non-dialog type. The next field
   * carries the dialog type, and both are imported from the same fragmentprovider package, so
   * check the type argument rather than the prefix when editing either one.
   */
  private final Provider<ExternalTransferAccountFragmentFactory> externalTransferAccountFactoryProvider;

  /**
   * The type name has the plural Accounts while the field name has the singular Account, so
   * searching by field name alone will not find the type.
   */
  private final Provider<ExternalTransferAccountsDialogFragmentFactory> externalTransferAccountDialogFactoryProvider;

  private final Provider<HighRiskAuthorizationFragmentFactory> highRiskAuthorizationFragmentFactoryProvider;

  /**
   * ZelleFragmentFactory is the only type here imported from com.welnemex.zelle. Every other type
   * comes from com.welnemex.android or com.welnemex.grip.
   */
  private final Provider<ZelleFragmentFactory> zelleFragmentFactoryProvider;

  private final Provider<EnsentaFragmentFactory> ensentaFragmentFactoryProvider;

  private final Provider<PaymentFragmentFactory> paymentFragmentFactoryProvider;

  private final Provider<MessageFragmentFactory> messageFragmentFactoryProvider;

  private final Provider<SettingsFragmentFactory> settingsFragmentFactoryProvider;

  private final Provider<OrganizationFragmentFactory> organizationFragmentFactoryProvider;

  private final Provider<PayeeFragmentFactory> payeeFragmentFactoryProvider;

  private final Provider<AlertConfigFragmentFactory> alertConfigFragmentFactoryProvider;

  /**
   * EditPayeeFragmentFactory comes from com.welnemex.grip.payment, while PayeeFragmentFactory, two
   * fields up, comes from com.welnemex.android.payee.view. They are distinct types fed by distinct
   * providers.
   */
  private final Provider<EditPayeeFragmentFactory> editPayeeFragmentFactoryProvider;

  private final Provider<RecoveryFragmentFactory> recoveryFragmentFactoryProvider;

  private final Provider<TwoFactorFragmentFactory> twoFactorFragmentFactoryProvider;

  /**
   * This is the EULA fragment factory. It is separate from the EulaViewModel.Factory that
   * NavigationModule_EulaViewModelFactoryFactory obtains from the same module class.
   */
  private final Provider<EulaFragmentFactory> eulaFragmentFactoryProvider;

  private final Provider<AchFragmentFactory> achFragmentFactoryProvider;

  /**
   * This is the last of the 25 provider fields, and it sits in last position in every parameter
   * list and forwarded argument list in this class.
   */
  private final Provider<DeveloperOptionsFragmentFactory> developerOptionsFragmentFactoryProvider;

  /**
   * The parameter order here, in create and in welnemexMobileFragmentFactory must match the module
   * method's parameter list. Every Provider has a different type argument, so a misordered
   * argument fails to compile rather than wiring in the wrong factory. Adding a feature factory
   * needs a new field, a new parameter in all three signatures, an assignment here and a new
   * argument in every forwarding call.
   */
  public NavigationModule_WelnemexMobileFragmentFactoryFactory(NavigationModule module,
      Provider<DialogFragmentFactory> dialogFragmentFactoryProvider,
      Provider<BottomSheetDialogFragmentFactory> bottomSheetDialogFragmentFactoryProvider,
      Provider<DashboardFragmentFactory> dashboardFragmentFactoryProvider,
      Provider<DocumentFragmentFactory> documentFragmentFactoryProvider,
      Provider<UserFragmentFactory> userFragmentFactoryProvider,
      Provider<AccountFragmentFactory> accountFragmentFactoryProvider,
      Provider<TransactionFragmentFactory> transactionFragmentFactoryProvider,
      Provider<AskUsAboutThisNounDialogFragmentFactory> askUsAboutNounFactoryProvider,
      Provider<ExternalTransferAccountFragmentFactory> externalTransferAccountFactoryProvider,
      Provider<ExternalTransferAccountsDialogFragmentFactory> externalTransferAccountDialogFactoryProvider,
      Provider<HighRiskAuthorizationFragmentFactory> highRiskAuthorizationFragmentFactoryProvider,
      Provider<ZelleFragmentFactory> zelleFragmentFactoryProvider,
      Provider<EnsentaFragmentFactory> ensentaFragmentFactoryProvider,
      Provider<PaymentFragmentFactory> paymentFragmentFactoryProvider,
      Provider<MessageFragmentFactory> messageFragmentFactoryProvider,
      Provider<SettingsFragmentFactory> settingsFragmentFactoryProvider,
      Provider<OrganizationFragmentFactory> organizationFragmentFactoryProvider,
      Provider<PayeeFragmentFactory> payeeFragmentFactoryProvider,
      Provider<AlertConfigFragmentFactory> alertConfigFragmentFactoryProvider,
      Provider<EditPayeeFragmentFactory> editPayeeFragmentFactoryProvider,
      Provider<RecoveryFragmentFactory> recoveryFragmentFactoryProvider,
      Provider<TwoFactorFragmentFactory> twoFactorFragmentFactoryProvider,
      Provider<EulaFragmentFactory> eulaFragmentFactoryProvider,
      Provider<AchFragmentFactory> achFragmentFactoryProvider,
      Provider<DeveloperOptionsFragmentFactory> developerOptionsFragmentFactoryProvider) {
    // No argument is checked for null. A null module fails with NullPointerException only when the
    // static method invokes welnemexMobileFragmentFactory on it, and null providers are forwarded
    // to the module unchanged.
    this.module = module;
    // Each assignment stores a reference, not a copy. The provider objects stay shared with the
    // caller, and what each one returns is decided by that provider, not by this class.
    this.dialogFragmentFactoryProvider = dialogFragmentFactoryProvider;
    this.bottomSheetDialogFragmentFactoryProvider = bottomSheetDialogFragmentFactoryProvider;
    this.dashboardFragmentFactoryProvider = dashboardFragmentFactoryProvider;
    this.documentFragmentFactoryProvider = documentFragmentFactoryProvider;
    this.userFragmentFactoryProvider = userFragmentFactoryProvider;
    this.accountFragmentFactoryProvider = accountFragmentFactoryProvider;
    this.transactionFragmentFactoryProvider = transactionFragmentFactoryProvider;
    this.askUsAboutNounFactoryProvider = askUsAboutNounFactoryProvider;
    this.externalTransferAccountFactoryProvider = externalTransferAccountFactoryProvider;
    this.externalTransferAccountDialogFactoryProvider = externalTransferAccountDialogFactoryProvider;
    this.highRiskAuthorizationFragmentFactoryProvider = highRiskAuthorizationFragmentFactoryProvider;
    this.zelleFragmentFactoryProvider = zelleFragmentFactoryProvider;
    this.ensentaFragmentFactoryProvider = ensentaFragmentFactoryProvider;
    this.paymentFragmentFactoryProvider = paymentFragmentFactoryProvider;
    this.messageFragmentFactoryProvider = messageFragmentFactoryProvider;
    this.settingsFragmentFactoryProvider = settingsFragmentFactoryProvider;
    this.organizationFragmentFactoryProvider = organizationFragmentFactoryProvider;
    this.payeeFragmentFactoryProvider = payeeFragmentFactoryProvider;
    this.alertConfigFragmentFactoryProvider = alertConfigFragmentFactoryProvider;
    this.editPayeeFragmentFactoryProvider = editPayeeFragmentFactoryProvider;
    this.recoveryFragmentFactoryProvider = recoveryFragmentFactoryProvider;
    this.twoFactorFragmentFactoryProvider = twoFactorFragmentFactoryProvider;
    this.eulaFragmentFactoryProvider = eulaFragmentFactoryProvider;
    this.achFragmentFactoryProvider = achFragmentFactoryProvider;
    // After this last assignment every final field is set, so the instance is complete before the
    // constructor or create returns it.
    this.developerOptionsFragmentFactoryProvider = developerOptionsFragmentFactoryProvider;
  }

  /**
   * Dagger's Factory extends javax.inject.Provider, so this instance can itself be handed wherever
   * a Provider<WelnemexMobileFragmentFactory> is expected, for example to a wrapper that adds
   * scoping.
   */
  @Override
  public WelnemexMobileFragmentFactory get() {
    // All 25 providers are forwarded unresolved, through the same static method that outside
    // callers use, so both paths share one null check. Each call invokes the module method again.
    // Whether callers share one WelnemexMobileFragmentFactory depends on scoping applied outside this
    // class.
    return welnemexMobileFragmentFactory(module, dialogFragmentFactoryProvider, bottomSheetDialogFragmentFactoryProvider, dashboardFragmentFactoryProvider, documentFragmentFactoryProvider, userFragmentFactoryProvider, accountFragmentFactoryProvider, transactionFragmentFactoryProvider, askUsAboutNounFactoryProvider, externalTransferAccountFactoryProvider, externalTransferAccountDialogFactoryProvider, highRiskAuthorizationFragmentFactoryProvider, zelleFragmentFactoryProvider, ensentaFragmentFactoryProvider, paymentFragmentFactoryProvider, messageFragmentFactoryProvider, settingsFragmentFactoryProvider, organizationFragmentFactoryProvider, payeeFragmentFactoryProvider, alertConfigFragmentFactoryProvider, editPayeeFragmentFactoryProvider, recoveryFragmentFactoryProvider, twoFactorFragmentFactoryProvider, eulaFragmentFactoryProvider, achFragmentFactoryProvider, developerOptionsFragmentFactoryProvider);
  }

  /**
   * This is the static counterpart to the constructor and has the identical parameter list. It
   * adds no checks or caching and returns a new instance on every call, so two create calls give
   * two independent factories over the same providers.
   */
  public static NavigationModule_WelnemexMobileFragmentFactoryFactory create(NavigationModule module,
      Provider<DialogFragmentFactory> dialogFragmentFactoryProvider,
      Provider<BottomSheetDialogFragmentFactory> bottomSheetDialogFragmentFactoryProvider,
      Provider<DashboardFragmentFactory> dashboardFragmentFactoryProvider,
      Provider<DocumentFragmentFactory> documentFragmentFactoryProvider,
      Provider<UserFragmentFactory> userFragmentFactoryProvider,
      Provider<AccountFragmentFactory> accountFragmentFactoryProvider,
      Provider<TransactionFragmentFactory> transactionFragmentFactoryProvider,
      Provider<AskUsAboutThisNounDialogFragmentFactory> askUsAboutNounFactoryProvider,
      Provider<ExternalTransferAccountFragmentFactory> externalTransferAccountFactoryProvider,
      Provider<ExternalTransferAccountsDialogFragmentFactory> externalTransferAccountDialogFactoryProvider,
      Provider<HighRiskAuthorizationFragmentFactory> highRiskAuthorizationFragmentFactoryProvider,
      Provider<ZelleFragmentFactory> zelleFragmentFactoryProvider,
      Provider<EnsentaFragmentFactory> ensentaFragmentFactoryProvider,
      Provider<PaymentFragmentFactory> paymentFragmentFactoryProvider,
      Provider<MessageFragmentFactory> messageFragmentFactoryProvider,
      Provider<SettingsFragmentFactory> settingsFragmentFactoryProvider,
      Provider<OrganizationFragmentFactory> organizationFragmentFactoryProvider,
      Provider<PayeeFragmentFactory> payeeFragmentFactoryProvider,
      Provider<AlertConfigFragmentFactory> alertConfigFragmentFactoryProvider,
      Provider<EditPayeeFragmentFactory> editPayeeFragmentFactoryProvider,
      Provider<RecoveryFragmentFactory> recoveryFragmentFactoryProvider,
      Provider<TwoFactorFragmentFactory> twoFactorFragmentFactoryProvider,
      Provider<EulaFragmentFactory> eulaFragmentFactoryProvider,
      Provider<AchFragmentFactory> achFragmentFactoryProvider,
      Provider<DeveloperOptionsFragmentFactory> developerOptionsFragmentFactoryProvider) {
    return new NavigationModule_WelnemexMobileFragmentFactoryFactory(module, dialogFragmentFactoryProvider, bottomSheetDialogFragmentFactoryProvider, dashboardFragmentFactoryProvider, documentFragmentFactoryProvider, userFragmentFactoryProvider, accountFragmentFactoryProvider, transactionFragmentFactoryProvider, askUsAboutNounFactoryProvider, externalTransferAccountFactoryProvider, externalTransferAccountDialogFactoryProvider, highRiskAuthorizationFragmentFactoryProvider, zelleFragmentFactoryProvider, ensentaFragmentFactoryProvider, paymentFragmentFactoryProvider, messageFragmentFactoryProvider, settingsFragmentFactoryProvider, organizationFragmentFactoryProvider, payeeFragmentFactoryProvider, alertConfigFragmentFactoryProvider, editPayeeFragmentFactoryProvider, recoveryFragmentFactoryProvider, twoFactorFragmentFactoryProvider, eulaFragmentFactoryProvider, achFragmentFactoryProvider, developerOptionsFragmentFactoryProvider);
  }

  /**
   * Every parameter is a Provider even though the names drop the Provider suffix, so the module
   * method receives providers rather than feature factories. The method is public and static,
   * which lets code that holds its own providers obtain the result without building this class.
   */
  public static WelnemexMobileFragmentFactory welnemexMobileFragmentFactory(NavigationModule instance,
      Provider<DialogFragmentFactory> dialogFragmentFactory,
      Provider<BottomSheetDialogFragmentFactory> bottomSheetDialogFragmentFactory,
      Provider<DashboardFragmentFactory> dashboardFragmentFactory,
      Provider<DocumentFragmentFactory> documentFragmentFactory,
      Provider<UserFragmentFactory> userFragmentFactory,
      Provider<AccountFragmentFactory> accountFragmentFactory,
      Provider<TransactionFragmentFactory> transactionFragmentFactory,
      Provider<AskUsAboutThisNounDialogFragmentFactory> askUsAboutNounFactory,
      Provider<ExternalTransferAccountFragmentFactory> externalTransferAccountFactory,
      Provider<ExternalTransferAccountsDialogFragmentFactory> externalTransferAccountDialogFactory,
      Provider<HighRiskAuthorizationFragmentFactory> highRiskAuthorizationFragmentFactory,
      Provider<ZelleFragmentFactory> zelleFragmentFactory,
      Provider<EnsentaFragmentFactory> ensentaFragmentFactory,
      Provider<PaymentFragmentFactory> paymentFragmentFactory,
      Provider<MessageFragmentFactory> messageFragmentFactory,
      Provider<SettingsFragmentFactory> settingsFragmentFactory,
      Provider<OrganizationFragmentFactory> organizationFragmentFactory,
      Provider<PayeeFragmentFactory> payeeFragmentFactory,
      Provider<AlertConfigFragmentFactory> alertConfigFragmentFactory,
      Provider<EditPayeeFragmentFactory> editPayeeFragmentFactory,
      Provider<RecoveryFragmentFactory> recoveryFragmentFactory,
      Provider<TwoFactorFragmentFactory> twoFactorFragmentFactory,
      Provider<EulaFragmentFactory> eulaFragmentFactory,
      Provider<AchFragmentFactory> achFragmentFactory,
      Provider<DeveloperOptionsFragmentFactory> developerOptionsFragmentFactory) {
    // If the module method returns null, this throws NullPointerException here. A
    // WelnemexMobileFragmentFactory returned from this method or from get() is therefore never null.
    return Preconditions.checkNotNullFromProvides(instance.welnemexMobileFragmentFactory(dialogFragmentFactory, bottomSheetDialogFragmentFactory, dashboardFragmentFactory, documentFragmentFactory, userFragmentFactory, accountFragmentFactory, transactionFragmentFactory, askUsAboutNounFactory, externalTransferAccountFactory, externalTransferAccountDialogFactory, highRiskAuthorizationFragmentFactory, zelleFragmentFactory, ensentaFragmentFactory, paymentFragmentFactory, messageFragmentFactory, settingsFragmentFactory, organizationFragmentFactory, payeeFragmentFactory, alertConfigFragmentFactory, editPayeeFragmentFactory, recoveryFragmentFactory, twoFactorFragmentFactory, eulaFragmentFactory, achFragmentFactory, developerOptionsFragmentFactory));
  }
}
