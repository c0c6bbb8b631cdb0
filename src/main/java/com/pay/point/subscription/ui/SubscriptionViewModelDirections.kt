/*
 * Builds the navigation actions that leave the subscription screen: a prompt with a title and an
 * optional message, button and image, a plain action to the dev settings destination, and an
 * exception alert handed to RootDirections. Callers reach these only through the companion
 * factories, since both the outer constructor and ShowPrompt are private.
 */
package com.pay.point.subscription.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pay.point.R
import com.pay.point.RootDirections
import java.io.Serializable
import live.cupcake.android.netwa.core.exception.domain.model.AlertConfig
import live.cupcake.android.utils.NullableInt

public class SubscriptionViewModelDirections private constructor() {
  private data class ShowPrompt(
    public val title: String,
    public val message: String? = null,
    public val button: String? = null,
    public val image: NullableInt? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.show_prompt

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("message", this.message)
        result.putString("button", this.button)
        // The image is stored as a Parcelable when NullableInt implements Parcelable, otherwise as
        // a Serializable, and a null image still writes its key; if NullableInt is neither, no
        // image key is written.
        if (Parcelable::class.java.isAssignableFrom(NullableInt::class.java)) {
          result.putParcelable("image", this.image as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NullableInt::class.java)) {
          result.putSerializable("image", this.image as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun toSettingsDev(): NavDirections =
        ActionOnlyNavDirections(R.id.to_settings_dev)

    public fun showException(config: AlertConfig): NavDirections =
        RootDirections.showException(config)

    public fun showPrompt(
      title: String,
      message: String? = null,
      button: String? = null,
      image: NullableInt? = null,
    ): NavDirections = ShowPrompt(title, message, button, image)
  }
}
