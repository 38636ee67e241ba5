/*
 * Turns a token string and its detected type into view state, wrapping the raw string as a
 * StringProvider for display.
 */
package com.welnemex.zelle.ui.tokenregistration.addnewtoken

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.zelle.core.token.model.TokenType

data class AddNewTokenModelState(
  val tokenValue: String,
  val tokenType: TokenType
) : AddNewTokenViewState {

  override val value: StringProvider = tokenValue.asStringProvider()
  /**
   * Submit is enabled for any recognized type and disabled only for UNKNOWN.
   */
  override val submitEnabled: Boolean = tokenType != TokenType.UNKNOWN
}
