package com.welnemex.android.document.usecase
