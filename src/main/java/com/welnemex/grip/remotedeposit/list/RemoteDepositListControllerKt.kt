package com.welnemex.grip.remotedeposit.list
