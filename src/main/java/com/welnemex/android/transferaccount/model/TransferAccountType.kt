/*
 * Names the kinds of transfer account and lets callers branch on a kind through a Visitor that has
 * one method per constant.
 */
package com.welnemex.android.transferaccount.model

enum class TransferAccountType {
    LINKED_ACCOUNT,
    TRANSFER_ONLY,
    EXTERNAL_ACCOUNT,
    NOT_RECOGNIZED_BY_CLIENT;

    interface Visitor<T, R> {
        fun visitLinkedAccount(t: T): R
        fun visitTransferOnly(t: T): R
        fun visitExternalAccount(t: T): R
        fun visitNotRecognizedByClient(t: T): R
    }

    fun <T, R> accept(visitor: Visitor<T, R>, t: T): R {
        // The when covers every constant without an else, so adding a constant without a matching
        // branch fails to compile.
        return when (this) {
            LINKED_ACCOUNT -> visitor.visitLinkedAccount(t)
            TRANSFER_ONLY -> visitor.visitTransferOnly(t)
            EXTERNAL_ACCOUNT -> visitor.visitExternalAccount(t)
            NOT_RECOGNIZED_BY_CLIENT -> visitor.visitNotRecognizedByClient(t)
        }
    }
}
