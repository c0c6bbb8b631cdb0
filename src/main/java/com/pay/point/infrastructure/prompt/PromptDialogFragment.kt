/*
 * Shows a one-button prompt built from the fragment's arguments and reports how it ended to the
 * activity-scoped PromptBus: SUBMITTED when the button is tapped, CANCELLED when the dialog is
 * cancelled. The binding's root becomes the view of a plain AlertDialog.
 */
package com.pay.point.infrastructure.prompt

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.pay.point.R
import com.pay.point.databinding.PromptBinding
import live.cupcake.android.netwa.core.infrastructure.prompt.PromptBus
import live.cupcake.android.netwa.core.infrastructure.prompt.PromptCompleteType
import live.cupcake.android.utils.NullableInt
import live.cupcake.android.utils.extension.show
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The show_prompt destination: title, message, button text and image come from its arguments.
 */
class PromptDialogFragment : DialogFragment() {

    /**
     * Scoped to the activity, so whoever observes the activity-level PromptBus gets the result.
     */
    private val promptBus by sharedViewModel<PromptBus>(owner = { ViewModelOwner.from(requireActivity()) })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()

        // Inflated with a null parent and attach set to false, because the AlertDialog, not a
        // container, becomes the view's parent.
        val binding = DataBindingUtil.inflate<PromptBinding>(
                LayoutInflater.from(context), R.layout.prompt, null, false)

        binding.title.text = args.getString("title")

        binding.message.text = args.getString("message")

        // Without a button text the layout's OK stays.
        args.getString("button")?.let { binding.ok.text = it }

        // The image is set and shown only when the argument holds a NullableInt with a non-null
        // value; otherwise the image view keeps the layout's visibility.
        args.getParcelable<NullableInt>("image")?.value?.let { image ->

            binding.image.setImageResource(image)

            binding.image.show()
        }

        binding.ok.setOnClickListener {

            promptBus.onComplete(PromptCompleteType.SUBMITTED)

            // dismiss does not pass through onCancel, so a tap reports SUBMITTED alone, never
            // CANCELLED as well.
            dismiss()
        }

        return AlertDialog.Builder(requireContext()).setView(binding.root).create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        promptBus.onComplete(PromptCompleteType.CANCELLED)
    }
}
