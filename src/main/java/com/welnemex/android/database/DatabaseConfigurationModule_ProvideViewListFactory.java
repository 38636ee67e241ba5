/*
 * Supplies the list of DatabaseView objects that the module builds from eight table objects:
 * account, institution, merchant, payment, transaction, tag, deposit and deposit-account. Each
 * table has its own provider, and building the factory calls none of them. get() resolves all
 * eight in that fixed order and passes them with the module to the static provideViewList. That
 * method forwards them to DatabaseConfigurationModule.provideViewList and refuses a null list.
 */
package com.welnemex.android.database;

import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.deposit.DepositAccountTable;
import com.welnemex.android.database.deposit.DepositTable;
import com.welnemex.android.database.framework.view.DatabaseView;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.database.merchant.MerchantTable;
import com.welnemex.android.database.payment.PaymentTable;
import com.welnemex.android.database.transaction.TagTable;
import com.welnemex.android.database.transaction.TransactionTable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DatabaseConfigurationModule_ProvideViewListFactory implements Factory<List<DatabaseView>> {
  /**
   * The module whose provideViewList decides which views are built from the tables; it is reused
   * for every get().
   */
  private final DatabaseConfigurationModule module;

  private final Provider<AccountTable> accountTableProvider;

  private final Provider<InstitutionTable> institutionTableProvider;

  private final Provider<MerchantTable> merchantTableProvider;

  private final Provider<PaymentTable> paymentTableProvider;

  private final Provider<TransactionTable> transactionTableProvider;

  private final Provider<TagTable> tagTableProvider;

  private final Provider<DepositTable> depositTableProvider;

  private final Provider<DepositAccountTable> depositAccountTableProvider;

  /**
   * Only stores the providers and calls none of them, so constructing the factory creates no
   * table.
   */
  public DatabaseConfigurationModule_ProvideViewListFactory(DatabaseConfigurationModule module,
      Provider<AccountTable> accountTableProvider,
      Provider<InstitutionTable> institutionTableProvider,
      Provider<MerchantTable> merchantTableProvider,
      Provider<PaymentTable> paymentTableProvider,
      Provider<TransactionTable> transactionTableProvider, Provider<TagTable> tagTableProvider,
      Provider<DepositTable> depositTableProvider,
      Provider<DepositAccountTable> depositAccountTableProvider) {
    this.module = module;
    this.accountTableProvider = accountTableProvider;
    this.institutionTableProvider = institutionTableProvider;
    this.merchantTableProvider = merchantTableProvider;
    this.paymentTableProvider = paymentTableProvider;
    this.transactionTableProvider = transactionTableProvider;
    this.tagTableProvider = tagTableProvider;
    this.depositTableProvider = depositTableProvider;
    this.depositAccountTableProvider = depositAccountTableProvider;
  }

  @Override
  public List<DatabaseView> get() {
    // All eight providers are called on every get(). If any of them throws, the module is never
    // reached and no list is returned.
    return provideViewList(module, accountTableProvider.get(), institutionTableProvider.get(), merchantTableProvider.get(), paymentTableProvider.get(), transactionTableProvider.get(), tagTableProvider.get(), depositTableProvider.get(), depositAccountTableProvider.get());
  }

  public static DatabaseConfigurationModule_ProvideViewListFactory create(
      DatabaseConfigurationModule module, Provider<AccountTable> accountTableProvider,
      Provider<InstitutionTable> institutionTableProvider,
      Provider<MerchantTable> merchantTableProvider,
      Provider<PaymentTable> paymentTableProvider,
      Provider<TransactionTable> transactionTableProvider, Provider<TagTable> tagTableProvider,
      Provider<DepositTable> depositTableProvider,
      Provider<DepositAccountTable> depositAccountTableProvider) {
    // Equivalent to calling the constructor; it adds no checks and no caching.
    return new DatabaseConfigurationModule_ProvideViewListFactory(module, accountTableProvider, institutionTableProvider, merchantTableProvider, paymentTableProvider, transactionTableProvider, tagTableProvider, depositTableProvider, depositAccountTableProvider);
  }

  public static List<DatabaseView> provideViewList(DatabaseConfigurationModule instance,
      AccountTable accountTable, InstitutionTable institutionTable, MerchantTable merchantTable,
      PaymentTable paymentTable, TransactionTable transactionTable, TagTable tagTable,
      DepositTable depositTable, DepositAccountTable depositAccountTable) {
    // The list comes back as the module built it. Only a null list is refused, with a
    // NullPointerException; an empty list passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideViewList(accountTable, institutionTable, merchantTable, paymentTable, transactionTable, tagTable, depositTable, depositAccountTable));
  }
}
