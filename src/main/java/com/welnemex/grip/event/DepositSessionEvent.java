/*
 * Event holding one operation id, assigned as passed with no null check.
 */
package com.welnemex.grip.event;

import java.util.UUID;

public class DepositSessionEvent {

  public DepositSessionEvent(UUID operationId) {
    super();
    this.operationId = operationId;
  }

  public UUID operationId;
}
