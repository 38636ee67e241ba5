/*
 * A list of actions that can only be built through the companion factories, because the
 * constructor is private.
 */
package com.welnemex.android.zelle.navigation

class ZelleActions private constructor() : ArrayList<ZelleAction>() {
    companion object {
        /**
         * Yields a one-element list holding only ACTIVITY.
         */
        fun shortcutToActivity() = ZelleActions().apply { add(ZelleAction.ACTIVITY) }

        fun showActions(vararg actions: ZelleAction) = ZelleActions().apply {
            actions.forEach { add(it) }
        }

        /**
         * Keeps the vararg order: ACTIVITY, SEND_MONEY, REQUEST_MONEY. showActions also keeps any
         * duplicates it is passed.
         */
        fun showAllActions() = showActions(ZelleAction.ACTIVITY, ZelleAction.SEND_MONEY, ZelleAction.REQUEST_MONEY)
    }
}
