/*
 * Converts institution data and enum values between their network form and their domain form.
 * NetworkInstitution and NetworkInstitutionLocation become domain models, and each enum has a pair
 * of functions: one parses an API string and one writes the enum back to an API string. The
 * parsers handle unrecognized or null input in different ways. Some fall back to a default
 * constant, some fall back to a NOT_RECOGNIZED_BY_CLIENT constant that writes back as null, and
 * toWireType and toAvailableTransferFrequency throw. Callers must expect that exception on the
 * throwing paths.
 */
package com.welnemex.android.institution.network

import com.welnemex.android.institution.model.AvailableTransferFrequency
import com.welnemex.android.institution.model.BalanceType
import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionCardAbility
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.InstitutionLocation
import com.welnemex.android.institution.model.InstitutionLocationType
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.institution.model.RunningBalanceType
import com.welnemex.android.institution.model.WireType
import com.welnemex.android.institution.model.ZelleAbility

/**
 * Wraps the raw string id in InstitutionId and copies the name unchanged.
 */
internal fun NetworkInstitution.toDomain(): Institution = Institution(
    id = InstitutionId(this.id),
    name = this.name,
)

/**
 * The location type is not part of the network data, so the caller supplies it. A missing lat or
 * long becomes 0.0, which places the location at 0,0 rather than leaving it empty. The network
 * field long maps to lon.
 */
internal fun NetworkInstitutionLocation.toDomain(
    institutionLocationType: InstitutionLocationType,
): InstitutionLocation = InstitutionLocation(
    id = this.id,
    lat = this.lat ?: 0.0,
    lon = this.long ?: 0.0,
    address = this.address,
    city = this.city,
    state = this.state,
    zip = this.zip,
    phone = this.phone,
    name = this.name,
    description = this.description,
    imageId = this.imageId,
    type = institutionLocationType,
)

/**
 * Matching is exact and case-sensitive, so "vertifi" and null both give DEFAULT.
 */
internal fun String?.toRdcProvider(): RdcProvider = when (this) {
    "Vertifi" -> RdcProvider.VERTIFI
    "Ensenta" -> RdcProvider.ENSENTA
    else -> RdcProvider.DEFAULT
}

/**
 * Both DEFAULT and null give null, so an unrecognized provider string is not kept through a parse
 * and write-back.
 */
internal fun RdcProvider?.toApiValue(): String? = when (this) {
    RdcProvider.VERTIFI -> "Vertifi"
    RdcProvider.ENSENTA -> "Ensenta"
    else -> null
}

/**
 * Unrecognized or null input gives NOT_RECOGNIZED_BY_CLIENT. toApiValue turns that constant into
 * null, so the original string is lost.
 */
@Suppress("ComplexMethod")
internal fun String?.toBalanceType() = when (this) {
    "Balance" -> BalanceType.BALANCE
    "AvailableBalance" -> BalanceType.AVAILABLE_BALANCE
    else -> BalanceType.NOT_RECOGNIZED_BY_CLIENT
}

internal fun BalanceType.toApiValue() = when (this) {
    BalanceType.NOT_RECOGNIZED_BY_CLIENT -> null
    BalanceType.BALANCE -> "Balance"
    BalanceType.AVAILABLE_BALANCE -> "AvailableBalance"
}

/**
 * Same fallback as toBalanceType. For example, "Pending" becomes NOT_RECOGNIZED_BY_CLIENT, and
 * writing it back gives null.
 */
internal fun String?.toRunningBalanceType() = when (this) {
    "Posted" -> RunningBalanceType.POSTED
    "All" -> RunningBalanceType.ALL
    "Disabled" -> RunningBalanceType.DISABLED
    else -> RunningBalanceType.NOT_RECOGNIZED_BY_CLIENT
}

internal fun RunningBalanceType.toApiValue() = when (this) {
    RunningBalanceType.NOT_RECOGNIZED_BY_CLIENT -> null
    RunningBalanceType.POSTED -> "Posted"
    RunningBalanceType.ALL -> "All"
    RunningBalanceType.DISABLED -> "Disabled"
}

