package com.welnemex.zelle.ui.itemselection
