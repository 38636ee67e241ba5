/*
 * Loads the current EULA once, when the view model is constructed, and publishes it as view state.
 * The load runs on the IO dispatcher inside viewModelScope, so it stops if the view model is
 * cleared. The nested Factory supplies the internal constructor's dependencies.
 */
package com.welnemex.grip.eula

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EulaDialogViewModel internal constructor(
    private val dispatchers: DispatcherProvider,
    private val eulaManager: EulaManager
) : ViewModel() {

    class Factory(
        private val dispatchers: DispatcherProvider,
        private val eulaManager: EulaManager
    ) {
        fun create() = viewModelFactory { EulaDialogViewModel(dispatchers, eulaManager) }
    }

    /**
     * This is a placeholder with date 0 and empty text until the load finishes.
     */
    val viewState = NonNullMutableLiveData(EulaDialogViewState(0, ""))

    init {
        viewModelScope.launch {
            val vo = withContext(dispatchers.io) { eulaManager.currentEula() }
            // A null EULA leaves the placeholder unchanged.
            vo?.let { viewState.applyUpdate { copy(vo.date, vo.text) } }
        }
    }

}
