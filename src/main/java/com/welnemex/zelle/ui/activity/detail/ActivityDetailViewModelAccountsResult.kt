/*
 * Suspends while the view model's available-accounts use case runs and returns its result
 * unchanged.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.token.data.GetAccountsResult

internal suspend fun ActivityDetailViewModel.accountsResult(): GetAccountsResult =
    getAvailableAccountsUseCase.run()
