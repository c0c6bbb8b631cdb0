/*
 * Relays a prompt's completion outcome to whoever is currently observing it.
 */
package live.cupcake.android.netwa.core.infrastructure.prompt

import androidx.lifecycle.ViewModel
import live.cupcake.android.utils.SingleLiveData

class PromptBus : ViewModel() {

    val onComplete = SingleLiveData<PromptCompleteType>()

    fun onComplete(type: PromptCompleteType) {
        // The outcome is emitted only while observed; with no active observer it is dropped.
        if (onComplete.hasActiveObservers()) {
            onComplete.value = type
        }
    }
}
