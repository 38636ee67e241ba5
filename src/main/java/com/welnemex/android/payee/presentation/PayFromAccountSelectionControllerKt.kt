package com.welnemex.android.payee.presentation
