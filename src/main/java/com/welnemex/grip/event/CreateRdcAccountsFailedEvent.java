/*
 * Failure notice carrying the operationId so a subscriber can match it to its request.
 */
package com.welnemex.grip.event;

import com.welnemex.android.utils.GripBus;

import java.util.UUID;

public class CreateRdcAccountsFailedEvent implements GripBus.GripBusReplayEvent {

  public CreateRdcAccountsFailedEvent(UUID operationId) {
    this.operationId = operationId;
  }

  public UUID operationId;
}
