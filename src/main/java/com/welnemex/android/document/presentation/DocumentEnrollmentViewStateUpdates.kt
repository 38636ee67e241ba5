/*
 * Builds and edits the enrollment view state as pure reducers: each public method returns a
 * function from holder to new holder, and callers apply those functions in order. initialState
 * starts with no view state and combineStartupData fills it in. Every later update maps over the
 * Option, so before startup data arrives it returns the holder unchanged. Settings edits go
 * through mapAccountSettings, which applies one of two lambdas depending on whether the settings
 * are per-account or all-accounts. Initial delivery and notification choices come from
 * defaultDeliveryMethod and validNotificationOptions.
 */
package com.welnemex.android.document.presentation

import arrow.core.none
import arrow.core.some
import arrow.generic.coproduct2.Coproduct2
import arrow.generic.coproduct2.first
import arrow.generic.coproduct2.fold
import arrow.generic.coproduct2.second
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.document.R
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentsDeliveryMethod
import com.welnemex.android.document.model.DocumentsNotificationMethod
import com.welnemex.android.document.model.DocumentsNotificationSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.model.isEnrolled
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.utils.StringUtil

internal interface DocumentEnrollmentViewStateUpdates {

    fun initialState(): DocumentEnrollmentViewStateHolder =
        DocumentEnrollmentViewStateHolder(none())

    /**
     * The returned reducer ignores the incoming holder and builds a fresh state, so any earlier
     * edits, progress flag or dialog are dropped.
     */
    fun combineStartupData(
        institutionSettings: InstitutionDocumentsSettings,
        accountSettings: Coproduct2<List<AccountDocumentsSettings>, DocumentsSettings>,
        user: UserVo,
        accounts: List<Account>,
        accountId: AccountId?,
        startedForEnrollment: Boolean
    ): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder {
        return { holder ->
            val notificationOptions =
                validNotificationOptions(institutionSettings.supportedNotificationMethods, user)

            // Per-account branch: entries for accounts missing from accounts are dropped. If no
            // remaining entry is enrolled, every remaining one is kept; otherwise only the entry
            // for accountId is kept, so a null or unknown accountId leaves an empty list. All kept
            // entries then share one delivery method and one notification choice. These come from
            // the accountId entry when something is enrolled and the value is still valid, else
            // from the defaults. Example: A is enrolled on paper, B is not, accountId is A and
            // PAPER is supported, so only A is kept and it stays on paper.
            val (accountNameMap, result) = accountSettings.fold(
                fa = { userAccountSettings ->
                    val accountIds = accounts.map { it.id }
                    val relevantAccountSettings = userAccountSettings
                        .filter { accountIds.contains(it.accountId) }

                    val anyAccountsEnrolled = relevantAccountSettings.any(AccountDocumentsSettings::isEnrolled)
                    val initialAccountSettings = relevantAccountSettings
                        .filter { it.accountId == accountId || !anyAccountsEnrolled }
                    val relevantAccountIds =
                        accountIds.intersect(initialAccountSettings.map { it.accountId })

                    val initialDeliveryMethod = initialAccountSettings
                        .firstOrNull { it.accountId == accountId }
                        ?.settings
                        ?.deliveryMethod
                    val deliveryMethod = defaultDeliveryMethod(
                        institutionSettings.supportedDeliveryMethods,
                        anyAccountsEnrolled,
                        initialDeliveryMethod
                    )

                    val notificationMethod = initialAccountSettings
                        .firstOrNull { it.accountId == accountId }
                        ?.let { accountSettings ->
                            accountSettings.settings.notifications
                                ?.takeIf { anyAccountsEnrolled && it in notificationOptions }
                        }
                        .let { it ?: notificationOptions.firstOrNull() }

                    val newAccountSettings = initialAccountSettings
                        .map {
                            // This overwrites each kept entry's own delivery method and
                            // notifications with the shared values chosen above.
                            it.copy(
                                settings = it.settings.copy(
                                    deliveryMethod = deliveryMethod,
                                    notifications = notificationMethod
                                )
                            )
                        }

                    /**
                     * Map of [AccountId] to [StringProvider] for account names.
                     */
                    val accountNames =
                        accounts
                            .filter { relevantAccountIds.contains(it.id) }
                            .map {
                                // Labels are built only for accounts whose settings were kept, as
                                // the name followed by the masked number in parentheses.
                                val name = "${it.name} (${AccountFormatting.maskAccountNumber(it.numbers)})"
                                it.id to name.asStringProvider()
                            }
                            .toMap()

                    accountNames to first<List<AccountDocumentsSettings>, DocumentsSettings>(newAccountSettings)
                },
                fb = { userDocumentSettings ->

                    val enrolled = userDocumentSettings.isEnrolled()

                    val deliveryMethod = defaultDeliveryMethod(
                        institutionSettings.supportedDeliveryMethods,
                        enrolled,
                        userDocumentSettings.deliveryMethod
                    )
                    val notificationSettings = userDocumentSettings.notifications
                        ?.takeIf { enrolled && it in notificationOptions }
                        .let { it ?: notificationOptions.firstOrNull() }

                    val newAccountSettings = userDocumentSettings
                        .copy(
                            deliveryMethod = deliveryMethod,
                            notifications = notificationSettings
                        )

                    /**
                     * Empty map.
                     */
                    val accountNames = mapOf<AccountId, StringProvider>()

                    accountNames to second<List<AccountDocumentsSettings>, DocumentsSettings>(newAccountSettings)
                }
            )

            // Both branches end in a fresh state with progress off and no dialog. The all-accounts
            // branch keeps the user's delivery method only when enrolled and still supported, and
            // keeps the notification only when enrolled and still among the options. That branch
            // uses an empty label map.
            DocumentEnrollmentViewStateHolder(
                DocumentEnrollmentViewState(
                    showingProgress = false,
                    accountSettings = result,
                    notificationOptions = notificationOptions,
                    institutionSettings = institutionSettings,
                    startedForEnrollment = startedForEnrollment,
                    dialog = null,
                    accountLabels = accountNameMap
                ).some()
            )
        }
    }

