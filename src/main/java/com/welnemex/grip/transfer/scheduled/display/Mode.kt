package com.welnemex.grip.transfer.scheduled.display

/**
 * The mode of the view.
 *
 * There are three possible modes:
 * - CREATION
 * - EDITING
 * - READ_ONLY
 *
 * In addition to the states, this enum allows the presentation logic to branch on the mode via Visitor.
 */

enum class Mode {
    /**
     * Each constant dispatches to its own Visitor method, so a `when` on the mode is never needed.
     */
    CREATION {
        override fun <E> accept(visitor: Visitor<E>) = visitor.visitCreation()
    },

    EDITING {
        override fun <E> accept(visitor: Visitor<E>) = visitor.visitEditing()

    },

    READ_ONLY {
        override fun <E> accept(visitor: Visitor<E>) = visitor.visitReadOnly()
    };

    /**
     * Accept the visitor to produce arbitrary values based on the mode of the view.
     * @param visitor is a visitor whose methods are invoked based on the underlying mode
     * @param E is the produced type
     * @return the value produced by the visitor
     */
    abstract fun <E> accept(visitor: Visitor<E>): E

    /**
     * The type of the producing visitor
     * @param E is the produced type
     */
    interface Visitor<out E> {
        /**
         * Every visitor must handle all three modes, so adding a mode forces each implementation
         * to cover it.
         */
        fun visitCreation(): E
        fun visitEditing(): E
        fun visitReadOnly(): E
    }
}
