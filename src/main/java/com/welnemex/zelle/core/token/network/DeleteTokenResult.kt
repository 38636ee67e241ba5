/*
 * Outcomes of deleting a token; no case carries any data.
 */
package com.welnemex.zelle.core.token.network

sealed class DeleteTokenResult {
    object Success : DeleteTokenResult()
    object Error : DeleteTokenResult()
    object HandledError : DeleteTokenResult()
}
