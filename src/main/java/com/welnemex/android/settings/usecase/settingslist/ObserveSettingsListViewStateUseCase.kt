/*
 * Builds the settings screen's view state as a flow that re-emits whenever any of its sources
 * change. observe joins the current user entry, the signed-in users, the institutions, the primary
 * institution, document settings, the disclosure, the enabled accounts, dark mode, the theme and
 * the current user into one combine. Each combined set goes to createListViewState, which lays out
 * the ordered rows. That method calls switchUserState for the remove-profile row and
 * addAccountMicrocopy for the add-account text. The class holds no mutable state, so each state
 * depends only on the latest source values and the injected managers.
 */
package com.welnemex.android.settings.usecase.settingslist

import arrow.core.Option
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.darkmode.DarkModeSettingManager
import com.welnemex.android.common.ui.darkmode.DarkModeSwitcher
import com.welnemex.android.common.ui.theme.AppThemeManager
import com.welnemex.android.common.ui.theme.InstitutionTheme
import com.welnemex.android.document.model.DocumentDisclosure
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.model.isEnrollmentEnabled
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institutionlink.usecase.InstitutionConnectionUtil
import com.welnemex.android.settings.R
import com.welnemex.android.settings.presentation.settingslist.RenderableSettingsListItem
import com.welnemex.android.settings.presentation.settingslist.SettingsListItemType
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewState
import com.welnemex.android.settings.presentation.settingslist.SwitchUserSettingsState
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.utils.combine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.reactive.asFlow
import java.util.UUID

/**
 * All sources are keyed to localUserId or read from injected managers; developerOptionsManager and
 * darkModeSwitcher are read while each state is built, so their changes only show up on the next
 * emission from a combined source.
 */