    /**
     * Available notification settings, based on contact information that exists
     * for the user and supports the institution settings
     */
    private fun validNotificationOptions(
        supportedNotificationMethods: Set<DocumentsNotificationMethod>,
        user: UserVo,
    ): List<DocumentsNotificationSettings> {
        // Email is offered only when the user has one and EMAIL is supported. The email, phone,
        // no-notify order of the returned list matters, because combineStartupData takes the first
        // entry as the default.
        val email = user.email
            ?.takeIf { it != null && DocumentsNotificationMethod.EMAIL in supportedNotificationMethods }
            ?.let(DocumentsNotificationSettings::Email)

        // The number passes through StringUtil.sanitizeUSPhoneNumber first, and the phone option
        // exists only when that result is non-null and PHONE is supported.
        val phone = user.phoneNumber?.let(StringUtil::sanitizeUSPhoneNumber)
            ?.takeIf { it != null && DocumentsNotificationMethod.PHONE in supportedNotificationMethods }
            ?.let(DocumentsNotificationSettings::Phone)

        val noNotify = DocumentsNotificationSettings.NoNotify.takeIf {
            DocumentsNotificationMethod.NO_NOTIFY in supportedNotificationMethods
        }

        // The list is empty when nothing qualifies, and combineStartupData then sets notifications
        // to null.
        return listOfNotNull(email, phone, noNotify)
    }

    /**
     * Keeps the current method if accounts are enrolled and it is still supported,
     * otherwise picks the first supported of electronic, both, then paper.
     */
    private fun defaultDeliveryMethod(
        supportedDeliveryMethods: Set<DocumentsDeliveryMethod>,
        anyAccountsEnrolled: Boolean,
        currentDeliveryMethod: DocumentsDeliveryMethod?,
    ): DocumentsDeliveryMethod {
        // Example: enrolled, current PAPER and supported {ELECTRONIC, PAPER} keeps PAPER. Not
        // enrolled with supported {BOTH_PAPER_AND_ELECTRONIC, PAPER} gives
        // BOTH_PAPER_AND_ELECTRONIC. PAPER is the result whenever neither electronic option is
        // supported, even if PAPER itself is not in the set.
        val deliveryMethod =
            if (!anyAccountsEnrolled ||
                currentDeliveryMethod == null ||
                currentDeliveryMethod !in supportedDeliveryMethods
            ) {
                when {
                    DocumentsDeliveryMethod.ELECTRONIC in supportedDeliveryMethods ->
                        DocumentsDeliveryMethod.ELECTRONIC

                    DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC in supportedDeliveryMethods ->
                        DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC

                    else ->
                        DocumentsDeliveryMethod.PAPER
                }
            } else {
                currentDeliveryMethod
            }

        return deliveryMethod
    }

