package com.welnemex.conversations.common.viewmodel

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData

/**
 * Holds one view state, starting at [initialViewState]; subclasses change it only through
 * [updateViewState], views observe [viewState].
 */
abstract class BaseViewModel<VIEW_STATE : Any>(initialViewState: VIEW_STATE) : ViewModel() {

    val viewState = NonNullMutableLiveData(initialViewState)

    protected fun updateViewState(update: (VIEW_STATE) -> VIEW_STATE) {
        viewState.value = update(viewState.value)
    }
}
