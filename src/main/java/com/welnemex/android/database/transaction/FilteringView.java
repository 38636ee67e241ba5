/*
 * Defines the singleton database view named "filtering", which joins transactions to their
 * merchants, tags, accounts and the accounts' institutions. The constructor takes the five tables
 * and hands the transaction table to setupView as the base. It then passes four joiners, and each
 * one pairs a column of a table already in the view with the key of the table being added. getName
 * reports the fixed view name, which is what queries use to address the view.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.framework.builder.DatabaseTableJoiner;
import com.welnemex.android.database.framework.view.DatabaseView;
import com.welnemex.android.database.institution.InstitutionTable;
import com.welnemex.android.database.merchant.MerchantTable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FilteringView extends DatabaseView {

    /**
     * Name the view is registered and queried under; getName returns it, so changing it changes
     * the name every query against this view must use.
     */
    private static final String VIEW_NAME = "filtering";
    private final TransactionTable mTransactionTable;
    private final MerchantTable mMerchantTable;
    private final TagTable mTagTable;
    private final AccountTable mAccountTable;
    private final InstitutionTable mInstitutionTable;

    /**
     * Each joiner lists the column of the table already in the view first and the new table's key
     * second, written as "table.column" built from each table's getName so the columns stay
     * unambiguous across the joined tables.
     */
    @Inject
    public FilteringView(
            TransactionTable transactionTable,
            MerchantTable merchantTable,
            TagTable tagTable,
            AccountTable accountTable,
            InstitutionTable institutionTable
    ) {
        this.mTransactionTable = transactionTable;
        this.mMerchantTable = merchantTable;
        this.mTagTable = tagTable;
        this.mAccountTable = accountTable;
        this.mInstitutionTable = institutionTable;
        // The order of the joiners matters. The institution join reads the account table's
        // INSTITUTION_WELNEMEX_ID, so it has to come after the account join.
        setupView(
                transactionTable,
                new DatabaseTableJoiner(
                        merchantTable,
                        transactionTable.getName() + "." + TransactionTable.MERCHANT_ID,
                        merchantTable.getName() + "." + MerchantTable.WELNEMEX_ID
                ),
                new DatabaseTableJoiner(
                        tagTable,
                        tagTable.getName() + "." + TagTable.TRANSACTION_ID,
                        transactionTable.getName() + "." + TransactionTable.WELNEMEX_ID
                ),
                new DatabaseTableJoiner(
                        accountTable,
                        transactionTable.getName() + "." + TransactionTable.ACCOUNT_ID,
                        accountTable.getName() + "." + AccountTable.WELNEMEX_ID
                ),
                new DatabaseTableJoiner(
                        institutionTable,
                        accountTable.getName() + "." + AccountTable.INSTITUTION_WELNEMEX_ID,
                        institutionTable.getName() + "." + InstitutionTable.Companion.getWELNEMEX_ID()
                )
        );
    }

    /**
     * Returns the constant rather than a name built from the joined tables, so the view name stays
     * the same even if the joins change.
     */
    @Override
    public String getName() {
        return VIEW_NAME;
    }
}
