package com.welnemex.android.document.presentation

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.DocumentType
import java.time.Year

data class DocumentFilterDialogViewState(
    private val startingTypeFilters: Set<DocumentType>,
    private val startingYearFilters: Set<Year>,
    private val startingAccountFilters: Set<AccountId>,
    val typeFilters: Set<DocumentType>,
    val yearFilters: Set<Year>,
    val accountFilters: Set<AccountId>,
    val useMutuallyExclusiveAccountFiltering: Boolean
) {
    /**
     * Enabled only when some filter set differs from its starting set, so unchanged filters cannot
     * be reapplied.
     */
    val applyButtonEnabled: Boolean
        get() = startingTypeFilters != typeFilters ||
            startingYearFilters != yearFilters ||
            startingAccountFilters != accountFilters

    /**
     * Enabled while any filter set is non-empty, whatever the starting sets were.
     */
    val clearAllButtonEnabled: Boolean
        get() = typeFilters.isNotEmpty() ||
            yearFilters.isNotEmpty() ||
            accountFilters.isNotEmpty()
}
