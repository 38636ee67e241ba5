/*
 * Runs the model's message sync use case once and returns its result unchanged.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.message.usecase.SyncMessagesUseCase

internal suspend fun syncMessagesResult(model: BaseNavigationDrawerViewModel): SyncMessagesUseCase.Result =
    model.syncMessagesUseCase.run()
