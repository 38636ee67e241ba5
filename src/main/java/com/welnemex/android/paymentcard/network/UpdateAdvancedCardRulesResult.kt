/*
 * Result is either Success, holding advanced rules plus nullable update failures, or Error, a
 * singleton object with no data.
 */
package com.welnemex.android.paymentcard.network

sealed class UpdateAdvancedCardRulesResult {

    data class Success(
        val data: NetworkAdvancedCardRules,
        val failures: NetworkUpdateCardRulesFailures?,
    ) : UpdateAdvancedCardRulesResult()

    object Error : UpdateAdvancedCardRulesResult()
}
