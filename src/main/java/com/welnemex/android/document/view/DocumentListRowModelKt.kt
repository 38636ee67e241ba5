package com.welnemex.android.document.view
