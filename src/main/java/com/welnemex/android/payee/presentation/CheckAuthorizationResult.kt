/*
 * Suspends until the model's high-risk authorization service emits its check result and returns
 * that result; an error is thrown to the caller.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.highrisk.usecase.HighRiskCheckResult

import kotlinx.coroutines.rx2.await

internal class CheckAuthorizationResult(private val model: EditPayeeViewModel) {
    suspend operator fun invoke(): HighRiskCheckResult =
        model.highRiskAuthorizationService.checkHighRiskAuthorization().await()
}
