/*
 * Enumerates payee states; an exhaustive `when` must cover all four.
 */
package com.welnemex.android.payee.model

enum class PayeeStatus {
  ACTIVATED,
  NOT_ACTIVATED,
  DELETED,
  NOT_RECOGNIZED_BY_CLIENT,
}
