/*
 * Gets a Glide request manager for a view, unless the view's FragmentActivity is already
 * destroyed.
 */
package live.cupcake.android.utils

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.RequestManager

class Glide {
    companion object {

        fun withSafe(view: View): RequestManager? {
            val activity = view.context as? Activity
            // isDestroyed exists only from API 17, so below that the activity is treated as alive.
            // A context that is not an Activity is treated the same way.
            val isActivityDestroyed = Build.VERSION.SDK_INT >=
                    Build.VERSION_CODES.JELLY_BEAN_MR1 && activity?.isDestroyed ?: false
            return if (activity is FragmentActivity && isActivityDestroyed) null else
                com.bumptech.glide.Glide.with(view.context)
        }
    }
}
