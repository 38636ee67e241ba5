/*
 * Names the two deposit list kinds; accept sends each one to its matching Visitor method and
 * returns that result.
 */
package com.welnemex.grip.remotedeposit.list

enum class DepositListType {

    DEPOSIT,
    ACCOUNT;

    fun <E> accept(visitor: Visitor<E>): E = when (this) {
        DEPOSIT -> visitor.visitDeposit()
        ACCOUNT -> visitor.visitAccount()
    }

    interface Visitor<E> {
        fun visitDeposit(): E
        fun visitAccount(): E
    }
}
