/*
 * Content modes for the map screen (all, branches, ATMs, list), each tied to an integer position
 * that stateFromValue turns back into a state.
 */
package com.welnemex.grip.institutionlocation

sealed interface MapContentState {
    val position: Int

    class All(override val position: Int = 0) : MapContentState
    class Branches(override val position: Int = 1) : MapContentState
    class Atms(override val position: Int = 2) : MapContentState
    class List(override val position: Int = 3) : MapContentState

    companion object {
        /**
         * Any position other than 0, 1 or 2 gives List, so both 3 and -1 return List().
         */
        fun stateFromValue(position: Int) : MapContentState = when (position) {
            0 -> All()
            1 -> Branches()
            2 -> Atms()
            else -> List()
        }
    }
}
