/*
 * Adapts the external transfer account use case to the sync layer, turning its success into
 * SyncResult.Success and its failure into SyncResult.Failed with the same failure reason.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase

class SyncExternalTransferAccounts(
  private val useCase: SyncExternalTransferAccountsUseCase,
) {
  suspend fun run(): SyncResult {
    return when (val result = useCase.run()) {
      SyncExternalTransferAccountsUseCase.Result.Success -> {
        SyncResult.Success
      }
      is SyncExternalTransferAccountsUseCase.Result.Failure -> {
        SyncResult.Failed(result.failureReason)
      }
    }
  }
}
