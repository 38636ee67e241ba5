package com.welnemex.android.auth.twofactor
