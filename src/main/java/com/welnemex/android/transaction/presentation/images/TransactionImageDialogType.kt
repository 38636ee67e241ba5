/*
 * Names which dialog to show: a delete confirmation, progress or an error.
 */
package com.welnemex.android.transaction.presentation.images

enum class TransactionImageDialogType {
  DELETE_CONFIRMATION,
  PROGRESS,
  ERROR
}
