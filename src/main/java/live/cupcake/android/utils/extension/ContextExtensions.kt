/*
 * Copies plain text to the clipboard on the given dispatcher and shows a long toast. The toast
 * does not wait for the copy. If the clipboard service is missing, the copy is skipped without an
 * error.
 */
package live.cupcake.android.utils.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun Context.copyToClipBoard(textToCopy: String, toastMessage: String, dispatcher: CoroutineDispatcher) {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    GlobalScope.launch(dispatcher) {
        val clipData = ClipData.newPlainText(null, textToCopy)
        clipboardManager?.apply { setPrimaryClip(clipData) }
    }
    Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show()
}
