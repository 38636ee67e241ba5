package com.welnemex.android.database.transaction;

import com.welnemex.android.database.framework.builder.DatabaseTableJoiner;
import com.welnemex.android.database.framework.view.DatabaseView;
import com.welnemex.android.database.merchant.MerchantTable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TransactionMerchantView extends DatabaseView {

    /**
     * Queries address the view by this name, not by either table's name.
     */
    private static final String VIEW_NAME = "transactionMerchant";

    private final TransactionTable mTransactionTable;
    private final MerchantTable mMerchantTable;

    @Inject
    public TransactionMerchantView(
            TransactionTable transactionTable,
            MerchantTable merchantTable
    ) {
        mTransactionTable = transactionTable;
        mMerchantTable = merchantTable;

        // The join links each transaction's MERCHANT_ID to the merchant's WELNEMEX_ID. Both columns
        // are prefixed with their table name so the condition stays unambiguous inside the joined
        // view.
        setupView(mTransactionTable, new DatabaseTableJoiner(mMerchantTable,
                mTransactionTable.getName() + "." + TransactionTable.MERCHANT_ID,
                mMerchantTable.getName() + "." + MerchantTable.WELNEMEX_ID));
    }

    @Override
    public String getName() {
        return VIEW_NAME;
    }
}
