package com.welnemex.zelle.core.highrisk.network
