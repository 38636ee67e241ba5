package com.welnemex.android.multiauth.twofactor.model

/**
 * Id of one two-factor enrollment. Two EnrollmentIds are equal when their ids match.
 */
data class EnrollmentId(val id: String)
