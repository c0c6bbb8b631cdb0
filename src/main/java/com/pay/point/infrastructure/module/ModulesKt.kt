package com.pay.point.infrastructure.module
