/*
 * Outcome of synchronizing a password: success or error, with no further detail.
 */
package com.welnemex.android.password.usecase

sealed class SynchronizePasswordResult {
  object Success : SynchronizePasswordResult()
  object Error : SynchronizePasswordResult()
}