/**
 * Unrecognized and null input fall back to NONE, so they are written back as "None" and cannot be
 * told apart from an explicit "None".
 */
@Suppress("ComplexMethod")
internal fun String?.toZelleAbility() = when (this) {
    "None" -> ZelleAbility.NONE
    "Send" -> ZelleAbility.SEND
    "Request" -> ZelleAbility.REQUEST
    "Split" -> ZelleAbility.SPLIT
    else -> ZelleAbility.NONE
}

internal fun ZelleAbility.toApiValue() = when (this) {
    ZelleAbility.NONE -> "None"
    ZelleAbility.SEND -> "Send"
    ZelleAbility.REQUEST -> "Request"
    ZelleAbility.SPLIT -> "Split"
}

/**
 * Only the lowercase values parse. "Single" or null throws IllegalArgumentException, and for null
 * the message reads "value null".
 */
@Suppress("ComplexMethod")
internal fun String?.toWireType(): WireType = when (this) {
    "single" -> WireType.SINGLE
    "dual" -> WireType.DUAL
    "none" -> WireType.NONE
    else -> throw IllegalArgumentException("Corresponding enum does not exist for value $this")
}

internal fun WireType.toApiValue(): String = when (this) {
    WireType.NONE -> "none"
    WireType.SINGLE -> "single"
    WireType.DUAL -> "dual"
}

/**
 * Unrecognized or null input falls back to NONE, so it is written back as "None".
 */
internal fun String?.toChangeAddressMethod(): ChangeAddressMethod = when (this) {
    "Conversations" -> ChangeAddressMethod.CONVERSATIONS
    "None" -> ChangeAddressMethod.NONE
    "Direct" -> ChangeAddressMethod.DIRECT
    else -> ChangeAddressMethod.NONE
}

internal fun ChangeAddressMethod.toApiValue(): String = when (this) {
    ChangeAddressMethod.NONE -> "None"
    ChangeAddressMethod.CONVERSATIONS -> "Conversations"
    ChangeAddressMethod.DIRECT -> "Direct"
}

/**
 * Throws IllegalArgumentException for null or any other string, for example "Monthly". Matching is
 * case-sensitive.
 */
internal fun String?.toAvailableTransferFrequency(): AvailableTransferFrequency = when (this) {
    "Once" -> AvailableTransferFrequency.ONCE
    "Interval" -> AvailableTransferFrequency.INTERVAL
    "SemiMonthly" -> AvailableTransferFrequency.SEMI_MONTHLY
    else -> throw IllegalArgumentException("Corresponding enum does not exist for value $this")
}

internal fun AvailableTransferFrequency.toApiValue(): String = when (this) {
    AvailableTransferFrequency.ONCE -> "Once"
    AvailableTransferFrequency.INTERVAL -> "Interval"
    AvailableTransferFrequency.SEMI_MONTHLY -> "SemiMonthly"
}

/**
 * "ReOrderCard" is the API name for REORDER. Anything else, including null, gives UNKNOWN.
 */
internal fun String?.toInstitutionCardAbility(): InstitutionCardAbility = when (this) {
    "Activate" -> InstitutionCardAbility.ACTIVATE
    "Lost" -> InstitutionCardAbility.LOST
    "Stolen" -> InstitutionCardAbility.STOLEN
    "ReOrderCard" -> InstitutionCardAbility.REORDER
    else -> InstitutionCardAbility.UNKNOWN
}

/**
 * UNKNOWN writes as "Unknown", which the parser maps back to UNKNOWN through its fallback branch,
 * so every constant survives a write and re-parse.
 */
internal fun InstitutionCardAbility.toApiValue(): String = when (this) {
    InstitutionCardAbility.ACTIVATE -> "Activate"
    InstitutionCardAbility.LOST -> "Lost"
    InstitutionCardAbility.STOLEN -> "Stolen"
    InstitutionCardAbility.REORDER -> "ReOrderCard"
    InstitutionCardAbility.UNKNOWN -> "Unknown"
}
