/*
 * Enumerates the two ways document enrollment can be run.
 */
package com.welnemex.android.document.model

enum class DocumentsEnrollmentFlow {
  PER_ACCOUNT,
  ALL_OR_NONE,
}
