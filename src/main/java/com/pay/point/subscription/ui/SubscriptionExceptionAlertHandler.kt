/*
 * Shows an error alert for a throwable: the domain supplies the title and message, then the main
 * dispatcher hides any loading indicator and shows a dialog with an OK button.
 */
package com.pay.point.subscription.ui

import androidx.appcompat.app.AlertDialog

import com.pay.point.R

import kotlinx.coroutines.withContext

import live.cupcake.android.netwa.core.infrastructure.container.ContainerActivity

internal class SubscriptionExceptionAlertHandler(
    private val viewModel: SubscriptionViewModel,
    private val throwable: Throwable
) {
    suspend fun run() {
        val config = viewModel.domain.getAlertConfig(throwable)
        withContext(viewModel.dispatchers.main) {
            (viewModel.activity as? ContainerActivity)?.hideLoading()
            AlertDialog.Builder(viewModel.requireContext())
                .setTitle(config.title)
                .setMessage(config.message)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        }
    }
}
