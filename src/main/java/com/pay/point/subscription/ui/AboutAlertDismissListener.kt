/*
 * Shared stateless click listener that dismisses the dialog whichever button was pressed.
 */
package com.pay.point.subscription.ui

import android.content.DialogInterface

internal object AboutAlertDismissListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
    }
}
