/*
 * Result of looking up the primary account: the account, a plain error, or an error marked as
 * already handled.
 */
package com.welnemex.zelle.core.account.domain

import com.welnemex.zelle.core.common.model.Account

sealed class GetPrimaryAccountResult {
    data class Success(val account: Account): GetPrimaryAccountResult()
    object Error: GetPrimaryAccountResult()
    object HandledError: GetPrimaryAccountResult()
}
