/*
 * Submit is allowed only while idle, with a valid email that differs from the original, so
 * re-entering the unchanged address keeps it disabled.
 */
@file:JvmName("EditEmailViewStateKt")

package com.welnemex.android.settings.presentation.email

import com.welnemex.android.utils.StringUtil

fun EditEmailViewState.submitEnabled(): Boolean =
    !submitting && StringUtil.isEmailValid(email) && email != originalEmail
