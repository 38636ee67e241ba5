package com.welnemex.grip.remotedeposit
