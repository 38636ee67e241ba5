/*
 * Result of fetching the RegD notice: the notice text, a plain error, or an already handled error.
 */
package com.welnemex.zelle.core.account.domain

sealed class GetRegDNoticeResult {
    data class Success(val notice: String): GetRegDNoticeResult()
    object Error: GetRegDNoticeResult()
    object HandledError: GetRegDNoticeResult()
}
