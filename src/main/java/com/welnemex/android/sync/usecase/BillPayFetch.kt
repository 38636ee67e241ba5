/*
 * Runs the bill-pay fetch use case and maps its result onto a SyncResult, passing the failure
 * reason through on failure.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.payee.usecase.BillPayFetchUseCase

class BillPayFetch(
  val billPayFetchUseCase: BillPayFetchUseCase
) {
    suspend fun run() : SyncResult {
      return when(val result = billPayFetchUseCase.run(Unit)) {
        is BillPayFetchUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
        BillPayFetchUseCase.Result.Success -> SyncResult.Success
      }
    }
}
