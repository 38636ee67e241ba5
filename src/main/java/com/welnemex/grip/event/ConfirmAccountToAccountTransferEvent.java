/*
 * Holds only a task id, assigned as passed with no check.
 */
package com.welnemex.grip.event;

public class ConfirmAccountToAccountTransferEvent {

  public String taskId;

  public ConfirmAccountToAccountTransferEvent(String taskId) {
    super();
    this.taskId = taskId;
  }
}
