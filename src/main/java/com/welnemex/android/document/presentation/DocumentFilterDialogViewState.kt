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
     * Enabled while any filter set that clearing would empty is non-empty, whatever the starting
     * sets were. With mutually exclusive account filtering the account selection is kept, so it
     * does not count.
     */
    val clearAllButtonEnabled: Boolean
        get() = typeFilters.isNotEmpty() ||
            yearFilters.isNotEmpty() ||
            (!useMutuallyExclusiveAccountFiltering && accountFilters.isNotEmpty())
}
