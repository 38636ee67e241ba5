package com.welnemex.android.institution.model

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.utils.containsOnlyDigits

/**
 * Wrapper for routing number. Only length and numeric check validation is done here.
 *
 * @property[value] The actual routing number
 */
data class RoutingNumber(
    val value: String
) {
    companion object {

        /**
         * The only accepted length, used by isCorrectLength.
         */
        private const val ROUTING_NUMBER_LENGTH = 9

        /**
         * Factory method that validates the provided routing number string. Returns [None] when
         * the value is null or fails validation, otherwise [Some] of the wrapped routing number.
         * See constant [ROUTING_NUMBER_LENGTH] for length validation.
         */
        @JvmStatic
        fun newInstance(value: String?): Option<RoutingNumber> =
            Option.fromNullable(value)
                .filter(routingNumberValidator())
                .map { RoutingNumber(value = it) }

        /**
         * Validates the routing number's length is 9.
         */
        internal fun isCorrectLength(value: String): Boolean =
            value.length == ROUTING_NUMBER_LENGTH

        /**
         * Both checks must pass; nulls are already filtered out. For example, "12345678" fails on
         * length and "12345678A" fails on digits.
         */
        private fun routingNumberValidator(): (String) -> Boolean = {
            isCorrectLength(it) && it.containsOnlyDigits()
        }
    }
}
