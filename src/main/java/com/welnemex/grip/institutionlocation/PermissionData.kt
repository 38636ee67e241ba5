/*
 * Whether the permission check ran, and its result; the defaults are false and null.
 */
package com.welnemex.grip.institutionlocation

data class PermissionData(val isChecked: Boolean = false,
                          val permissionState: PermissionState? = null)
