/*
 * Chooses whether a check image request loads the front or back image URL.
 */
package com.welnemex.android.ensenta.common.view

enum class CheckSide { Front, Back }
