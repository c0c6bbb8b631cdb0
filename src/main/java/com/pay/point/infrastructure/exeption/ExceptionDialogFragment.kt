/*
 * Shows an AlertConfig taken from the navigation arguments as a dialog the user cannot cancel, and
 * reports the user's chosen action back through an ExceptionBus scoped to the activity.
 * onCreateDialog picks a builder by config type. NOTIFICATION inflates a layout with its own
 * buttons, and every other type uses the standard AlertDialog buttons. A click writes the matching
 * action into exceptionBus.result, so observers in the same activity learn the choice.
 */
package com.pay.point.infrastructure.exeption

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.pay.point.R
import com.pay.point.databinding.ExceptionBinding
import live.cupcake.android.netwa.core.exception.domain.model.AlertConfig
import live.cupcake.android.netwa.core.exception.domain.model.AlertType
import live.cupcake.android.netwa.core.infrastructure.exception.ExceptionBus
import live.cupcake.android.utils.Dispatchers
import live.cupcake.android.utils.extension.copyToClipBoard
import live.cupcake.android.utils.extension.show
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ExceptionDialogFragment : DialogFragment() {

    private val args by navArgs<ExceptionDialogFragmentArgs>()

    /**
     * Scoped to the activity rather than this fragment, so the value written to result reaches
     * observers sharing the activity's ViewModel store after this dialog is gone.
     */
    private val exceptionBus by sharedViewModel<ExceptionBus>(owner = { ViewModelOwner.from(requireActivity()) })

    private val dispatchers: Dispatchers by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val config = args.config

        val dialog = when (config.type) {
            AlertType.NOTIFICATION -> buildNotificationDialog(config)
            else -> buildDialog(config)
        }

        // Back presses and outside taps are both blocked, so the dialog closes only through the
        // buttons the config provides.
        isCancelable = false

        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    private fun buildDialog(config: AlertConfig) = AlertDialog.Builder(requireContext()).apply {
        val dismissAction = config.dismissAction

        setTitle(config.title)

        setMessage(config.message)

        // Without a dismiss action the button gets no text and is therefore not shown
        setNegativeButton(dismissAction?.text) { _, _ ->

            exceptionBus.result.value = dismissAction
        }

        // The positive button exists only when mainAction is set; a click first copies
        // clipboardContent when present, then posts the action, and the builder's button dismisses
        // the dialog.
        config.mainAction?.let { action ->

            setPositiveButton(action.text) { _, _ ->

                config.clipboardContent?.let {
                    // The fragment's context may be null once detached; the ?. call then skips the
                    // copy, but the action below is still posted.
                    this@ExceptionDialogFragment.context?.copyToClipBoard(it.content, it.message, dispatchers.io)
                }

                exceptionBus.result.value = action
            }
        }
    }.create()

    /**
     * Buttons in a custom view do not dismiss the dialog the way builder buttons do, so each
     * listener here calls dismiss() itself after posting its action.
     */
    private fun buildNotificationDialog(config: AlertConfig): AlertDialog {

        val binding = DataBindingUtil.inflate<ExceptionBinding>(
                LayoutInflater.from(context), R.layout.exception, null, false)

        config.mainAction?.let { action ->

            binding.action.show()

            binding.actionButton.text = action.text

            binding.actionButton.setOnClickListener {

                exceptionBus.result.value = action

                dismiss()
            }
        }

        config.dismissAction?.let { action ->

            binding.dismiss.show()

            binding.dismissButton.text = action.text

            binding.dismissButton.setOnClickListener {

                exceptionBus.result.value = action

                dismiss()
            }
        }

        // Title and message still come from the builder, and binding.root is set as the custom
        // view beneath them.
        return AlertDialog.Builder(requireContext()).apply {

            setTitle(config.title)

            setMessage(config.message)

            setView(binding.root)

        }.create()
    }
}
