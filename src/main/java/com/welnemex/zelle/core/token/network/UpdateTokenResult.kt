/*
 * Three data-free outcomes for a token update, matchable exhaustively with when.
 */
package com.welnemex.zelle.core.token.network

sealed class UpdateTokenResult {
	object Success : UpdateTokenResult()

	object Error : UpdateTokenResult()

	object HandledError : UpdateTokenResult()
}
