/*
 * Models the screen's states: Loading while the account name or the categories are pending, and
 * AccountAlertCategoriesList once a category result has arrived.
 */
package com.welnemex.android.alertconfig.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

internal sealed class AccountAlertCategoriesListViewState {
    /**
     * Declared on the base type so either state can carry an error dialog; accountName is nullable
     * here only because Loading may start before the name is known, while the list state requires
     * it.
     */
    abstract val dialogState: ConfirmationDialogViewState?
    abstract val accountName: String?

    data class Loading(
        override val dialogState: ConfirmationDialogViewState? = null,
        override val accountName: String? = null,
    ) : AccountAlertCategoriesListViewState()

    data class AccountAlertCategoriesList(
        val categoriesWithActiveAlertCount: List<AlertCategoryWithActiveAlertCount>,
        override val dialogState: ConfirmationDialogViewState?,
        override val accountName: String,
    ) : AccountAlertCategoriesListViewState()
}
