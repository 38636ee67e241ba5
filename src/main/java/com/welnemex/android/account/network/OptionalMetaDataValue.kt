/*
 * Wraps a single AccountMetaData.Value that may itself be null.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountMetaData

internal data class OptionalMetaDataValue(val value: AccountMetaData.Value?)