class ObserveSettingsListViewStateUseCase(
    private val localUserId: UUID,
    private val userRepository: UserRepository,
    private val institutionLocalDataSource: InstitutionLocalDataSource,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
    private val documentDisclosureManager: DocumentDisclosureManager,
    private val darkModeSettingManager: DarkModeSettingManager,
    private val appThemeManager: AppThemeManager,
    private val userProfileUtil: UserProfileUtil,
    private val developerOptionsManager: DeveloperOptionsManager,
    private val darkModeSwitcher: DarkModeSwitcher,
    private val userDao: UserDao,
) {

    /**
     * The flow is cold: each collector starts its own collection of every source and its own
     * disclosure read.
     */
    fun observe(): Flow<SettingsListViewState> {
        // Absent entries (empty Option) are mapped to null and dropped, so no state is built until
        // the local user's entry exists.
        val userEntries = userRepository.getUserEntry(localUserId).asFlow().map(Option<UserManager.UserEntry>::orNull).filterNotNull()
        // Reduces the signed-in list to whether more than one user is signed in; one or zero users
        // both give false.
        val signedInUsers = userRepository.getSignedInUserEntries().map { it.size > 1 }
        // combine produces nothing until every source has emitted at least once, so the screen
        // waits for a stored user entry, the stored user and a primary institution. The
        // disclosure flow emits a single value and completes, so that value is reused for every
        // later state. Document settings and the disclosure may be null and still pass through.
        return combine(
            userEntries,
            signedInUsers.asFlow(),
            institutionLocalDataSource.observeInstitutions(),
            institutionLocalDataSource.observePrimaryInstitution().filterNotNull(),
            documentSettingsLocalDataSource.observeInstitutionDocumentSettings(),
            flow { emit(documentDisclosureManager.getDocumentDisclosure().orNull()) },
            observeEnabledDisplayAccountsUseCase.observeEnabledDisplayAccounts(),
            darkModeSettingManager.observeDarkMode().asFlow(),
            appThemeManager.observeTheme().asFlow(),
            userDao.observeRequiredCurrentUser().asFlow(),
            ::createListViewState
        )
    }

    /**
     * Parameter order must match the source order in observe, because the combine passes values to
     * this function by position.
     */
    private fun createListViewState(
        activeUser: UserManager.UserEntry,
        hasMultipleSignedInUsers: Boolean,
        institutions: List<Institution>,
        primaryInstitution: PrimaryInstitution,
        institutionDocumentSettings: InstitutionDocumentsSettings?,
        documentDisclosure: DocumentDisclosure?,
        accounts: List<Account>,
        isDarkModeEnabled: Boolean,
        theme: InstitutionTheme,
        user: UserVo,
    ): SettingsListViewState {
        val abilities = primaryInstitution.abilities
        // Only the first TEXT_BANKING link is kept; with none, the text banking row is left out.
        val textBankingLink = primaryInstitution.institutionLinks.find { it.type == InstitutionLinkType.TEXT_BANKING }
        // The primary institution plus every institution that has at least one of the given accounts
        val displayInstitutions = institutions.filter { institution ->
            institution.id == primaryInstitution.id || accounts.any { it.institution.id == institution.id }
        }
        // The decision comes from InstitutionConnectionUtil, based on the primary institution's
        // links.
        val shouldShowAddAccount = InstitutionConnectionUtil.hasOpenAccountInstitutionLinks(primaryInstitution.institutionLinks)
        val shouldShowExternalTransferAccounts = abilities.externalAccountsEnabled
        // Either direction is enough: inbound only gives true, and so does outbound only.
        val shouldShowExternalTransfer = abilities.externalTransferOutbound || abilities.externalTransferInbound
        val shouldShowProfile = abilities.requiresUserProfile

        // Rows are built in three parts joined with +. Rows guarded by takeIf or ?.let become null
        // when their condition fails, and listOfNotNull drops them. Only the organization users
        // row needs three things together: the user has an organization, the institution allows
        // user management, and the admin level is ADMIN. The add-account row is always present,
        // even when its text is empty. User agreements receives true when a privacy policy URL is
        // defined, or when electronic documents are enabled, enrollment is enabled and a
        // disclosure exists. For example, with enrollment on but a null disclosure and no privacy
        // URL, it receives false. Dark mode needs both a dark theme and darkModeSwitcher asking
        // for a toggle.
        val listItems = listOfNotNull(
            RenderableSettingsListItem.Row(userProfileUtil, SettingsListItemType.UserProfile),
            RenderableSettingsListItem.Row(userProfileUtil, SettingsListItemType.Notifications),
            RenderableSettingsListItem.Row(userProfileUtil, SettingsListItemType.Security),
            RenderableSettingsListItem.Row(userProfileUtil, SettingsListItemType.UserAlerts).takeIf { abilities.alertsEnabled },
            RenderableSettingsListItem.Row(userProfileUtil, SettingsListItemType.TravelNotices).takeIf { abilities.travelNotices },
            textBankingLink?.let { RenderableSettingsListItem.Row(userProfileUtil, SettingsListItemType.TextBanking(it)) },
            user.organization?.takeIf { abilities.userManagement && it.userOrganizationAdminLevel == AdminLevel.ADMIN }
                ?.let { RenderableSettingsListItem.Row(userProfileUtil, SettingsListItemType.OrganizationUsers(it.organizationId.id)) },
            RenderableSettingsListItem.Header(R.string.accounts)
        ) + displayInstitutions.map { institution ->
            RenderableSettingsListItem.Row(userProfileUtil, SettingsListItemType.InstitutionRow(institution))
        } + listOfNotNull(
            RenderableSettingsListItem.Row(userProfileUtil, SettingsListItemType.ExternalTransferAccounts).takeIf { shouldShowExternalTransfer },
            RenderableSettingsListItem.Row(
                userProfileUtil,
                SettingsListItemType.AddAccount(addAccountMicrocopy(shouldShowAddAccount, shouldShowExternalTransferAccounts, shouldShowExternalTransfer, primaryInstitution.messages.accountOpeningLinksLabelText)),
            ),
            RenderableSettingsListItem.Header(R.string.other),
            RenderableSettingsListItem.Row(userProfileUtil, SettingsListItemType.SendFeedback),
            RenderableSettingsListItem.Row(userProfileUtil, SettingsListItemType.ToggleableItem.DarkMode(isDarkModeEnabled)).takeIf { theme.hasDarkTheme && darkModeSwitcher.darkModeNeedsToggle() },
            RenderableSettingsListItem.Row(
                userProfileUtil,
                SettingsListItemType.UserAgreements(
                    (abilities.electronicDocumentsEnabled && (institutionDocumentSettings?.isEnrollmentEnabled() == true) && documentDisclosure != null) || primaryInstitution.privacyPolicyUrl.isDefined(),
                ),
            ),
            RenderableSettingsListItem.Row(userProfileUtil, SettingsListItemType.DeveloperOptions).takeIf { developerOptionsManager.developerOptionsEnabled },
            RenderableSettingsListItem.Row(userProfileUtil, SettingsListItemType.VersionInfo),
            RenderableSettingsListItem.Row(
                userProfileUtil,
                SettingsListItemType.RemoveProfile(switchUserState(abilities, activeUser, hasMultipleSignedInUsers)),
            ),
        )

        // Arguments are positional: a fixed false first, then the profile flag, the rows, the user
        // entry, the multi-user flag and the switch-user state.
        return SettingsListViewState(
            false,
            shouldShowProfile,
            listItems,
            activeUser,
            hasMultipleSignedInUsers,
            when {
                // Uses the same rule as switchUserState. A disabled ability or a missing username
                // wins even when several users are signed in.
                !abilities.switchUserEnabled || !activeUser.username().isDefined() -> SwitchUserSettingsState.DISABLED
                // Reached only when switching is allowed and a username exists.
                hasMultipleSignedInUsers -> SwitchUserSettingsState.MULTI_USER
                else -> SwitchUserSettingsState.SINGLE_USER
            },
        )
    }

    /**
     * For example, switching enabled, a username present and two signed-in users give MULTI_USER.
     * The same case with one signed-in user gives SINGLE_USER.
     */
    private fun switchUserState(
        institutionAbilities: InstitutionAbilitiesVo,
        activeUser: UserManager.UserEntry,
        hasMultipleSignedInUsers: Boolean
    ) = when {
        !institutionAbilities.switchUserEnabled || !activeUser.username().isDefined() -> SwitchUserSettingsState.DISABLED
        hasMultipleSignedInUsers -> SwitchUserSettingsState.MULTI_USER
        else -> SwitchUserSettingsState.SINGLE_USER
    }

    /**
     * At the call site, the second argument carries abilities.externalAccountsEnabled and the
     * third carries the inbound-or-outbound transfer flag. A null label becomes an empty string
     * wherever it is used.
     */
    private fun addAccountMicrocopy(
        shouldShowAddAccount: Boolean,
        shouldShowExternalTransferInstitutions: Boolean,
        shouldShowExternalTransferAccounts: Boolean,
        accountOpeningLinksLabelText: String?
    ): StringProvider {
        // The seven explicit branches cover every combination except all three false, which falls
        // to the empty text in else. For example, add-account true, external accounts false and
        // transfers true selects the open-account external transfer resource, formatted with the
        // label.
        return when {
            // Account opening links only
            shouldShowAddAccount && !shouldShowExternalTransferInstitutions && !shouldShowExternalTransferAccounts -> asStringProvider(accountOpeningLinksLabelText.orEmpty())

            // External accounts only
            !shouldShowAddAccount && shouldShowExternalTransferInstitutions && !shouldShowExternalTransferAccounts -> StringProvider.stringProviderForResource(R.string.settings_add_account_message)

            // External transfers only
            !shouldShowAddAccount && !shouldShowExternalTransferInstitutions && shouldShowExternalTransferAccounts -> StringProvider.stringProviderForResource(R.string.settings_external_transfer_account_message)

            // External accounts and external transfers
            !shouldShowAddAccount && shouldShowExternalTransferInstitutions && shouldShowExternalTransferAccounts -> StringProvider.stringProviderForResource(R.string.settings_add_account_external_transfer_account_message)

            // Account opening links and external accounts
            shouldShowAddAccount && shouldShowExternalTransferInstitutions && !shouldShowExternalTransferAccounts ->
                StringProvider.stringProviderForResource(R.string.settings_open_account_add_account_message_with_args, accountOpeningLinksLabelText.orEmpty())

            // Account opening links and external transfers
            shouldShowAddAccount && !shouldShowExternalTransferInstitutions && shouldShowExternalTransferAccounts ->
                StringProvider.stringProviderForResource(R.string.settings_open_account_external_transfer_account_message_with_args, accountOpeningLinksLabelText.orEmpty())

            // ALL THREE
            shouldShowAddAccount && shouldShowExternalTransferInstitutions && shouldShowExternalTransferAccounts ->
                StringProvider.stringProviderForResource(R.string.settings_all_add_connection_message_with_args, accountOpeningLinksLabelText.orEmpty())

            else -> asStringProvider("")
        }
    }
}
