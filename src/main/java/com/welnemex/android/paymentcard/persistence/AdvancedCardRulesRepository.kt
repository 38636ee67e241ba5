package com.welnemex.android.paymentcard.persistence

import arrow.core.Option
import arrow.core.none
import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.utils.ObservableProperty
import com.welnemex.android.utils.SchedulerProvider

/**
 * Holds the most recently fetched advanced card rules.
 */
class AdvancedCardRulesRepository(
    schedulerProvider: SchedulerProvider,
) {

    /**
     * Observable advanced card rules; [none] until rules have been fetched.
     */
    val cardRules = ObservableProperty<Option<List<AdvancedCardRules>>>(schedulerProvider, none())

}
