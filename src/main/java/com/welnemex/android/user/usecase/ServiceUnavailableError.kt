/*
 * Two singleton cases; a when over them needs no else.
 */
package com.welnemex.android.user.usecase

sealed class ServiceUnavailableError {
  object NotRecognizedByClient : ServiceUnavailableError()

  object InMemoMode : ServiceUnavailableError()
}
