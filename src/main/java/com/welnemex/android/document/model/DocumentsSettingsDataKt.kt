package com.welnemex.android.document.model
