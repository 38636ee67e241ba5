package com.welnemex.grip.transfer.scheduled
