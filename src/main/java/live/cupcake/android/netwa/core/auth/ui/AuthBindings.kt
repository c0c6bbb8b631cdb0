/*
 * Lets the auth layout read view visibility and report allow clicks.
 */
package live.cupcake.android.netwa.core.auth.ui

import androidx.lifecycle.LiveData

interface AuthBindings {

    val shouldShowView: LiveData<Boolean>

    fun onAllowClicked()

}
