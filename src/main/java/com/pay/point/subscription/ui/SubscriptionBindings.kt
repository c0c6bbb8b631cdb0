/*
 * Declares four click callbacks that a subscription screen implementation must handle.
 */
package com.pay.point.subscription.ui

interface SubscriptionBindings {
    fun onSupportClicked()
    fun onDevClicked()
    fun onAboutClicked()
    fun onHelpClicked()
}
