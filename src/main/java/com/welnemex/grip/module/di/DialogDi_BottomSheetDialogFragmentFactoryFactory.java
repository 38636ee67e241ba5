/*
 * Supplies BottomSheetDialogFragmentFactory objects from the DialogDi module. It feeds the module
 * four view model factories: payment noun, account noun search, transaction noun search and noun
 * details. Unlike the Lazy-based fragment factories in this package, all four are resolved eagerly
 * on every get, whether or not the resulting factory uses each one.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.conversations.noun.NounDetailsViewModelFactory;
import com.welnemex.android.conversations.noun.account.AccountNounSearchViewModelFactory;
import com.welnemex.android.conversations.noun.payment.PaymentNounViewModelFactory;
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogDi_BottomSheetDialogFragmentFactoryFactory implements Factory<BottomSheetDialogFragmentFactory> {
  private final DialogDi module;

  private final Provider<PaymentNounViewModelFactory> paymentNounViewModelFactoryProvider;

  private final Provider<AccountNounSearchViewModelFactory> accountNounSearchViewModelFactoryProvider;

  private final Provider<TransactionNounSearchViewModelFactory> transactionNounSearchViewModelFactoryProvider;

  private final Provider<NounDetailsViewModelFactory> nounDetailsViewModelFactoryProvider;

  /**
   * Keeps the four providers in the order that get and the module method expect; none of them is
   * called here.
   */
  public DialogDi_BottomSheetDialogFragmentFactoryFactory(DialogDi module,
      Provider<PaymentNounViewModelFactory> paymentNounViewModelFactoryProvider,
      Provider<AccountNounSearchViewModelFactory> accountNounSearchViewModelFactoryProvider,
      Provider<TransactionNounSearchViewModelFactory> transactionNounSearchViewModelFactoryProvider,
      Provider<NounDetailsViewModelFactory> nounDetailsViewModelFactoryProvider) {
    this.module = module;
    this.paymentNounViewModelFactoryProvider = paymentNounViewModelFactoryProvider;
    this.accountNounSearchViewModelFactoryProvider = accountNounSearchViewModelFactoryProvider;
    this.transactionNounSearchViewModelFactoryProvider = transactionNounSearchViewModelFactoryProvider;
    this.nounDetailsViewModelFactoryProvider = nounDetailsViewModelFactoryProvider;
  }

  @Override
  public BottomSheetDialogFragmentFactory get() {
    // Resolves the payment, account search, transaction search and details factories in that
    // order; a failure in an earlier one leaves the later ones unresolved.
    return bottomSheetDialogFragmentFactory(module, paymentNounViewModelFactoryProvider.get(), accountNounSearchViewModelFactoryProvider.get(), transactionNounSearchViewModelFactoryProvider.get(), nounDetailsViewModelFactoryProvider.get());
  }

  /**
   * Equivalent to the constructor, returning a new instance on each call.
   */
  public static DialogDi_BottomSheetDialogFragmentFactoryFactory create(DialogDi module,
      Provider<PaymentNounViewModelFactory> paymentNounViewModelFactoryProvider,
      Provider<AccountNounSearchViewModelFactory> accountNounSearchViewModelFactoryProvider,
      Provider<TransactionNounSearchViewModelFactory> transactionNounSearchViewModelFactoryProvider,
      Provider<NounDetailsViewModelFactory> nounDetailsViewModelFactoryProvider) {
    return new DialogDi_BottomSheetDialogFragmentFactoryFactory(module, paymentNounViewModelFactoryProvider, accountNounSearchViewModelFactoryProvider, transactionNounSearchViewModelFactoryProvider, nounDetailsViewModelFactoryProvider);
  }

  /**
   * Direct entry point for callers that hold the four view model factories; it forwards them to
   * the module unchanged and throws a NullPointerException if the module returns null.
   */
  public static BottomSheetDialogFragmentFactory bottomSheetDialogFragmentFactory(DialogDi instance,
      PaymentNounViewModelFactory paymentNounViewModelFactory,
      AccountNounSearchViewModelFactory accountNounSearchViewModelFactory,
      TransactionNounSearchViewModelFactory transactionNounSearchViewModelFactory,
      NounDetailsViewModelFactory nounDetailsViewModelFactory) {
    return Preconditions.checkNotNullFromProvides(instance.bottomSheetDialogFragmentFactory(paymentNounViewModelFactory, accountNounSearchViewModelFactory, transactionNounSearchViewModelFactory, nounDetailsViewModelFactory));
  }
}
