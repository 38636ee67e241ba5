/*
 * Read-only state that the confirmation fragment renders in full on each emission: texts resolved
 * through StringProvider, optional dialogs, pending items and two counts.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.items.PendingActivityItem

public interface TokenConfirmationViewState {
  
  public val message: StringProvider
  
  public val disclaimer: StringProvider
  
  public val tokenText: StringProvider
  
  public val progressMessage: StringProvider?
  
  public val dialogState: ConfirmationDialogViewState?
  
  public val pendingActivityViewStates: List<@JvmSuppressWildcards PendingActivityItem>
  
  /**
   * This count is separate from the item list; when it is zero the fragment hides the activity
   * button even if items exist.
   */
  public val pendingPaymentsCount: Int
  
  public val pendingRequestsCount: Int
}
