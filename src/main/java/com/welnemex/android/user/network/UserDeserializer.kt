/*
 * Builds a UserVo from a user JSON node. It accepts either of two id fields and two timestamp
 * shapes. For the address, user type, EULA, verification flag and organization, it fills a default
 * when the value is absent.
 */
package com.welnemex.android.user.network

import arrow.core.getOrElse

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.SafeJsonNode
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.Organization
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo

import org.joda.time.format.ISODateTimeFormat

class UserDeserializer : JsonNodeDeserializer<UserVo>(UserVo::class.java) {
    override fun deserialize(node: SafeJsonNode): UserVo {
        // The id field is preferred and userId is the fallback. If both are missing, error throws
        // IllegalStateException, so a user without an id is never built.
        val id: String = node.getNullableText("id") ?: node.getNullableText("userId") ?: error("User Json has no user id field.")

        // getDateTime is tried first. If it throws for any reason, the same text is parsed with
        // Joda's ISO format without fractional seconds and stored as epoch millis.
        val userAddedDateTime = try {
            node.getDateTime("userAddedDateTime")
        } catch (e: Exception) {
            ISODateTimeFormat.dateTimeNoMillis().parseDateTime(node.getText("userAddedDateTime")).millis
        }

        val firstName = node.getNullableText("firstName")
        val middleName = node.getNullableText("middleName")
        val lastName = node.getNullableText("lastName")
        val preferredName = node.getNullableText("preferredName")
        val email = node.getNullableText("email")
        val phoneNumber = node.getNullableText("phoneNumber")
        val businessName = node.getNullableText("businessName")
        val username = node.getNullableText("username")
        // A missing address becomes an Address of five empty strings, never null, so later code
        // can read its fields without a null check.
        val address = node.getOptionalElement("address", Address::class.java).getOrElse { Address("", "", "", "", "") }
        // Only the exact text Business selects BUSINESS. A missing value, a null value or any
        // other spelling, such as business or BUSINESS, yields INDIVIDUAL.
        val userType = if ("Business" == node.getNullableText("userType")) UserType.BUSINESS else UserType.INDIVIDUAL
        // lastEulaAcceptance is an object, and only its eulaId text is kept. When the object is
        // absent, the result is null.
        val lastEulaId = node.getOptional("lastEulaAcceptance")
            .map { it.getText("eulaId") }
            .orNull()
        // An absent userVerified counts as false.
        val userVerified = node.getOptionalBoolean("userVerified")
            .getOrElse { false }
        // The organization is read as a NetworkOrganization and mapped to the domain Organization,
        // or left null when absent.
        val organization: Organization? = node.getOptionalElement("organization", NetworkOrganization::class.java)
            .map(NetworkOrganization::toDomain)
            .orNull()
        return UserVo(
            id,
            null,
            firstName,
            middleName,
            lastName,
            preferredName,
            email,
            phoneNumber,
            businessName,
            username,
            address,
            userType,
            userAddedDateTime,
            lastEulaId,
            userVerified,
            organization
        )
    }
}
