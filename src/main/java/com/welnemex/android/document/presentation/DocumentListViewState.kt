/*
 * Immutable snapshot of the document list screen. It holds the title, every available account,
 * type and year, and the current selections. It also holds the progress flag, an optional dialog
 * paired with its kind, and documents grouped by year.
 */
package com.welnemex.android.document.presentation

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.document.model.DocumentType
import java.time.Year
import kotlin.Pair

data class DocumentListViewState(
        val documentsTitle: String,
        val useMutuallyExclusiveAccountFiltering: Boolean,
        val allAccounts: List<DocumentAccount>,
        val allTypes: List<DocumentType>,
        val allYears: List<Year>,
        val selectedAccounts: Set<AccountId>,
        val selectedTypes: Set<DocumentType>,
        val selectedYears: Set<Year>,
        val showingProgress: Boolean,
        val dialog: Pair<DocumentListDialogType, ConfirmationDialogViewState>?,
        val displayDocuments: Map<Year, List<DisplayDocument>>
) {
    /**
     * Totals the selections across all three filters, e.g. one account plus two years gives 3; it
     * is null when nothing is selected.
     */
    val displayedFilterCount: Int? =
            (selectedAccounts.count() + selectedTypes.count() + selectedYears.count()).takeIf { it > 0 }
}
