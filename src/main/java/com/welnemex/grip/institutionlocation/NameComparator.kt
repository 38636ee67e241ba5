package com.welnemex.grip.institutionlocation

/**
 * Names compare case-sensitively by character code, so uppercase names sort before lowercase ones.
 */
object NameComparator : Comparator<InstitutionLocationClusterItem> {
    override fun compare(lhs: InstitutionLocationClusterItem, rhs: InstitutionLocationClusterItem): Int {
        return when {
            // items without a name sort last and are equal among themselves
            lhs.name == null && rhs.name == null -> 0
            lhs.name == null -> 1
            rhs.name == null -> -1
            else -> lhs.name!!.compareTo(rhs.name!!)
        }
    }
}
