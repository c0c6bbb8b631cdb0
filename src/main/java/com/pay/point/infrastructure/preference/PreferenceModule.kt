/*
 * Registers preference storage with Koin: one shared SharedPreferences instance, a
 * key-parameterised helper around it, and two typed preferences bound to fixed keys. Each typed
 * preference asks for a helper with its own key, and the helper in turn draws the single
 * SharedPreferences instance.
 */
package com.pay.point.infrastructure.preference

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import live.cupcake.android.utils.preference.boundary.Preference
import live.cupcake.android.utils.preference.implementation.BooleanPreference
import live.cupcake.android.utils.preference.implementation.LongPreference
import live.cupcake.android.utils.preference.util.PreferenceHelper
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

object PreferenceModule {
    const val WAS_SUBSCRIPTION_PROMPT_SHOWN = "was_subscription_prompt_shown_pref"
    const val SUBSCRIPTION_EXPIRATION_DATE = "subscription_expiration_date_pref"
    val module = module {

        // Built as soon as Koin starts rather than on first use; get() resolves an Android
        // Context, which must be available in the graph.
        single<SharedPreferences>(createdAtStart = true) {
            PreferenceManager.getDefaultSharedPreferences(get())
        }

        // Callers must pass the key through parametersOf, as the factories below do, and a new
        // helper is made on every request.
        factory { (key: String) ->
            PreferenceHelper(get<SharedPreferences>(), key)
        }

        // The same constant is both the Koin qualifier and the stored key, so consumers inject
        // with named(WAS_SUBSCRIPTION_PROMPT_SHOWN).
        factory<Preference<Boolean>>(qualifier = named(WAS_SUBSCRIPTION_PROMPT_SHOWN)) {
            get<PreferenceHelper> {
                parametersOf(WAS_SUBSCRIPTION_PROMPT_SHOWN)
            }.run {
                BooleanPreference(this)
            }
        }

        // Built the same way but stores a Long, injected with named(SUBSCRIPTION_EXPIRATION_DATE).
        factory<Preference<Long>>(qualifier = named(SUBSCRIPTION_EXPIRATION_DATE)) {
            get<PreferenceHelper> {
                parametersOf(SUBSCRIPTION_EXPIRATION_DATE)
            }.run {
                LongPreference(this)
            }
        }

    }
}
