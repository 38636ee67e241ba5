/*
 * Builds a diagnostic report from the primary institution's support addresses, paired with either
 * a log file or, when there is none, collected diagnostic data.
 */
package com.welnemex.android.settings.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.settings.model.DiagnosticReport
import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource
import java.io.File

class GetDiagnosticReportUseCase(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val diagnosticLocalDataSource: DiagnosticLocalDataSource,
) {
    suspend fun run(): DiagnosticReport {
        // Splits on commas without trimming, so any spaces after the commas stay in the addresses.
        val emails = requirePrimaryInstitutionUseCase.run().supportEmail.split(",")
        val reportData = getDiagnosticReport()
        return DiagnosticReport(emails, reportData)
    }

    /**
     * Prefers the log file as Left; diagnostic data is read and returned as Right only when no log
     * file is available.
     */
    private suspend fun getDiagnosticReport(): Either<File, String> {
        val logFile = diagnosticLocalDataSource.getDiagnosticLogFile()
        if (logFile != null) {
            return logFile.left()
        }
        val data = diagnosticLocalDataSource.getDiagnosticData()
        return data.right()
    }
}
