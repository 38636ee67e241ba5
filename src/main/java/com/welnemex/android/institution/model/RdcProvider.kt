/*
 * Maps each of three provider constants to a caller-supplied Visitor method returning any type.
 */
package com.welnemex.android.institution.model

enum class RdcProvider {

    DEFAULT, VERTIFI, ENSENTA;

    interface Visitor<T> {
        fun visitDefault(): T
        fun visitVertifi(): T
        fun visitEnsenta(): T
    }

    /**
     * The exhaustive when calls exactly one visitor method per constant.
     */
    fun <T> accept(visitor: Visitor<T>): T {
        return when (this) {
            DEFAULT -> visitor.visitDefault()
            VERTIFI -> visitor.visitVertifi()
            ENSENTA -> visitor.visitEnsenta()
        }
    }
}
