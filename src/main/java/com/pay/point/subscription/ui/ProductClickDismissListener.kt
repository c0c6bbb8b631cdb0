/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package com.pay.point.subscription.ui

import android.content.DialogInterface

object ProductClickDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
