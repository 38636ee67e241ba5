package com.welnemex.android.signin.view
