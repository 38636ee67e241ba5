/*
 * Parcelable pair of account name and number string, passable between Android components.
 */
package com.welnemex.android.depositaccount.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkedAccountInfo(val accountName: String, val accountNumbers: String) : Parcelable
