package com.welnemex.conversations.author.network

import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.common.network.StringWrapper
import com.google.gson.annotations.SerializedName

/**
 * Optional fields arrive wrapped in StringWrapper; the mapper unwraps them and treats empty values
 * as missing.
 */
data class NetworkEnterpriseUserDetails(
    @SerializedName("userId") val userId: UserId,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("photoUrl") val photoUrl: StringWrapper? = null,
    @SerializedName("location") val location: StringWrapper? = null,
    @SerializedName("bio") val bio: StringWrapper? = null
)
