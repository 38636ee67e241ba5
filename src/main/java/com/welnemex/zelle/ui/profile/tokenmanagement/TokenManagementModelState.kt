/*
 * Holds the raw token-management state and derives the view-facing values from it. Each derived
 * value is an initialized property, so it is computed once when an instance is built and
 * recomputed only when a copy is made with new fields.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.token.model.EnrolledToken
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.displayName
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState
import com.welnemex.zelle.ui.profile.tokenmanagement.items.SettingsToken

data class TokenManagementModelState(
	override val showTooManyTokensDisclaimer: Boolean,
	val isLoadingTokens: Boolean,
	val isUpdatingToken: Boolean,
	val isDeletingToken: Boolean,
	val enrolledTokens: List<EnrolledToken>?,
	val availableAccounts: List<Account>?,
	val selectedToken: EnrolledToken?,
	val dialog: Dialog?,
	override val accountSelectionState: ItemSelectionViewState?,
) : TokenManagementViewState {
	/**
	 * Declared before tokens because property initializers run in declaration order and tokens
	 * reads this delegate through accountName. With duplicate ids, the last account wins.
	 */
	private val accountNameLookup by lazy {
		availableAccounts?.associateBy { it.id }
	}

	/**
	 * Returns an empty string when accounts are not loaded or the id is unknown.
	 */
	fun accountName(accountId: AccountId): String =
		accountNameLookup?.get(accountId)?.displayName ?: ""

	override val showLoading: Boolean = isLoadingTokens

	/**
	 * Hidden while loading or when the disclaimer shows.
	 */
	override val showAddAnother = !isLoadingTokens && !showTooManyTokensDisclaimer

	/**
	 * Deleting takes precedence, so with both flags set only the deleting message shows.
	 */
	override val progressMessage: StringProvider? = when {
		isDeletingToken -> StringProvider.stringProviderForResource(R.string.zelle_deleting)
		isUpdatingToken -> StringProvider.stringProviderForResource(R.string.zelle_updating_primary_account)
		else -> null
	}

	override val tokens: List<SettingsToken>? = enrolledTokens?.map {
		SettingsToken(
			value = it.token.formattedValue,
			account = it.accountId.let(::accountName),
		)
	}

	override val dialogState: ConfirmationDialogViewState? = dialog?.state
}
