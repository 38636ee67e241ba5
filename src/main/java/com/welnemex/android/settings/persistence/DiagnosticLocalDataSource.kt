/*
 * Contract for suspending reads of diagnostic text and an optional log file, which callers must
 * handle being null.
 */
package com.welnemex.android.settings.persistence

import java.io.File

interface DiagnosticLocalDataSource {
    suspend fun getDiagnosticData(): String
    suspend fun getDiagnosticLogFile(): File?
}
