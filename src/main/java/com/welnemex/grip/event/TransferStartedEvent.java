/*
 * Immutable result of starting a transfer: a success flag plus the task id, both fixed at
 * construction and exposed only through getters.
 */
package com.welnemex.grip.event;

import com.welnemex.android.utils.GripBus;

public class TransferStartedEvent implements GripBus.GripBusReplayEvent {

  private boolean mSuccessful;
  private String mTaskId;

  public TransferStartedEvent(boolean successful, String taskId) {
    mSuccessful = successful;
    mTaskId = taskId;
  }

  public boolean isSuccessful() {
    return mSuccessful;
  }

  public String getTaskId() {
    return mTaskId;
  }
}
