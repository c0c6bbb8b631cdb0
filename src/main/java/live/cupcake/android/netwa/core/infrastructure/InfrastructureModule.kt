package live.cupcake.android.netwa.core.infrastructure

import com.google.gson.Gson
import live.cupcake.android.netwa.core.exception.gateway.ExceptionConverter
import live.cupcake.android.netwa.core.infrastructure.interceptor.CheckErrorInterceptor
import live.cupcake.android.netwa.core.infrastructure.prompt.PromptBus
import live.cupcake.android.netwa.core.infrastructure.structure.ui.BaseViewModel
import live.cupcake.android.utils.AppDispatchers
import live.cupcake.android.utils.BuildInfo
import live.cupcake.android.utils.Dispatchers
import live.cupcake.android.utils.InternetConnectionChecker
import live.cupcake.android.utils.Sentry
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object InfrastructureModule {
    const val SUPPORT_LINK = "support_link_qualifier"
    const val AFTER_AUTH_DESTINATION_ID =
        "after_auth_destination_id"
    const val APP_GRAPH_ID = "app_graph_id"
    const val RELEASE_SERVER_URL = "https://api.backend.example/api/v1.3.5/"
    const val DELAY_BEFORE_PROMPT = "DELAY_BEFORE_PROMPT"
    private const val DELAY_BEFORE_PROMPT_VALUE = 1000L

    val module: Module = module {
        single<OkHttpClient> {
            // Application interceptors run in the order added, so logging (on in debug builds
            // only) wraps CheckErrorInterceptor and also records whatever it returns or throws.
            // The 30-second limit covers the whole call, including both interceptors.
            OkHttpClient.Builder()
                .addInterceptor(get<HttpLoggingInterceptor>())
                .addInterceptor(get<CheckErrorInterceptor>())
                .callTimeout(30, TimeUnit.SECONDS)
                .build()
        }

        // Retrofit requires the base URL to end with "/"; endpoint paths resolve relative to it.
        // The system property server.url, when set, points the app at another server.
        single<Retrofit> {
            Retrofit.Builder()
                .baseUrl(System.getProperty("server.url") ?: RELEASE_SERVER_URL)
                .client(get<OkHttpClient>())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        // GsonConverterFactory.create() builds its own Gson, so this instance does not parse
        // Retrofit responses.
        single<Gson> { Gson() }
        factory<CheckErrorInterceptor>{CheckErrorInterceptor(get<Gson>(),get<ExceptionConverter>())}

        factory<HttpLoggingInterceptor>{HttpLoggingInterceptor().apply { level = if (get<BuildInfo>().isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE }}

        single<Sentry>{
            Sentry(get<BuildInfo>())
        }

        viewModel<PromptBus>{PromptBus()}
        single<Dispatchers>{AppDispatchers()}
        single<Int>(named(BaseViewModel.MIN_LOADING_DURATION)){1000}
        single<InternetConnectionChecker>{InternetConnectionChecker(get())}
        // Koin matches on both type and qualifier, so this must be requested as Long, not Int.
        single<Long>(named(DELAY_BEFORE_PROMPT)) { DELAY_BEFORE_PROMPT_VALUE }
    }
}
