/*
 * Assembles the data for the scheduled transfer screen: institution settings, the valid transfer
 * accounts and the user's accounts are loaded, turned into display accounts, and linked into a map
 * from each usable 'from' account to its valid 'to' accounts. The entry point given to the
 * constructor then picks, through a visitor, how the initial Transfer is produced: loaded from
 * storage, or built as a new unsaved transfer whose 'from' and 'to' accounts come from the
 * default-selection helpers. Loading blocks the calling thread with runBlocking. The iteration
 * order of the account maps decides which account counts as 'first' when defaults are chosen.
 */
package com.welnemex.grip.transfer.scheduled

import androidx.core.util.Pair
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.some
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountsUseCase
import com.welnemex.android.alert.persistence.AlertDao
import com.welnemex.android.institution.model.ExternalTransferSettings
import com.welnemex.android.institution.model.InstitutionBalanceSettings
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.RegDSettings
import com.welnemex.android.institution.model.TransferMemoSettings
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.transfer.legacy.model.Transfer
import com.welnemex.android.transfer.legacy.model.TransferFrequency
import com.welnemex.android.transfer.legacy.model.TransferId
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.transfer.navigation.TransferEntryPoint
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.model.TransferOnlyAccount
import com.welnemex.android.transferaccount.model.TransferType
import com.welnemex.android.transferaccount.model.UnrecognizedTransferAccount
import com.welnemex.android.utils.DateUtil
import com.welnemex.grip.GripApplication
import com.welnemex.grip.account.AccountUtil
import com.welnemex.grip.loader.DataProvidedLoader
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider
import com.welnemex.grip.loader.dataprovider.InstitutionExternalSettingsDataProvider
import com.welnemex.grip.transfer.scheduled.data.DisplayTransferAccount
import com.welnemex.grip.transfer.scheduled.data.DisplayTransferAccountUtils
import com.welnemex.grip.transfer.scheduled.data.LinkedAccountData
import com.welnemex.grip.transfer.scheduled.data.ScheduledTransferData
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate

