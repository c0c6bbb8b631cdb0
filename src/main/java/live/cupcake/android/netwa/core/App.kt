/*
 * Application base that, on creation, starts Sentry, then Koin with the modules each subclass
 * supplies through getModules, then a process-wide crash handler and Time4J. The injected sentry
 * field resolves lazily from Koin, so it can only be read after setupKoin has run.
 */
package live.cupcake.android.netwa.core

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import io.sentry.android.core.SentryAndroid
import kotlin.system.exitProcess
import live.cupcake.android.netwa.core.infrastructure.exception.ErrorActivity
import live.cupcake.android.utils.Sentry
import net.time4j.android.ApplicationStarter
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module

abstract class App : MultiDexApplication() {

    companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    private val sentry: Sentry by inject()

    override fun onCreate() {
        super.onCreate()

        setupSentry()
        setupKoin()
        setupUncaughtExceptions()
        setupTime4J()
    }

    private fun setupTime4J() {
        ApplicationStarter.initialize(this, true)
    }

    private fun setupUncaughtExceptions() {
        // Any uncaught exception on any thread opens ErrorActivity with the throwable, then ends
        // the process with status 0 instead of the platform's default crash handling.
        Thread.setDefaultUncaughtExceptionHandler { _, throwable ->
            startActivity(ErrorActivity.create(this, throwable))
            exitProcess(0)
        }
    }

    private fun setupSentry() {
        SentryAndroid.init(this)
    }

    private fun setupKoin() {
        startKoin {
            androidContext(this@App)
            modules(getModules())
        }
    }

    abstract fun getModules(): List<Module>
}
