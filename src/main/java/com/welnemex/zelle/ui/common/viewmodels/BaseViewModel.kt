/*
 * A base ViewModel in which a subclass owns a mutable MODEL_STATE. The UI observes it as the
 * narrower VIEW_STATE, and updateModelState replaces the current value with the result of applying
 * a function to it.
 */
package com.welnemex.zelle.ui.common.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData

abstract class BaseViewModel<MODEL_STATE : VIEW_STATE, VIEW_STATE : Any> : ViewModel() {

    protected abstract val modelState: NonNullMutableLiveData<MODEL_STATE>
    val viewState: LiveData<out VIEW_STATE> by lazy { modelState }

    fun updateModelState(stateUpdate: (MODEL_STATE) -> MODEL_STATE) {
        modelState.value = stateUpdate.invoke(modelState.value)
    }
}
