/*
 * Keeps a SingleLiveData channel in a ViewModel, through which ExceptionAction results reach
 * observers.
 */
package live.cupcake.android.netwa.core.infrastructure.exception

import androidx.lifecycle.ViewModel

import live.cupcake.android.netwa.core.exception.domain.model.ExceptionAction
import live.cupcake.android.utils.SingleLiveData

class ExceptionBus : ViewModel() {
    val result = SingleLiveData<ExceptionAction>()
}
