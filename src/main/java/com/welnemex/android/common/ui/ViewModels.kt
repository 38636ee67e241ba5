package com.welnemex.android.common.ui

import androidx.lifecycle.ViewModel
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Plain form of the Flow.observeWithViewModel extension in ViewModelsKt.kt, for callers that pass
 * the flow as the first argument.
 */
fun <T> observeWithViewModel(
    flow: Flow<T>,
    viewModel: ViewModel,
    dispatchers: DispatcherProvider,
    observer: suspend (T) -> Unit
): Job = flow.observeWithViewModel(viewModel, dispatchers, observer)