    /**
     * Rebuilds the coproduct on the same side it came from, so per-account stays per-account. Both
     * lambdas default to identity, so callers pass only the case they handle, and only
     * accountSettings changes.
     */
    private fun mapAccountSettings(
        viewState: DocumentEnrollmentViewState,
        ifPerAccount: (List<AccountDocumentsSettings>) -> List<AccountDocumentsSettings> = { it },
        ifAllAccounts: (DocumentsSettings) -> DocumentsSettings = { it }
    ): DocumentEnrollmentViewState {
        val newAccountSettings = viewState.accountSettings
            .fold(
                fa = { perAccount ->
                    val newPerAccount = ifPerAccount(perAccount)
                    first<List<AccountDocumentsSettings>, DocumentsSettings>(newPerAccount)
                },
                fb = { allAccounts ->
                    val newAllAccounts = ifAllAccounts(allAccounts)
                    second<List<AccountDocumentsSettings>, DocumentsSettings>(newAllAccounts)
                }
            )

        return viewState.copy(
            accountSettings = newAccountSettings
        )
    }

    /**
     * This holder overload maps over the Option, so an empty holder stays empty.
     */
    private fun mapAccountSettings(
        holder: DocumentEnrollmentViewStateHolder,
        ifPerAccount: (List<AccountDocumentsSettings>) -> List<AccountDocumentsSettings> = { it },
        ifAllAccounts: (DocumentsSettings) -> DocumentsSettings = { it }
    ): DocumentEnrollmentViewStateHolder {
        val newViewState = holder.viewState.map { viewState ->
            mapAccountSettings(viewState, ifPerAccount, ifAllAccounts)
        }

        return holder.copy(
            viewState = newViewState
        )
    }

    /**
     * Sets the same option on every account entry, or on the single all-accounts value. The option
     * is not checked against notificationOptions.
     */
    fun selectNotificationOption(
        option: DocumentsNotificationSettings
    ): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder {
        return { holder ->
            mapAccountSettings(
                holder,
                ifPerAccount = {
                    it.map { accountSettings ->
                        accountSettings.copy(
                            settings = accountSettings.settings.copy(
                                notifications = option
                            )
                        )
                    }
                },
                ifAllAccounts = {
                    it.copy(
                        notifications = option
                    )
                }
            )
        }
    }

    /**
     * Only ifPerAccount is given, so all-accounts settings pass through unchanged. An accountId
     * with no entry leaves the list as it was.
     */
    fun toggleAccount(
        accountId: AccountId,
    ): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder {
        return { holder ->
            val newViewState = holder.viewState.map { viewState ->
                mapAccountSettings(viewState, ifPerAccount = { accountSettings ->
                    accountSettings.map {
                        if (it.accountId != accountId) it
                        else {
                            // This is checked across the whole list before the change. Example: A
                            // is on BOTH_PAPER_AND_ELECTRONIC and B is on PAPER, so toggling B
                            // gives BOTH_PAPER_AND_ELECTRONIC even when ELECTRONIC is supported.
                            val isBothPaperAndElectronicAlreadySelected = accountSettings
                                .any { accountSettings ->
                                    accountSettings.settings.deliveryMethod ==
                                            DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC
                                }
                            val newSettings = toggleDeliveryMethod(
                                it.settings,
                                viewState.institutionSettings.supportedDeliveryMethods,
                                isBothPaperAndElectronicAlreadySelected
                            )
                            it.copy(settings = newSettings)
                        }
                    }
                })
            }

            holder.copy(
                viewState = newViewState
            )
        }
    }

    /**
     * Only the all-accounts case changes, and per-account lists pass through. No already-selected
     * flag is passed, so from paper it picks ELECTRONIC before BOTH_PAPER_AND_ELECTRONIC.
     */
    fun toggleEnrollAllAccounts(): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder {
        return { holder ->
            val newViewState = holder.viewState.map { viewState ->
                mapAccountSettings(viewState, ifAllAccounts = {
                    toggleDeliveryMethod(
                        it,
                        viewState.institutionSettings.supportedDeliveryMethods
                    )
                })
            }

            holder.copy(viewState = newViewState)
        }
    }

