/*
 * Pairs a validity flag with the list of rule strings that the credentials broke.
 */
package com.welnemex.android.enrollment.network

data class EnrollmentCredentialsValidation(
    val isValid: Boolean,
    val violatedRules: List<String>,
)
