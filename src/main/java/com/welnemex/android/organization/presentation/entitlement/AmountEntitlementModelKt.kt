package com.welnemex.android.organization.presentation.entitlement
