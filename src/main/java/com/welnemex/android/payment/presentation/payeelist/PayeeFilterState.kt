/*
 * Holds the payee list's search query plus its sort and visibility toggles.
 */
package com.welnemex.android.payment.presentation.payeelist

data class PayeeFilterState(
    val query: String,
    val sortAlpha: Boolean,
    val showPerson: Boolean,
    val showCompany: Boolean,
    val showHidden: Boolean
) {
    /**
     * Splits the query on whitespace runs, so "ann  lee" gives [ann, lee]; a blank query gives
     * null.
     */
    val queryByWord = query
        .takeIf(String::isNotBlank)
        ?.split(Regex("\\s+"))
}
