package com.welnemex.android.network.totp
