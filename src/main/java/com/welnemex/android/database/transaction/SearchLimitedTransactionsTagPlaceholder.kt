/*
 * Returns "?" for any tag string; the tag's text is ignored.
 */
package com.welnemex.android.database.transaction

internal object SearchLimitedTransactionsTagPlaceholder : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = "?"
}
