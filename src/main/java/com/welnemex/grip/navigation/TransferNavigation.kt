/*
 * Declares transfer navigation calls, and only startTransfer takes an argument, a
 * TransferEntryPoint.
 */
package com.welnemex.grip.navigation

import com.welnemex.android.transfer.navigation.TransferEntryPoint

/**
 * Navigation for transfers.
 */
interface TransferNavigation {
  fun showTransfer()
  fun startTransfer(entryPoint: TransferEntryPoint)
  fun startTransferAccountSetup()
}
