package com.welnemex.android.utils

/**
 * Enforces exhaustive when's exhaustivity by returning
 * its receiver.
 */
fun <A> A.exhaustive(): A = this
