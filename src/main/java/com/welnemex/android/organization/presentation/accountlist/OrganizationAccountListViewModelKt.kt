/*
 * Sets a MutableStateFlow's value to transform applied to its current value.
 */
@file:JvmName("OrganizationAccountListViewModelKt")

package com.welnemex.android.organization.presentation.accountlist

import kotlinx.coroutines.flow.MutableStateFlow

internal fun <T> MutableStateFlow<T>.update(transform: (T) -> T) {
    value = transform(value)
}
