/*
 * Fetches the contact for a token through the view model's getContactUseCase.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.zelle.core.token.model.Token

suspend fun ActivityDetailViewModel.loadContactResult(token: Token) =
  getContactUseCase.run(token)
