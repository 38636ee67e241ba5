/*
 * Subclasses NavHostFragment without overriding or adding any behavior.
 */
package com.welnemex.android.auth.twofactor

import androidx.navigation.fragment.NavHostFragment

class TwoFactorNavHostFragment: NavHostFragment(){
}
