/*
 * Defines the depositWithAccounts database view, which joins each deposit row to the deposit
 * account row whose welnemexId equals the deposit's account welnemexId.
 */
package com.welnemex.android.database.deposit;

import com.welnemex.android.database.framework.builder.DatabaseTableJoiner;
import com.welnemex.android.database.framework.view.DatabaseView;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DepositWithAccountView extends DatabaseView {

    private static final String VIEW_NAME = "depositWithAccounts";

    @Inject
    public DepositWithAccountView(DepositTable depositTable, DepositAccountTable depositAccountTable) {
        super();

        // The join uses table-qualified column names, so both sides stay distinct inside the view.
        // DepositAccountTable puts welnemexId under a unique index, so a deposit matches at most
        // one account row and the join cannot duplicate deposits.
        setupView(depositTable, new DatabaseTableJoiner(depositAccountTable,
                depositTable.getName() + "." + DepositTable.DEPOSIT_ACCOUNT_WELNEMEX_ID,
                depositAccountTable.getName() + "." + DepositAccountTable.WELNEMEX_ID));
    }

    @Override
    public String getName() {
        return VIEW_NAME;
    }
}
