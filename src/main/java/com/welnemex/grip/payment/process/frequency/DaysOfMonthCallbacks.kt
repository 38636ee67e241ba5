/*
 * Declares the two calls a day-of-month picker makes: one with the picked day number, and one when
 * that pick is confirmed.
 */
package com.welnemex.grip.payment.process.frequency

interface DaysOfMonthCallbacks {
    fun onDayOfMonthSelection(day: Int)

    fun onDayOfMonthConfirmed()
}
