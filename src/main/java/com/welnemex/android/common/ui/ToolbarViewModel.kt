/*
 * Holds the toolbar's observable state for screens that share it: the current configuration, the
 * action-mode and nav-drawer flags, the search text and spinner selections. UI callbacks push
 * values in and observers read them. Updates copy the current state, so fields that aren't changed
 * carry over.
 */
package com.welnemex.android.common.ui

import androidx.lifecycle.ViewModel

class ToolbarViewModel : ViewModel() {
    val toolbarState = NonNullMutableLiveData(
        ToolbarViewState(
            configuration = ToolbarConfiguration.Standard("".asStringProvider(), null, navigationIcon = NavigationIcon.Drawer),
            actionModeShowing = false,
            isNavDrawerOpen = false
        )
    )

    val searchText = NonNullMutableLiveData("")

    val spinnerPositionSelected = SingleLiveEvent<Int>()

    fun onSearchTextChanged(query: String) {
        searchText.value = query
    }

    fun onSpinnerSelectionChanged(position: Int) {
        spinnerPositionSelected.value = position
    }

    /**
     * Only the configuration is replaced; actionModeShowing and isNavDrawerOpen carry over
     * from the current state.
     */
    fun updateToolbarConfiguration(configuration: ToolbarConfiguration) {
        toolbarState.update { it.copy(configuration = configuration) }
    }

    fun onActionModeChanged(showingActionMode: Boolean) {
        // Only the action-mode flag changes. The configuration and drawer state are kept, just as
        // updateToolbarConfiguration keeps the flags.
        toolbarState.update { it.copy(actionModeShowing = showingActionMode) }
    }
}
