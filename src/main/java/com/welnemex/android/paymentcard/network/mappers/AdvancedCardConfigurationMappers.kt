/*
 * Converts advanced card configuration between its network and domain forms, field by field,
 * keeping any absent field absent rather than substituting a default.
 */
package com.welnemex.android.paymentcard.network.mappers

import com.welnemex.android.paymentcard.model.AdvancedCardConfiguration
import com.welnemex.android.paymentcard.network.NetworkAdvancedCardConfiguration

fun NetworkAdvancedCardConfiguration.toDomain(): AdvancedCardConfiguration {
    // Inbound, entries the domain cannot read are dropped: an unknown rule string gives null, and
    // mapNotNull removes unreadable transaction or merchant types, so a three-item list with one
    // unknown entry becomes two.
    return AdvancedCardConfiguration(allTransactions?.toRuleType(),
                                     international?.toRuleType(),
                                     transactionTypes?.mapNotNull { it.toDomain() },
                                     merchantTypes?.mapNotNull { it.toDomain() },
                                     spendingLimitByMonth?.toDomain(),
                                     spendingLimitByTransaction?.toDomain())
}
/**
 * Outbound uses plain map, so every domain entry appears in the network list and list sizes are
 * kept.
 */
fun AdvancedCardConfiguration.toNetwork(): NetworkAdvancedCardConfiguration {
    return NetworkAdvancedCardConfiguration(allTransactions?.toNetwork(),
                                            international?.toNetwork(),
                                            transactionTypes?.map { it.toNetwork() },
                                            merchantTypes?.map { it.toNetwork() },
                                            spendingLimitByMonth?.toNetwork(),
                                            spendingLimitByTransaction?.toNetwork())
}
