/*
 * Closed set of states shared by deposits and their items.
 */
package com.welnemex.android.ensenta.model

enum class DepositStatus {
  Submitted,
  Approved,
  Rejected,
  Split
}
