/*
 * Holds one field, the same one VerifyTokenResult.TokenAlreadyEnrolled carries.
 */
package com.welnemex.zelle.core.token.network

data class NetworkVerifyToken202Response(
	val enrolledInstitutionName: String
)
