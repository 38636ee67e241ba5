/*
 * Suspend action that writes the running balance flag through the view model's use case. The view
 * state is updated separately by the RunningBalanceToggled reducer.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [UpdateRunningBalanceEnabledUseCase] with the new running balance setting.
 */
internal class RunningBalanceToggledUpdate(
  private val model: InstitutionAccountSettingsViewModel,
  private val enabled: Boolean,
): suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    model.updateRunningBalanceEnabledUseCase.run(enabled)
  }
}
