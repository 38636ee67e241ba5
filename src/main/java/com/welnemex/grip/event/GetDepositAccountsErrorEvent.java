/*
 * Error event keyed by operationId so a subscriber can tell which deposit-account request failed.
 */
package com.welnemex.grip.event;

import com.welnemex.android.utils.GripBus;

import java.util.UUID;

public class GetDepositAccountsErrorEvent implements GripBus.GripBusReplayEvent {

  public UUID operationId;

  public GetDepositAccountsErrorEvent(UUID operationId) {
    this.operationId = operationId;
  }
}
