package com.welnemex.android.database.account;

import com.welnemex.android.database.framework.builder.DatabaseTableJoiner;
import com.welnemex.android.database.framework.view.DatabaseView;
import com.welnemex.android.database.institution.InstitutionTable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AccountInstitutionView extends DatabaseView {

  /**
   * This string names the view in the database schema.
   */
  private static final String VIEW_NAME = "institutionAccount";

  @Inject
  public AccountInstitutionView(AccountTable accountTable, InstitutionTable institutionTable) {
    // Joins each account to its institution, where the account's INSTITUTION_WELNEMEX_ID equals the
    // institution's WELNEMEX_ID. Both sides are prefixed with their table name to avoid ambiguity.
    setupView(accountTable, new DatabaseTableJoiner(institutionTable,
        accountTable.getName() + "." + AccountTable.INSTITUTION_WELNEMEX_ID,
        institutionTable.getName() + "." + InstitutionTable.Companion.getWELNEMEX_ID()));
  }

  @Override
  public String getName() {
    return VIEW_NAME;
  }
}
