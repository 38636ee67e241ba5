package com.welnemex.android.signin.usecase
