/*
 * Picks how feedback with a diagnostic report is sent: it fetches the report, checks the primary
 * institution's abilities, and either returns the report for email or opens a new conversation
 * with the report file attached. run decides the route, attachToNewConversation creates the
 * conversation and then adds a single attachable to it, and the sealed Result tells the caller
 * which route was taken.
 */
package com.welnemex.android.settings.usecase

import android.net.Uri
import arrow.core.None
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.settings.model.DiagnosticReport
import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import java.io.File

class GetFeedbackUseCase(
    private val getDiagnosticReportUseCase: GetDiagnosticReportUseCase,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val addAttachableUseCase: AddAttachableUseCase,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
) {
    /**
     * Creates a new conversation with the diagnostic report as an attachment
     * if the primary institution has conversations enabled and the diagnostic report
     * is a file.
     * Otherwise, just return the diagnostic report to be sent by email.
     */
    suspend fun run(): Result {
        // The report is fetched first because every route needs it, either to return it or to
        // attach its file.
        val diagnosticReport = getDiagnosticReportUseCase.run()

        val primaryInstitution = requirePrimaryInstitutionUseCase.run()
        // When conversations are disabled, email wins even if the report is a file.
        if (!primaryInstitution.abilities.conversationsEnabled) {
            return Result.SendByEmail(diagnosticReport)
        }
        // The first branch receives the report as a File and attaches it. The other branch returns
        // the whole report for email.
        return diagnosticReport.report.fold(
            { diagnosticFile -> Result.SendByConversation(attachToNewConversation(diagnosticFile)) },
            { Result.SendByEmail(diagnosticReport) },
        )
    }

    private suspend fun attachToNewConversation(diagnosticFile: File): ConversationId {
        // The conversation is created first because its id is the target of the attachment request
        // built below.
        val conversationId = createNewConversationUseCase.run(Unit)
        val addAttachableParams =
            AddAttachableUseCase.Params(
                conversationId = conversationId,
                attachables =
                    ValidatedAttachmentFileInfo(
                        uri = Uri.fromFile(diagnosticFile).toString(),
                        filename = diagnosticFile.name,
                        fileSizeInBytes = diagnosticFile.length(),
                        mimeType = "text/plain",
                        imageSize = None,
                    ).asAttachable().let(::listOf),
            )
        // Any value returned here is not used; the caller only gets the id of the new
        // conversation.
        addAttachableUseCase.run(addAttachableParams)
        return conversationId
    }

    /**
     * There are exactly two outcomes, so callers can handle each one in a when expression.
     */
    sealed class Result {
        data class SendByEmail(val diagnosticReport: DiagnosticReport) : Result()

        data class SendByConversation(val conversationId: ConversationId) : Result()
    }
}
