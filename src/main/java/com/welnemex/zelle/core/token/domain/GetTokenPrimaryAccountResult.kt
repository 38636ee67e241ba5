/*
 * Outcome of finding a token's primary account: the matched account, or a bare error.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.common.model.Account

sealed class GetTokenPrimaryAccountResult protected constructor() {
  data class Success(val primaryAccount: Account) : GetTokenPrimaryAccountResult()
  object Error : GetTokenPrimaryAccountResult()
}
