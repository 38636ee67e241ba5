/*
 * Pairs support email addresses with a report held either as a File (Left) or a String (Right).
 */
package com.welnemex.android.settings.model

import arrow.core.Either
import java.io.File

data class DiagnosticReport(
    val supportEmails: List<String>,
    val report: Either<File, String>
)
