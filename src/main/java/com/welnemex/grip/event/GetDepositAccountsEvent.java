/*
 * Request event whose operationId lets a later reply be matched back to it.
 */
package com.welnemex.grip.event;

import java.util.UUID;

public class GetDepositAccountsEvent {

  public UUID operationId;

  public GetDepositAccountsEvent(UUID operationId) {
    this.operationId = operationId;
  }
}
