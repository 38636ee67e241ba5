/*
 * Supplies service and use-case instances for messages, bill pay, scheduled transfers, diagnostics
 * and feedback, each built by passing injected dependencies to a constructor or factory method.
 * Only the scheduled-transfer service is scoped; every other provider is called afresh per
 * injection.
 */
package com.welnemex.grip.module

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.message.usecase.ObserveMessagesUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase
import com.welnemex.android.settings.usecase.GetFeedbackUseCase
import com.welnemex.android.utils.GripBus
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.grip.payment.BaseBillPayService
import com.welnemex.grip.payment.BillPayService
import com.welnemex.grip.transfer.scheduled.ScheduledTransferService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ServiceModule {

    @Provides
    fun observeMessagesUseCase(messageDataSource: MessageLocalDataSource) = ObserveMessagesUseCase(messageDataSource)

    /**
     * The explicit return type makes BillPayService the binding key. Consumers such as the sign-in
     * view-model factory get a BaseBillPayService without naming it, while a request for
     * BaseBillPayService itself is not met here.
     */
    @Provides
    fun billPayService(
            bus: GripBus,
            taskManager: TaskManager
    ): BillPayService = BaseBillPayService(bus, taskManager)

    /**
     * Singleton scope means newInstance runs once per component, and every consumer shares that
     * one service.
     */
    @Provides
    @Singleton
    fun scheduledTransferService(
            bus: GripBus,
            defaultApiErrorHandler: DefaultApiErrorHandler,
            taskManager: TaskManager
    ): ScheduledTransferService = ScheduledTransferService.newInstance(bus, defaultApiErrorHandler, taskManager)

    @Provides
    fun getDiagnosticReportUseCase(
            requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
            diagnosticLocalDataSource: DiagnosticLocalDataSource
    ) = GetDiagnosticReportUseCase(requirePrimaryInstitutionUseCase, diagnosticLocalDataSource)

    /**
     * Its GetDiagnosticReportUseCase comes from the unscoped provider above, so each feedback use
     * case gets a new diagnostic report use case.
     */
    @Provides
    fun getGetFeedbackUseCase(
            getDiagnosticReportUseCase: GetDiagnosticReportUseCase,
            createNewConversationUseCase: CreateNewConversationUseCase,
            addAttachableUseCase: AddAttachableUseCase,
            requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase
    ) = GetFeedbackUseCase(
            getDiagnosticReportUseCase,
            createNewConversationUseCase,
            addAttachableUseCase,
            requirePrimaryInstitutionUseCase
    )
}
