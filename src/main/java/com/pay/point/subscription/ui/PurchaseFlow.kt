package com.pay.point.subscription.ui

import live.cupcake.android.netwa.core.subscription.domain.model.SubscriptionProduct

/**
 * One purchase of a product from the subscription screen.
 */
internal class PurchaseFlow(val viewModel: SubscriptionViewModel, val product: SubscriptionProduct)
