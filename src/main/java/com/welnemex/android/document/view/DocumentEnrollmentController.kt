/*
 * Turns an optional enrollment view state into the ordered rows of a document-enrollment list.
 * While `data` is `None`, only a loading row is produced. Once a state is present, `createModels`
 * works out which delivery methods the institution supports. It then builds the header,
 * notification picker, account rows, mailed-documents option and submit button. Optional rows
 * become null through `takeIf` and are dropped at the end. The five constructor listeners are only
 * attached to rows as click handlers, so user actions are reported back to the caller rather than
 * changing `data` here.
 */
package com.welnemex.android.document.view

import arrow.core.None
import arrow.core.Option
import arrow.generic.coproduct2.fold
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.document.R
import com.welnemex.android.document.model.DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC
import com.welnemex.android.document.model.DocumentsDeliveryMethod.ELECTRONIC
import com.welnemex.android.document.model.DocumentsDeliveryMethod.PAPER
import com.welnemex.android.document.model.DocumentsEnrollmentFlow
import com.welnemex.android.document.model.DocumentsNotificationSettings
import com.welnemex.android.document.model.isEnrolled
import com.welnemex.android.document.presentation.DocumentEnrollmentViewState

class DocumentEnrollmentController(
    private val notificationOptionSelectedListener: (DocumentsNotificationSettings) -> Unit,
    private val accountToggledListener: (AccountId) -> Unit,
    private val enrollAllAccountsToggledListener: () -> Unit,
    private val continueMailedDocumentsToggledListener: () -> Unit,
    private val submitClickListener: () -> Unit,
) : RecyclerController() {

    /**
     * Starts as `None`, so the first build shows the loading row until a state is assigned.
     */
    var data: Option<DocumentEnrollmentViewState> by RebuildProperty(None)

    /**
     * `Option.fold` takes the `None` branch first and the loaded-state branch second.
     */
    override fun createModels(): List<RecyclerModel<*>> = data.fold(
        { listOf(SingleViewEpoxyModel(R.layout.progress_bar_view).id(LOADING_ID)) },
        { state ->
            val shouldShowPaperDeliveryAsAnOption = state.institutionSettings.supportedDeliveryMethods.contains(PAPER)
            val shouldShowElectronicDeliveryAsAnOption = state.institutionSettings.supportedDeliveryMethods.contains(ELECTRONIC)
            val shouldShowBothTypesAsAnOption = state.institutionSettings.supportedDeliveryMethods.contains(BOTH_PAPER_AND_ELECTRONIC)
            // Continue-mail is offered only when both electronic-only and paper-plus-electronic
            // are supported. For example, {ELECTRONIC, BOTH_PAPER_AND_ELECTRONIC} gives true,
            // while {ELECTRONIC, PAPER} gives false.
            val shouldShowContinueMailDelivery = shouldShowElectronicDeliveryAsAnOption && shouldShowBothTypesAsAnOption
            val headerModel = DocumentEnrollmentHeaderModel(
                state.institutionSettings.documentsTitle,
                state.institutionSettings.enrollmentMessage,
            ).id(HEADER_ID)
            // The preselected value comes from the first account in the list case, or null if that
            // list is empty. The whole row is dropped when there are no notification options.
            val notificationSelectionModel = DocumentEnrollmentNotificationSelectionModel(
                state.notificationOptions,
                state.accountSettings.fold(
                    { accounts -> accounts.firstOrNull()?.settings?.notifications },
                    { account -> account.notifications }
                ),
                notificationOptionSelectedListener
            ).id(NOTIFICATION_SELECTION_ID).takeIf { state.notificationOptions.isNotEmpty() }
            // Present only in the per-account flow; otherwise `takeIf` yields null and the row is
            // filtered out.
            val accountHeaderModel = DocumentEnrollmentSectionHeaderModel(R.string.accounts_to_enroll)
                .id(ACCOUNTS_SECTION_HEADER_ID)
                .takeIf { state.institutionSettings.enrollmentFlow == DocumentsEnrollmentFlow.PER_ACCOUNT }
            // The list branch makes one row per account, identified by the account id. Every
            // `accountId` must have an entry in `accountLabels`, or `!!` throws. The
            // single-settings branch makes one "enroll all" row instead. An enrolled row stays
            // enabled only if PAPER is supported; for example, an enrolled account without PAPER
            // support shows a checked but disabled box.
            val accountsSection = state.accountSettings.fold(
                { accounts ->
                    accounts.map { settings ->
                        DocumentEnrollmentCheckableRowModel(
                            label = state.accountLabels[settings.accountId]!!,
                            isChecked = settings.isEnrolled(),
                            isEnabled = shouldShowPaperDeliveryAsAnOption || !settings.isEnrolled(),
                            clickListener = { accountToggledListener(settings.accountId) }
                        ).id(ACCOUNT_DOMAIN, settings.accountId.id)
                    }
                },
                { account ->
                    listOf(
                        DocumentEnrollmentCheckableRowModel(
                            label = stringProviderForResource(R.string.enroll_all_accounts),
                            isChecked = account.isEnrolled(),
                            isEnabled = shouldShowPaperDeliveryAsAnOption || !account.isEnrolled(),
                            clickListener = enrollAllAccountsToggledListener
                        ).id(ENROLL_ALL_ID)
                    )
                }
            )
            // This header needs both continue-mail support and the per-account flow. The continue
            // row below needs only continue-mail support, so in other flows it appears without a
            // header.
            val mailedDocumentsHeaderModel = DocumentEnrollmentSectionHeaderModel(R.string.mailed_documents)
                .id(MAILED_SECTION_HEADER_ID)
                .takeIf {
                    shouldShowContinueMailDelivery && state.institutionSettings.enrollmentFlow == DocumentsEnrollmentFlow.PER_ACCOUNT
                }
            // Checked when any account, or the single settings, uses paper plus electronic.
            // Enabled only when at least one of them is enrolled.
            val continueMailedDocumentsModel = DocumentEnrollmentCheckableRowModel(
                label = stringProviderForResource(R.string.continue_to_receive_mailed_documents),
                isChecked = state.accountSettings.fold(
                    { accounts ->
                        accounts.any { account ->
                            account.settings.deliveryMethod == BOTH_PAPER_AND_ELECTRONIC
                        }
                    },
                    { account ->
                        account.deliveryMethod == BOTH_PAPER_AND_ELECTRONIC
                    }
                ),
                isEnabled = state.accountSettings.fold(
                    { accounts ->
                        accounts.any { account ->
                            account.isEnrolled()
                        }
                    },
                    { account ->
                        account.isEnrolled()
                    }
                ),
                clickListener = continueMailedDocumentsToggledListener
            ).id(CONTINUE_MAILED_ID).takeIf { shouldShowContinueMailDelivery }
            // A null fee skips both steps and leaves the disclaimer null. Otherwise the fee is
            // formatted with the shared currency formatter into the disclaimer string.
            val disclaimerMessage = state.institutionSettings.paperDeliveryFee
                ?.let { fee ->
                    // Only show the disclaimer if some settings use a delivery method other than electronic only
                    fee.takeIf {
                        // In the list case an empty account list makes `any` false, so no
                        // disclaimer is built even when a fee exists.
                        state.accountSettings.fold(
                            { accounts ->
                                accounts.any { account ->
                                    account.settings.deliveryMethod != ELECTRONIC
                                }
                            },
                            { account ->
                                account.deliveryMethod != ELECTRONIC
                            }
                        )
                    }
                }
                ?.let { paperDeliveryFee ->
                    stringProviderForResource(
                        R.string.mailed_document_fee_disclaimer,
                        currencyFormatter.format(paperDeliveryFee)
                    )
                }
            // Always included once the state is loaded. It receives the possibly-null disclaimer
            // together with the state's label and enabled flag.
            val submitButtonModel = DocumentEnrollmentSubmitButtonModel(
                disclaimerMessage,
                state.submitButtonLabel,
                state.submitButtonEnabled,
                submitClickListener
            ).id(SUBMIT_BUTTON_ID)

            // The argument order is the on-screen order. Account rows are spread in between the
            // headers, and any null optional row is dropped.
            listOfNotNull(
                headerModel,
                notificationSelectionModel,
                accountHeaderModel,
                *accountsSection.toTypedArray(),
                mailedDocumentsHeaderModel,
                continueMailedDocumentsModel,
                submitButtonModel
            )
        }
    )

    /**
     * Fixed string ids keep each row's identity stable across rebuilds. `ACCOUNT_DOMAIN` is paired
     * with the account id so every account row gets its own id.
     */
    companion object {
        private const val ACCOUNTS_SECTION_HEADER_ID = "AccountDocumentEnrollmentController_AccountsSectionHeader"
        private const val MAILED_SECTION_HEADER_ID = "AccountDocumentEnrollmentController_MailedSectionHeader"
        private const val HEADER_ID = "AccountDocumentEnrollmentController_Header"
        private const val CONTINUE_MAILED_ID = "AccountDocumentEnrollmentController_ContinueMailed"
        private const val SUBMIT_BUTTON_ID = "AccountDocumentEnrollmentController_SubmitButton"
        private const val LOADING_ID = "AccountDocumentEnrollmentController_Loading"
        private const val NOTIFICATION_SELECTION_ID = "AccountDocumentEnrollmentController_NotificationSelection"
        private const val ACCOUNT_DOMAIN = "AccountDocumentEnrollmentController_AccountDomain"
        private const val ENROLL_ALL_ID = "AccountDocumentEnrollmentController_EnrollAll"
        // Created once and shared by every controller instance for formatting the paper delivery
        // fee.
        private val currencyFormatter = DecimalFormatUtil.getCurrencyFormatter()
    }
}
