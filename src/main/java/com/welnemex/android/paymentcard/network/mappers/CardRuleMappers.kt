/*
 * Maps single card rules between network and domain form; a rule whose state string is not a known
 * rule type is dropped as null.
 */
package com.welnemex.android.paymentcard.network.mappers

import com.welnemex.android.paymentcard.model.CardRule
import com.welnemex.android.paymentcard.model.CardRuleId
import com.welnemex.android.paymentcard.network.NetworkCardRule

fun NetworkCardRule.toDomain(): CardRule? {
    return state.toRuleType()?.let {
        CardRule(id = CardRuleId(id),
                 description = description,
                 name = name,
                 state = it)
    }
}

/**
 * The when in RuleType.toNetwork covers every rule type, so outbound mapping always yields a rule.
 */
fun CardRule.toNetwork(): NetworkCardRule {
    return NetworkCardRule(id = id.id,
                           description = description,
                           name = name,
                           state = state.toNetwork())
}
