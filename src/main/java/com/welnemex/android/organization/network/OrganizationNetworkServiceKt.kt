package com.welnemex.android.organization.network
