/*
 * Response carrying a PayPal redirect URL plus inherited base response fields.
 */
package com.pay.point.subscription.gateway.dto

import live.cupcake.android.netwa.core.infrastructure.structure.gateway.dto.BaseResponse

class PayPalPurchaseUrlResponse(val redirectUrl : String) : BaseResponse()
