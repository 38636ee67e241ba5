package com.welnemex.grip.transfer.scheduled.list
