/*
 * Three sync states, plus a visitor that lets callers turn each state into a typed result.
 */
package com.welnemex.android.sync.model

enum class SyncStatus {
  UPDATED,
  ERROR,
  RUNNING;

  interface Visitor<RETURN, DATA> {
    fun visitUpdated(data: DATA): RETURN
    fun visitError(data: DATA): RETURN
    fun visitRunning(data: DATA): RETURN
  }

  /**
   * The when expression is exhaustive, so adding a constant breaks compilation here until a branch
   * is added.
   */
  fun <RETURN, DATA> accept(visitor: Visitor<RETURN, DATA>, data: DATA): RETURN {
    return when (this) {
      UPDATED -> visitor.visitUpdated(data)
      ERROR -> visitor.visitError(data)
      RUNNING -> visitor.visitRunning(data)
    }
  }
}
