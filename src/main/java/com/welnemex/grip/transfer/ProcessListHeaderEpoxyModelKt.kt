package com.welnemex.grip.transfer
