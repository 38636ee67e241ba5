/*
 * Request event built only through its two static factories. fromDepositAccounts fills rdcAccounts
 * and fromAccounts fills accountIds, while both set operationId. The other collection stays null,
 * so a subscriber must check which of the two is set.
 */
package com.welnemex.grip.event;

import com.welnemex.android.account.model.AccountId;
import com.welnemex.android.depositaccount.model.CreateDepositAccount;

import java.util.List;
import java.util.Set;
import java.util.UUID;

public class CreateRdcAccountsEvent {

  private CreateRdcAccountsEvent(UUID operationId, List<CreateDepositAccount> rdcAccounts) {
    this.operationId = operationId;
    this.rdcAccounts = rdcAccounts;
  }

  public static CreateRdcAccountsEvent fromDepositAccounts(UUID operationId, List<CreateDepositAccount> accounts) {
    return new CreateRdcAccountsEvent(operationId, accounts);
  }

  /**
   * Differs from the first constructor only by taking a Set instead of a List; this one leaves
   * rdcAccounts null.
   */
  private CreateRdcAccountsEvent(UUID operationId, Set<AccountId> accountIds) {
    this.operationId = operationId;
    this.accountIds = accountIds;
  }

  public static CreateRdcAccountsEvent fromAccounts(UUID operationId, Set<AccountId> accountIds) {
    return new CreateRdcAccountsEvent(operationId, accountIds);
  }

  public UUID operationId;
  public List<CreateDepositAccount> rdcAccounts;
  public Set<AccountId> accountIds;
}
