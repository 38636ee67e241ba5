/*
 * Runs the model's alert sync use case once and returns its result unchanged.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.alert.usecase.SyncAlertsUseCase

internal suspend fun syncAlertsResult(model: BaseNavigationDrawerViewModel): SyncAlertsUseCase.Result =
    model.syncAlertsUseCase.run()