    /**
     * Switches between paper and an electronic delivery method.
     */
    private fun toggleDeliveryMethod(
        settings: DocumentsSettings,
        supportedDeliveryMethods: Set<DocumentsDeliveryMethod>,
        isBothPaperAndElectronicAlreadySelected: Boolean = false
    ): DocumentsSettings {
        // Any non-paper method, including BOTH_PAPER_AND_ELECTRONIC, becomes PAPER. From PAPER
        // with neither electronic option supported and no flag set, the result is PAPER again, so
        // the toggle has no effect.
        return settings.copy(
            deliveryMethod = when (settings.deliveryMethod != DocumentsDeliveryMethod.PAPER) {
                true -> DocumentsDeliveryMethod.PAPER
                false -> when {
                    isBothPaperAndElectronicAlreadySelected -> {
                        DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC
                    }
                    DocumentsDeliveryMethod.ELECTRONIC in supportedDeliveryMethods -> {
                        DocumentsDeliveryMethod.ELECTRONIC
                    }
                    DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC in supportedDeliveryMethods -> {
                        DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC
                    }
                    else -> DocumentsDeliveryMethod.PAPER
                }
            }
        )
    }

    /**
     * Acts on every per-account entry at once rather than on one account. Entries on PAPER stay on
     * PAPER.
     */
    fun toggleContinueMailedDocuments(): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder {
        return { holder ->
            mapAccountSettings(
                holder,
                ifPerAccount = { accountSettings ->
                    accountSettings.map {
                        val settings = toggleBothPaperAndElectronic(it.settings)
                        it.copy(settings = settings)
                    }
                },
                ifAllAccounts = {
                    toggleBothPaperAndElectronic(it)
                }
            )
        }
    }

    private fun toggleBothPaperAndElectronic(
        settings: DocumentsSettings
    ): DocumentsSettings {
        // Swaps BOTH_PAPER_AND_ELECTRONIC and ELECTRONIC. The when is an expression over the enum,
        // so it must cover every delivery method to compile.
        return when (settings.deliveryMethod) {
            DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC -> DocumentsDeliveryMethod.ELECTRONIC
            DocumentsDeliveryMethod.ELECTRONIC -> DocumentsDeliveryMethod.BOTH_PAPER_AND_ELECTRONIC
            DocumentsDeliveryMethod.PAPER -> DocumentsDeliveryMethod.PAPER
        }.let {
            settings.copy(deliveryMethod = it)
        }
    }

    /**
     * Like the other progress and dialog updates below, this only sets flags on an existing view
     * state and leaves the settings untouched.
     */
    fun showProgress(): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder {
        return { holder ->
            val newViewState = holder.viewState.map { viewState ->
                viewState.copy(showingProgress = true)
            }

            holder.copy(viewState = newViewState)
        }
    }

    fun hideProgress(): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder {
        return { holder ->
            val newViewState = holder.viewState.map { viewState ->
                viewState.copy(
                    showingProgress = false
                )
            }

            holder.copy(viewState = newViewState)
        }
    }

    /**
     * Also turns progress off, and replaces any open dialog with a generic error message that has
     * a single close button.
     */
    fun showError(): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder {
        return { holder ->
            val newViewState = holder.viewState.map { viewState ->
                viewState.copy(
                    showingProgress = false,
                    dialog = ConfirmationDialogViewState(
                        message = R.string.oops_something_went_wrong_please_try_again_later.asStringProvider(),
                        positiveButtonText = R.string.close.asStringProvider()
                    )
                )
            }

            holder.copy(viewState = newViewState)
        }
    }

    /**
     * Clears whichever dialog is open; in this code only showError sets one.
     */
    fun dismissDialog(): (DocumentEnrollmentViewStateHolder) -> DocumentEnrollmentViewStateHolder {
        return { holder ->
            val newViewState = holder.viewState.map { viewState ->
                viewState.copy(dialog = null)
            }

            holder.copy(viewState = newViewState)
        }
    }
}
