/*
 * Models how often a transfer repeats, as a closed set of subclasses that convert to and from a
 * flat value provider made of a unit string plus optional interval and day fields. create reads a
 * provider and builds the matching subclass, and asValueProvider turns a subclass back into a
 * provider. Equality, hashing and printing in the base class all go through that provider. Callers
 * branch on the kind either with accept and a Visitor or through isRecurring.
 */
package com.welnemex.android.transfer.legacy.model

import arrow.core.None
import arrow.core.Option

sealed class TransferFrequency {
    /**
     * create matches these strings exactly and each subclass writes them back, so SEMI_MONTHLY
     * goes out and comes back as "SemiMonthly".
     */
    enum class Unit(internal val apiValue: String) {
        ONCE("Once"), DAY("Day"), WEEK("Week"), MONTH("Month"), YEAR("Year"), SEMI_MONTHLY("SemiMonthly"),
        OTHER("Other")
    }

    companion object {
        /**
         * Matching is exact, so an unrecognised or differently cased unit becomes Other. Day,
         * Week, Month and Year need interval, and SemiMonthly needs dayOne and dayTwo; if that
         * field is None, orNull()!! throws NullPointerException. Fields the unit does not use are
         * ignored, such as an interval sent with "Once".
         */
        @JvmStatic
        fun create(provider: FrequencyValueProvider): TransferFrequency {
            return when (provider.unit) {
                Unit.ONCE.apiValue -> Once()
                Unit.DAY.apiValue -> Day(provider.interval.orNull()!!)
                Unit.WEEK.apiValue -> Week(provider.interval.orNull()!!)
                Unit.MONTH.apiValue -> Month(provider.interval.orNull()!!)
                Unit.YEAR.apiValue -> Year(provider.interval.orNull()!!)
                Unit.SEMI_MONTHLY.apiValue -> SemiMonthly(provider.dayOne.orNull()!!, provider.dayTwo.orNull()!!)
                else -> Other()
            }
        }
    }

    /** This frequency repeats and recurs. */
    abstract val isRecurring: Boolean

    class Once : TransferFrequency() {
        override val isRecurring = false
        override fun asValueProvider(): BaseFrequencyValueProvider {
            return BaseFrequencyValueProvider(Unit.ONCE.apiValue)
        }
    }

    data class Day(val interval: Int) : TransferFrequency() {
        override val isRecurring = true
        override fun asValueProvider(): BaseFrequencyValueProvider {
            return BaseFrequencyValueProvider(Unit.DAY.apiValue, interval = Option(interval))
        }
    }

    data class Week(val interval: Int) : TransferFrequency() {
        override val isRecurring = true

        override fun asValueProvider(): BaseFrequencyValueProvider {
            return BaseFrequencyValueProvider(Unit.WEEK.apiValue, interval = Option(interval))
        }
    }

    data class Month(val interval: Int) : TransferFrequency() {
        override val isRecurring = true

        override fun asValueProvider(): BaseFrequencyValueProvider {
            return BaseFrequencyValueProvider(Unit.MONTH.apiValue, interval = Option(interval))
        }
    }

    data class Year(val interval: Int) : TransferFrequency() {
        override val isRecurring = true

        override fun asValueProvider(): BaseFrequencyValueProvider {
            return BaseFrequencyValueProvider(Unit.YEAR.apiValue, interval = Option(interval))
        }
    }

    data class SemiMonthly(
            val dayOne: Int,
            val dayTwo: Int
    ) : TransferFrequency() {

        override val isRecurring = true

        override fun asValueProvider(): BaseFrequencyValueProvider {
            return BaseFrequencyValueProvider(Unit.SEMI_MONTHLY.apiValue, Option(dayOne), Option(dayTwo))
        }
    }

    class Other : TransferFrequency() {
        override val isRecurring = false

        override fun asValueProvider(): BaseFrequencyValueProvider {
            return BaseFrequencyValueProvider(Unit.OTHER.apiValue)
        }
    }

    /**
     * Once and Other are not data classes, so they get value equality from this, and any two Once
     * instances are equal. The data-class subclasses generate their own equals, hashCode and
     * toString, because these overrides are not final.
     */
    override fun equals(other: Any?): Boolean {
        return other is TransferFrequency && asValueProvider() == other.asValueProvider()
    }

    override fun hashCode(): Int {
        return asValueProvider().hashCode()
    }

    override fun toString(): String {
        return asValueProvider().toString()
    }

    /**
     * create turns the result back into an equal instance: Week(2) gives unit "Week" with interval
     * Some(2), which create turns into Week(2) again.
     */
    abstract fun asValueProvider(): FrequencyValueProvider

    /**
     * The when is an expression over a sealed class, so a new subclass will not compile until it
     * gets a branch here and a visit overload below.
     */
    fun <E> accept(visitor: Visitor<E>): E {
        return when(this) {
            is Once -> visitor.visit(this)
            is Day -> visitor.visit(this)
            is Week -> visitor.visit(this)
            is Month -> visitor.visit(this)
            is Year -> visitor.visit(this)
            is SemiMonthly -> visitor.visit(this)
            is Other -> visitor.visit(this)
        }
    }

    interface Visitor<out E> {
        fun visit(once: Once): E
        fun visit(day: Day): E
        fun visit(week: Week): E
        fun visit(month: Month): E
        fun visit(year: Year): E
        fun visit(semiMonthly: SemiMonthly): E
        fun visit(other: Other): E
    }

    interface FrequencyValueProvider {
        val unit: String
        val dayOne: Option<Int>
        val dayTwo: Option<Int>
        val interval: Option<Int>
    }

    /**
     * Unused fields default to None. As a data class it compares field by field, and the base
     * equals and hashCode rely on that.
     */
    data class BaseFrequencyValueProvider(
            override val unit: String,
            override val dayOne: Option<Int> = None,
            override val dayTwo: Option<Int> = None,
            override val interval: Option<Int> = None
    ) : FrequencyValueProvider
}
