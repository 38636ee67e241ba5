/*
 * Defines the singleton view "transactionMerchantAccount", which joins each transaction to its
 * merchant and its account. It also offers getMinimalColumnNames, a fixed projection of
 * transaction fields plus the few account and merchant columns a caller needs. The constructor
 * passes the transaction table to setupView as the base, and both joins key off columns of that
 * table, so neither join depends on the other.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.framework.builder.DatabaseTableJoiner;
import com.welnemex.android.database.framework.view.DatabaseView;
import com.welnemex.android.database.merchant.MerchantTable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TransactionMerchantAccountView extends DatabaseView {

    /**
     * Queries address the view by this name through getName.
     */
    private static final String VIEW_NAME = "transactionMerchantAccount";

    private final TransactionTable mTransactionTable;
    private final MerchantTable mMerchantTable;
    private final AccountTable mAccountTable;

    @Inject
    public TransactionMerchantAccountView(
            TransactionTable transactionTable,
            MerchantTable merchantTable,
            AccountTable accountTable
    ) {
        this.mTransactionTable = transactionTable;
        this.mMerchantTable = merchantTable;
        this.mAccountTable = accountTable;
        // Both joiners pair a transaction-table column (MERCHANT_ID, then ACCOUNT_ID) with the
        // other table's WELNEMEX_ID, written as "table.column".
        setupView(
                transactionTable,
                new DatabaseTableJoiner(
                        merchantTable,
                        transactionTable.getName() + "." + TransactionTable.MERCHANT_ID,
                        merchantTable.getName() + "." + MerchantTable.WELNEMEX_ID
                ),
                new DatabaseTableJoiner(
                        accountTable,
                        transactionTable.getName() + "." + TransactionTable.ACCOUNT_ID,
                        accountTable.getName() + "." + AccountTable.WELNEMEX_ID
                )
        );
    }

    /**
     * Returns 20 column names in a fixed order: 17 from the transaction table, then SHOW_IN_APP
     * and TYPE from the account table, then NAME from the merchant table. Each name comes from its
     * table's getColumnName, which keeps the two TYPE columns apart within the view.
     */
    public String[] getMinimalColumnNames() {
        List<String> columns = new ArrayList<>();
        columns.add(mTransactionTable.getColumnName(TransactionTable.WELNEMEX_ID));
        columns.add(mTransactionTable.getColumnName(TransactionTable.ACCOUNT_ID));
        columns.add(mTransactionTable.getColumnName(TransactionTable.PENDING_STATUS));
        columns.add(mTransactionTable.getColumnName(TransactionTable.AMOUNT));
        columns.add(mTransactionTable.getColumnName(TransactionTable.DATE));
        columns.add(mTransactionTable.getColumnName(TransactionTable.NOTES));
        columns.add(mTransactionTable.getColumnName(TransactionTable.MERCHANT_ID));
        columns.add(mTransactionTable.getColumnName(TransactionTable.DISPLAY_NAME));
        columns.add(mTransactionTable.getColumnName(TransactionTable.FILTERED_MEMO));
        columns.add(mTransactionTable.getColumnName(TransactionTable.TYPE));
        columns.add(mTransactionTable.getColumnName(TransactionTable.CHECK_NUMBER));
        columns.add(mTransactionTable.getColumnName(TransactionTable.MEMO));
        columns.add(mTransactionTable.getColumnName(TransactionTable.DISPLAY_CITY));
        columns.add(mTransactionTable.getColumnName(TransactionTable.DISPLAY_STATE));
        columns.add(mTransactionTable.getColumnName(TransactionTable.CURRENCY));
        columns.add(mTransactionTable.getColumnName(TransactionTable.RUNNING_BALANCE));
        columns.add(mTransactionTable.getColumnName(TransactionTable.SEQUENCE));
        columns.add(mAccountTable.getColumnName(AccountTable.SHOW_IN_APP));
        columns.add(mAccountTable.getColumnName(AccountTable.TYPE));
        columns.add(mMerchantTable.getColumnName(MerchantTable.NAME));
        // A new array is built on every call, so callers may modify the result without affecting
        // later calls.
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Returns the constant VIEW_NAME instead of deriving a name from the joined tables.
     */
    @Override
    public String getName() {
        return VIEW_NAME;
    }
}
