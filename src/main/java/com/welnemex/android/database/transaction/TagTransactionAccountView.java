/*
 * Defines the singleton view "tagTransactionAccount", which starts from the tag table and joins
 * each tag to its transaction and then to that transaction's account. SqliteTagDao queries it so
 * that tags can be filtered by account columns such as SHOW_IN_APP.
 */
package com.welnemex.android.database.transaction;

import com.welnemex.android.database.account.AccountTable;
import com.welnemex.android.database.framework.builder.DatabaseTableJoiner;
import com.welnemex.android.database.framework.view.DatabaseView;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TagTransactionAccountView extends DatabaseView {

    private static final String VIEW_NAME = "tagTransactionAccount";

    private final TagTable mTagTable;
    private final TransactionTable mTransactionTable;
    private final AccountTable mAccountTable;

    @Inject
    public TagTransactionAccountView(
            TagTable tagTable,
            TransactionTable transactionTable,
            AccountTable accountTable
    ) {
        this.mTagTable = tagTable;
        this.mTransactionTable = transactionTable;
        this.mAccountTable = accountTable;
        // The account join reads the transaction table's ACCOUNT_ID, so it has to follow the
        // transaction join that brings that table into the view.
        setupView(
                tagTable,
                new DatabaseTableJoiner(
                        transactionTable,
                        tagTable.getName() + "." + TagTable.TRANSACTION_ID,
                        transactionTable.getName() + "." + TransactionTable.WELNEMEX_ID
                ),
                new DatabaseTableJoiner(
                        accountTable,
                        transactionTable.getName() + "." + TransactionTable.ACCOUNT_ID,
                        accountTable.getName() + "." + AccountTable.WELNEMEX_ID
                )
        );
    }

    /**
     * SqliteTagDao queries and observes the view under this constant name.
     */
    @Override
    public String getName() {
        return VIEW_NAME;
    }
}
