/*
 * Lists three process kinds and routes each constant to its matching Visitor method, returning
 * that method's result.
 */
package com.welnemex.android.account.navigation

enum class AccountProcessContainerProcessType {
    ADD_CONNECTION,
    ADD_USER,
    OPEN_ACCOUNT;

    /**
     * The when has no else branch, so adding a constant forces a new branch here.
     */
    fun <T> accept(visitor: Visitor<T>): T =
        when (this) {
            ADD_CONNECTION -> visitor.visitAddConnection()
            ADD_USER -> visitor.visitAddUser()
            OPEN_ACCOUNT -> visitor.visitOpenAccount()
        }

    interface Visitor<out T> {

        fun visitAddConnection(): T

        fun visitAddUser(): T

        fun visitOpenAccount(): T
    }
}
