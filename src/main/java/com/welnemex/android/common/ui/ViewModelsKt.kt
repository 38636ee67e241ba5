/*
 * Collects a flow in a ViewModel's scope, with upstream work on the IO dispatcher and errors
 * logged.
 */
package com.welnemex.android.common.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.Logs
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun <T> Flow<T>.observeWithViewModel(
    viewModel: ViewModel,
    dispatchers: DispatcherProvider,
    observer: suspend (T) -> Unit
): Job = flowOn(dispatchers.io).catch {
    // Placed before onEach, so observer exceptions are not logged here; upstream errors end the
    // flow after logging.
    Logs.logException(it)
}.onEach(observer).launchIn(viewModel.viewModelScope)
