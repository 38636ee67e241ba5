/*
 * Names the three end choices: never, on a date, or after a count of payments.
 */
package com.welnemex.grip.payment.process.end

enum class EndOption {
    NEVER,
    END_DATE,
    END_ON_FREQUENCY
}
