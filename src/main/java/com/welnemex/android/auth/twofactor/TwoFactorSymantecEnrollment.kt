/*
 * Declares an internal fragment with no layout, state or overridden behavior.
 */
package com.welnemex.android.auth.twofactor

import androidx.fragment.app.Fragment

internal class TwoFactorSymantecEnrollment : Fragment()
