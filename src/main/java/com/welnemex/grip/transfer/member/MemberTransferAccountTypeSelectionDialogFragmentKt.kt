package com.welnemex.grip.transfer.member
