/*
 * Callback interface handed to SubscriptionProductAdapter, reporting which product was clicked.
 */
package live.cupcake.android.netwa.core.subscription.ui.recycler

import live.cupcake.android.netwa.core.subscription.domain.model.SubscriptionProduct

interface SubscriptionProductBindings {

    fun onProductClicked(product: SubscriptionProduct)
}
