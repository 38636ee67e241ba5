package com.welnemex.android.signin.model