class ScheduledTransferDataProvider(private val entryPoint: TransferEntryPoint) :
    DataProvidedLoader.DataProvider<ScheduledTransferData> {

    @Inject
    lateinit var requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase

    @Inject
    lateinit var getAccountsUseCase: GetAccountsUseCase

    @Inject
    lateinit var accountUtil: AccountUtil

    @Inject
    lateinit var transferLocalDataSource: TransferLocalDataSource

    @Inject
    lateinit var alertDao: AlertDao

    @Inject
    lateinit var balanceSettingsProvider: InstitutionBalanceSettingsDataProvider

    @Inject
    lateinit var externalSettingsProvider: InstitutionExternalSettingsDataProvider

    @Inject
    lateinit var validTransferAccountDataProvider: ValidTransferAccountDataProvider

    init {
        // Injection runs at construction, so every lateinit field below is set before provideData
        // or any visitor reads it; using a field before this line would throw
        // UninitializedPropertyAccessException.
        GripApplication.getInjectableComponent().inject(this)
    }

    /**
     * The getter builds a new exception on each access, so every throw carries its own stack
     * trace.
     */
    private val unrecognizedAccountIllegalStateException: IllegalStateException
        get() = IllegalStateException("NotRecognizedByClient TransferAccount is not a valid account to choose from.")

    /**
     * Settings and accounts are fetched first, and the primary institution last. associateBy keeps
     * the last element for a repeated id. The runBlocking calls block the calling thread until the
     * use cases return.
     */
    override fun provideData(): ScheduledTransferData {
        val balanceSettings = balanceSettingsProvider.provideData()
        val externalTransferSettings = externalSettingsProvider.provideData()
        val transferAccounts = validTransferAccountDataProvider.provideData()
            .associateBy { it.id }
        val accountMap = runBlocking { getAccountsUseCase.run() }
            .associateBy { it.id }

        return buildScheduledTransferData(
            transferAccounts,
            accountMap,
            balanceSettings,
            externalTransferSettings,
            loadPrimaryInstitution()
        )
    }

    /**
     * Returns null when no transfer with this id is stored; callers outside a coroutine wrap it in
     * runBlocking.
     */
    suspend fun loadTransfer(transferId: TransferId): Transfer? = transferLocalDataSource.getTransfer(transferId)

    /**
     * True whenever the id is a key, even if its list of 'to' ids is empty.
     */
    private fun presentAsFromAccount(
        fromToToAccountLinks: Map<TransferAccountId, List<TransferAccountId>>,
        transferAccountId: TransferAccountId
    ): Boolean =
        fromToToAccountLinks.keys.any { it == transferAccountId }

    /**
     * Scans every list in the map, so the cost grows with the total number of links.
     */
    private fun presentAsToAccount(
        fromToToAccountLinks: Map<TransferAccountId, List<TransferAccountId>>,
        transferAccountId: TransferAccountId
    ): Boolean =
        fromToToAccountLinks.entries.any { it.value.any { toAccountId -> toAccountId == transferAccountId } }

    /**
     * Picks the default 'from' and 'to' accounts. With a transfer account id, that account becomes the default 'from'
     * or 'to' account; without one, the first linked 'from' account or the single preferred 'to' account is used.
     * The missing side is then filled in from the account links.
     */
    private fun getDefaultTransferAccounts(
        displayTransferAccounts: Map<TransferAccountId, DisplayTransferAccount<*>>,
        fromToToAccountLinks: Map<TransferAccountId, List<TransferAccountId>>,
        transferAccountId: TransferAccountId?,
        forceToAccountIfValid: Boolean
    ): Pair<Option<DisplayTransferAccount<*>>, Option<DisplayTransferAccount<*>>> {
        var defaultFromAccount = none<DisplayTransferAccount<*>>()
        var defaultToAccount = none<DisplayTransferAccount<*>>()

        //First we will try to find default transfer accounts by id
        if (transferAccountId != null) {
            // Precondition: the id must be a key of displayTransferAccounts, otherwise the !!
            // throws NullPointerException.
            val transferAccount = displayTransferAccounts[transferAccountId]!!
            val fromAccount = presentAsFromAccount(fromToToAccountLinks, transferAccountId)
            val toAccount = presentAsToAccount(fromToToAccountLinks, transferAccountId)

            // Checks run in priority order: a forced 'to' side, then a 'from' side that
            // shouldDefaultToFromAccount accepts, then any 'to' side, then any 'from' side. An id
            // with no links leaves both sides empty.
            if (forceToAccountIfValid && toAccount) {
                defaultToAccount = transferAccount.some()

            } else if (fromAccount && DisplayTransferAccountUtils.shouldDefaultToFromAccount(transferAccount)) { //This first condition will set the 'from' account if it can be set to
                defaultFromAccount = transferAccount.some()

            } else if (toAccount) {
                defaultToAccount = transferAccount.some()

            } else if (fromAccount) {
                defaultFromAccount = transferAccount.some()
            }
        } else {
            //In the case where we are not looking for transfer account by id, we will
            //try to find a suitable 'from' and 'to' account from the list of hydrated transfer accounts

            //Find default transfer accounts from first pass through accounts
            var fromAccountCount = 0
            val iterator = displayTransferAccounts.values.iterator()
            // The loop stops early only once a 'from' account is found and two preferred 'to'
            // accounts have been counted; with at most one preferred 'to' account it visits every
            // entry.
            while (iterator.hasNext() && (defaultFromAccount.isEmpty() || fromAccountCount <= 1)) {
                val value = iterator.next()
                if (defaultFromAccount.isEmpty() && presentAsFromAccount(fromToToAccountLinks, value.id())) {
                    //First pass through we try to default to the first linked 'from' account we find
                    defaultFromAccount = value.some()
                }
                if (presentAsToAccount(fromToToAccountLinks, value.id()) && DisplayTransferAccountUtils.isPreferredAccount(
                        value
                    )
                ) {
                    //Count the preferred 'to' accounts, remembering the last one found
                    fromAccountCount++
                    defaultToAccount = value.some()
                }
            }

            //If there is only one transfer to account that is preferred, then do not default from account.  Otherwise, try to default
            //to the first linked 'from' account found.
            if (fromAccountCount == 1) {
                // Example: A links to B and C, and only B is preferred. The pass sets from = A and
                // counts B once, so 'from' is cleared here, and the fill-in below finds A again as
                // the first account linking to B, giving (A, B). With two preferred 'to' accounts,
                // 'to' is cleared instead and is chosen from A's links.
                defaultFromAccount = none()
            } else {
                defaultToAccount = none()
            }
        }

        //Fill in the missing side from the account links
        if (defaultFromAccount.isEmpty()) {
            // Only one side is filled in; if both sides are empty the result stays (none, none).
            defaultFromAccount = when (val toAcc = defaultToAccount) {
                is Some -> findFromForTo(toAcc.value.id(), fromToToAccountLinks, displayTransferAccounts)
                is None -> toAcc
            }
        } else {
            defaultToAccount = when (val fromAcc = defaultFromAccount) {
                is Some -> findToForFrom(fromAcc.value.id(), fromToToAccountLinks, displayTransferAccounts)
                is None -> fromAcc
            }
        }
        // first holds the 'from' choice and second the 'to' choice; buildDefaultTransfer reads
        // them in that order.
        return Pair.create(defaultFromAccount, defaultToAccount)
    }


    /**
     * A helper to return a default unsaved Transfer object.
     */
    private fun buildDefaultTransfer(defaultAccounts: Pair<Option<DisplayTransferAccount<*>>, Option<DisplayTransferAccount<*>>>): Transfer {
        // The temporary id marks the transfer as not yet saved.
        val id = Transfer.TEMPORARY_TRANSFER_ID
        val fromId = when (val fromAcc = defaultAccounts.first) {
            is Some -> fromAcc.value.id().some()
            is None -> None
        }
        val toId = when (val toAcc = defaultAccounts.second) {
            is Some -> toAcc.value.id().some()
            is None -> None
        }
        // The start date is the start of today in the device's default time zone.
        val calendar = DateUtil.getTimestampAtStartOfDay(LocalDate.now())

        // Amount zero and a one-time regular payment; a missing side of defaultAccounts stays None
        // in the transfer.
        return Transfer(id, // id
            fromId, //from account id
            toId, //to account id
            BigDecimal.ZERO,
            calendar,
            none(),
            TransferFrequency.Once(),  // frequency
            TransferType.REGULAR_PAYMENT, //type
            false,
            false,
            false,
            none())
    }


    private fun buildScheduledTransferData(
        transferAccounts: Map<TransferAccountId, TransferAccount>,
        accountMap: Map<AccountId, Account>,
        balanceSettings: List<InstitutionBalanceSettings>,
        externalTransferSettings: ExternalTransferSettings,
        institution: PrimaryInstitution
    ): ScheduledTransferData {

        // LinkedHashMap keeps the iteration order of transferAccounts, and that order decides
        // which account the default-selection helpers pick first.
        val displayAccounts = LinkedHashMap<TransferAccountId, DisplayTransferAccount<*>>()
        val fromToAccountLinks = LinkedHashMap<TransferAccountId, List<TransferAccountId>>()

        // Each account is converted by the visitor below, which throws IllegalStateException for
        // an UnrecognizedTransferAccount, so one such account aborts the whole load.
        for ((_, value) in transferAccounts) {
            displayAccounts[value.id] =
                value.accept(
                    DisplayTransferAccountCreationVisitor(
                        accountMap,
                        balanceSettings,
                        externalTransferSettings,
                        institution.regDSettings,
                        institution.transferMemoSettings
                    ),
                    Unit
                )

            // The check looks at the unfiltered transferToAccounts, so an account stays a key even
            // when the filter below leaves its list empty; presentAsFromAccount still treats it as
            // a 'from' account.
            if (isValidFromAccount(value)) {
                // 'To' ids absent from transferAccounts give null to isValidToAccount and are
                // dropped.
                fromToAccountLinks[value.id] = value.transferToAccounts.filter { toAccountId ->
                    isValidToAccount(transferAccounts[toAccountId])
                }
            }
        }

        // The entry point calls back the one visit method that matches its own type.
        val data = entryPoint.accept(
            SanitizedTransferConfigurationDataProvider(
                displayAccounts,
                fromToAccountLinks
            )
        )
        // The transfer from the visitor may be null when a FromTransfer id is not found in
        // storage. Optional fees, cut-off times and messages are passed on as nullable values.
        return ScheduledTransferData(
            institution.id,
            displayAccounts,
            data.fromAccountToToAccountMap,
            data.transfer,
            externalTransferSettings.outboundFee.orNull(),
            externalTransferSettings.inboundFee.orNull(),
            institution.transferFee.orNull(),
            institution.abilities.internalTransferCutOffTime.orNull(),
            externalTransferSettings.externalTransferCutOffTime.orNull(),
            institution.abilities.internalTransferAdditionalMessage.orNull(),
            externalTransferSettings.externalTransferAdditionalMessage.orNull(),
            institution.abilities.schedulableTransfers
        )
    }

    private fun loadPrimaryInstitution(): PrimaryInstitution {
        // Blocks the calling thread until the use case returns.
        return runBlocking { requirePrimaryInstitutionUseCase.run() }
    }

    private fun findToForFrom(
        fromTransferAccountId: TransferAccountId,
        fromToAccountLinkages: Map<TransferAccountId, List<TransferAccountId>>,
        displayTransferAccounts: Map<TransferAccountId, DisplayTransferAccount<*>>
    ): Option<DisplayTransferAccount<*>> {
        val validToAccounts: MutableMap<TransferAccountId, DisplayTransferAccount<*>> =
            LinkedHashMap(displayTransferAccounts)
        // retainAll on the keys view removes entries from the copy only, and the kept entries stay
        // in display order, not link-list order. An id with no link list keeps nothing, so the
        // result is none.
        validToAccounts.keys.retainAll(
            fromToAccountLinkages[fromTransferAccountId] ?: emptyList()
        )

        var defaultToAccount = none<DisplayTransferAccount<*>>()
        var mostPreferredToAccounts = none<DisplayTransferAccount<*>>()
        var fromAccountCount = 0
        val iterator = validToAccounts.values.iterator()
        // The loop ends early once a first account is set and two preferred accounts have been
        // counted.
        while (iterator.hasNext() && (defaultToAccount.isEmpty() || fromAccountCount <= 1)) {
            val value = iterator.next()
            if (defaultToAccount.isEmpty()) {
                defaultToAccount = value.some()
            }

            //If exactly one preferred 'to' account is found, default to it.  Otherwise, default
            //to the first valid 'to' account.
            if (DisplayTransferAccountUtils.isPreferredAccount(value)) {
                fromAccountCount++
                mostPreferredToAccounts = value.some()
            }
        }

        // Example: the links hold C, D, E in display order and only D is preferred, so D is
        // returned. With none preferred or with two, C is returned.
        return if (fromAccountCount == 1) mostPreferredToAccounts else defaultToAccount
    }

    private fun findFromForTo(
        toTransferAccountId: TransferAccountId,
        fromToAccountLinkages: Map<TransferAccountId, List<TransferAccountId>>,
        displayTransferAccounts: Map<TransferAccountId, DisplayTransferAccount<*>>
    ): Option<DisplayTransferAccount<*>> {
        // Returns the first account in display order whose link list contains the 'to' id, or none
        // if no list does.
        for ((key, value) in displayTransferAccounts) {
            @Suppress("IfThenToElvis")
            val fromAccounts = fromToAccountLinkages[key]
            if (fromAccounts != null && fromAccounts.contains(toTransferAccountId)) {
                return value.some()
            }
        }
        return none()
    }

    /**
     * Only a non-null account with at least one listed 'to' id can become a key of the link map.
     */
    private fun isValidFromAccount(transferAccount: TransferAccount?): Boolean =
        transferAccount != null && transferAccount.transferToAccounts.isNotEmpty()

    /**
     * A null account, meaning an id with no matching transfer account, is never a valid 'to'
     * account.
     */
    private fun isValidToAccount(transferAccount: TransferAccount?): Boolean =
        transferAccount != null && transferAccount.isTransferToAccount

    //Builds the display model for each kind of transfer account.
    private inner class DisplayTransferAccountCreationVisitor constructor(
        private val mAccountMap: Map<AccountId, Account>,
        private val mBalanceSettings: List<InstitutionBalanceSettings>,
        private val mExternalSettings: ExternalTransferSettings,
        private val mRegDSettings: RegDSettings,
        private val mTransferMemoSettings: TransferMemoSettings
    ) : TransferAccount.Visitor<Unit, DisplayTransferAccount<*>> {
        override fun visit(
            account: LinkedTransferAccount,
            t: Unit
        ): DisplayTransferAccount<*> {
            // Precondition: the linked account's id must be in accountMap, otherwise the !! throws
            // NullPointerException.
            val linkedAccount = mAccountMap[account.accountId]!!

            // The 'from' and 'to' balances are computed separately from the same account and
            // balance settings.
            val fromDisplayBalance =
                accountUtil.getLinkedTransferFromAccountDisplayBalance(linkedAccount, mBalanceSettings)
            val toDisplayBalance =
                accountUtil.getLinkedTransferToAccountDisplayBalance(linkedAccount, mBalanceSettings)

            return DisplayTransferAccount.Linked(
                account,
                LinkedAccountData(linkedAccount),
                fromDisplayBalance,
                toDisplayBalance,
                mRegDSettings,
                mTransferMemoSettings
            )
        }

        override fun visit(
            account: TransferOnlyAccount,
            t: Unit
        ): DisplayTransferAccount<*> {
            return DisplayTransferAccount.TransferOnly(account, mTransferMemoSettings)
        }

        override fun visit(
            account: ExternalTransferAccount,
            t: Unit
        ): DisplayTransferAccount<*> {
            return DisplayTransferAccount.External(account, mExternalSettings)
        }

        override fun visit(
            account: UnrecognizedTransferAccount,
            t: Unit
        ): DisplayTransferAccount<*> {
            // Reached when a valid transfer account is of the unrecognized kind; it aborts
            // buildScheduledTransferData.
            throw unrecognizedAccountIllegalStateException
        }
    }

    /**
     * Produces the link map to expose and the initial transfer for each entry point kind; every
     * branch hands the purged map to SanitizedTransferConfigurationData.
     */
    inner class SanitizedTransferConfigurationDataProvider constructor(
        private val displayTransferAccounts: Map<TransferAccountId, DisplayTransferAccount<*>>,
        private val fromToToAccountLinks: Map<TransferAccountId, List<TransferAccountId>>
    ) : TransferEntryPoint.Visitor<SanitizedTransferConfigurationData> {

        override fun visit(fromTransfer: TransferEntryPoint.FromTransfer): SanitizedTransferConfigurationData {
            // Blocks until the stored transfer is read; a missing transfer leaves trn null.
            val trn = runBlocking { loadTransfer(TransferId(fromTransfer.transferId)) }
            var fromToToAccountMap: Map<TransferAccountId, List<TransferAccountId>>?
            fromToToAccountMap = null
            if (trn != null) {
                // The stored transfer's 'from' and 'to' ids are passed to the sanitizer along with
                // the links, either of them possibly null.
                fromToToAccountMap = TransferAccountSanitizer.purgeHiddenFromAndToAccounts(
                    fromToToAccountLinks,
                    displayTransferAccounts,
                    trn.fromTransferAccountId.orNull(),
                    trn.toTransferAccountId.orNull()
                )
            }
            //Without a loaded transfer there are no transfer accounts to keep, so purge all hidden accounts.
            if (fromToToAccountMap == null) {
                fromToToAccountMap = TransferAccountSanitizer.purgeHiddenFromAndToAccounts(
                    fromToToAccountLinks,
                    displayTransferAccounts
                )
            }

            // trn is passed on even when null, so this branch can yield no transfer.
            return SanitizedTransferConfigurationData(trn, fromToToAccountMap)
        }

        override fun visit(fromAccount: TransferEntryPoint.FromAccount): SanitizedTransferConfigurationData {
            // The purged map goes into the result, while getTransferGivenAccountId below picks
            // defaults from the unpurged fromToToAccountLinks.
            val fromToToAccountMap = TransferAccountSanitizer.purgeHiddenFromAndToAccounts(
                fromToToAccountLinks,
                displayTransferAccounts
            )

            // false: the account becomes the 'to' side only when it cannot default as a 'from'
            // account.
            val trn = getTransferGivenAccountId(AccountId(fromAccount.accountId), false)
            return SanitizedTransferConfigurationData(trn, fromToToAccountMap)
        }

        override fun visit(fromNothing: TransferEntryPoint.FromNothing): SanitizedTransferConfigurationData {
            val fromToToAccountMap = TransferAccountSanitizer.purgeHiddenFromAndToAccounts(
                fromToToAccountLinks,
                displayTransferAccounts
            )
            // Unlike the other branches, defaults here are chosen from the purged map, so accounts
            // removed by the sanitizer cannot be picked.
            val defaultFromToAccounts =
                getDefaultTransferAccounts(
                    displayTransferAccounts,
                    fromToToAccountMap,
                    null,
                    false
                )
            val trn = buildDefaultTransfer(defaultFromToAccounts)
            return SanitizedTransferConfigurationData(trn, fromToToAccountMap)

        }

        override fun visit(fromExternalTransferAccount: TransferEntryPoint.FromExternalTransferAccount): SanitizedTransferConfigurationData {
            val fromToToAccountMap = TransferAccountSanitizer.purgeHiddenFromAndToAccounts(
                fromToToAccountLinks,
                displayTransferAccounts
            )
            // The id is used to pick the default 'to' account when it is linked as one.
            val trn =
                getTransferGivenTransferAccountId(TransferAccountId(fromExternalTransferAccount.transferAccountId))
            return SanitizedTransferConfigurationData(trn, fromToToAccountMap)
        }

        private fun getTransferGivenAccountId(
            accountId: AccountId,
            forceValidToAccount: Boolean
        ): Transfer {
            // Picks the first display account tied to the linked account id, in display order.
            val account =
                Option.fromNullable(displayTransferAccounts.values
                    .firstOrNull { DisplayTransferAccountUtils.hasLinkedAccountId(it, accountId) })
            val trn: Transfer
            // The account is used as the anchor only if it appears somewhere in the links;
            // otherwise the defaults are chosen as if no account had been given.
            trn = if (account.isDefined() && (presentAsFromAccount(
                    fromToToAccountLinks,
                    account.orNull()!!.id()
                ) || presentAsToAccount(fromToToAccountLinks, account.orNull()!!.id()))
            ) {
                val defaultFromToAccounts =
                    getDefaultTransferAccounts(
                        displayTransferAccounts,
                        fromToToAccountLinks,
                        account.orNull()!!.id(),
                        forceValidToAccount
                    )
                buildDefaultTransfer(defaultFromToAccounts)
            } else {
                val defaultFromToAccounts =
                    getDefaultTransferAccounts(
                        displayTransferAccounts,
                        fromToToAccountLinks,
                        null,
                        false
                    )
                buildDefaultTransfer(defaultFromToAccounts)
            }
            return trn
        }

        private fun getTransferGivenTransferAccountId(transferAccountId: TransferAccountId): Transfer {
            // The filter keeps the account only if some 'from' account links to it.
            val account = Option.fromNullable(
                displayTransferAccounts.values
                    .firstOrNull { it.id() == transferAccountId }
            ).filter { account -> presentAsToAccount(fromToToAccountLinks, account.id()) }

            val trn =
                if (account.isDefined()) {
                    // With force set and the account known to be a 'to' account, the first check
                    // in getDefaultTransferAccounts always makes it the 'to' side, and
                    // findFromForTo then supplies the 'from' side.
                    val defaultFromToAccounts =
                        getDefaultTransferAccounts(
                            displayTransferAccounts,
                            fromToToAccountLinks,
                            transferAccountId,
                            true
                        )
                    buildDefaultTransfer(defaultFromToAccounts)
                } else {
                    // Without a valid 'to' account, the defaults come from the general pass over
                    // all accounts.
                    val defaultFromToAccounts =
                        getDefaultTransferAccounts(
                            displayTransferAccounts,
                            fromToToAccountLinks,
                            null,
                            false
                        )
                    buildDefaultTransfer(defaultFromToAccounts)
                }
            return trn
        }
    }
}
