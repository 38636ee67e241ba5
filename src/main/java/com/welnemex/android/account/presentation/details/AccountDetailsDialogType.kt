/*
 * Enumerates the three dialog kinds used to tag account details dialogs.
 */
package com.welnemex.android.account.presentation.details

enum class AccountDetailsDialogType {ERROR, META_DATA, RETRY_ACCOUNT_NUMBER}
