package com.pay.point.subscription.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.pay.point.R
import com.pay.point.databinding.SubscriptionBinding
import com.pay.point.subscription.domain.boundary.SubscriptionDomain
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.cupcake.android.netwa.core.infrastructure.container.ContainerActivity
import live.cupcake.android.netwa.core.infrastructure.structure.ui.BaseViewModel
import live.cupcake.android.netwa.core.subscription.domain.model.PurchaseWarningConfig
import live.cupcake.android.netwa.core.subscription.domain.model.Subscription
import live.cupcake.android.netwa.core.subscription.domain.model.SubscriptionProduct
import live.cupcake.android.netwa.core.subscription.domain.model.SubscriptionStatus
import live.cupcake.android.netwa.core.subscription.domain.model.exception.GoogleAuthCanceledException
import live.cupcake.android.netwa.core.subscription.domain.model.exception.GoogleAuthException
import live.cupcake.android.netwa.core.subscription.domain.model.exception.NoInternetAccessException
import live.cupcake.android.netwa.core.subscription.ui.recycler.SubscriptionProductAdapter
import live.cupcake.android.netwa.core.subscription.ui.recycler.SubscriptionProductBindings
import live.cupcake.android.utils.BuildInfo
import live.cupcake.android.utils.InternetConnectionChecker
import live.cupcake.android.utils.extension.copyToClipBoard
import live.cupcake.android.utils.extension.hide
import live.cupcake.android.utils.extension.show
import org.koin.android.ext.android.inject

internal class SubscriptionViewModel : BaseViewModel<SubscriptionBinding>(), SubscriptionBindings,
    SubscriptionProductBindings {

    companion object {
        /**
         * GOOGLE_AUTH_REQUEST_CODE is the request code of the google auth activity
         */
        const val GOOGLE_AUTH_REQUEST_CODE = 101
    }

    override val layoutId: Int = R.layout.subscription
    internal val domain: SubscriptionDomain by inject()
    private val googleSignInClient: GoogleSignInClient by inject()
    private val buildInfo: BuildInfo by inject()
    private val internetConnectionChecker: InternetConnectionChecker by inject()
    private val subscriptionExceptionHandler: CoroutineExceptionHandler =
        SubscriptionExceptionHandler(CoroutineExceptionHandler, this)

    internal val subscription = MutableLiveData<Subscription>()

    /**
     * purchaseWarningConfig contains the data for the purchase warning alert that
     * is shown before a purchase starts
     */
    internal lateinit var purchaseWarningConfig: PurchaseWarningConfig

    //region Google sign in
    private var googleSignInContinuation: Continuation<GoogleSignInAccount>? = null
    /**
     * shouldFailGoogleAuth makes the next google sign in attempt fail with a google auth
     * exception, by default it's false and will not have any impact on app working
     */
    private var shouldFailGoogleAuth = false
    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSubscriptions()
        setupDev()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not just the first one, so the screen is refreshed each time
        // it becomes visible again.
        fragmentScope.launch { OnStartLoader(this@SubscriptionViewModel).load() }
    }

    /**
     * shows dev button if the build type is debug
     */
    private fun setupDev() {
        if (buildInfo.isDebug) viewBinding.dev.show()
    }

    /**
     * setupSubscriptions sets up adapter for subscription products and observes
     * the subscription live data for updates
     */
    private fun setupSubscriptions() {
        val adapter = SubscriptionProductAdapter(this)
        // Stable ids must be set before the adapter is attached to the RecyclerView, which rejects
        // the change once observers are registered.
        adapter.setHasStableIds(true)

        viewBinding.products.adapter = adapter

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // updates never reach a dead binding.
        subscription.observe(viewLifecycleOwner, SubscriptionObserver(this, adapter))
    }

    //region Purchase
    override fun onProductClicked(product: SubscriptionProduct) {
        // purchaseWarningConfig is lateinit, so a product click before it has been assigned throws
        // UninitializedPropertyAccessException.
        if (purchaseWarningConfig.isEnabled) with(AlertDialog.Builder(requireContext())) {
            setTitle(purchaseWarningConfig.title)
                .setMessage(purchaseWarningConfig.message)
                .setPositiveButton(purchaseWarningConfig.nextButton) { _, _ ->
                    startPurchase(product)
                }
                .setNegativeButton(purchaseWarningConfig.cancelButton, ProductClickDismissListener)
                .create().apply {
                    // AlertDialog creates its buttons only once it is shown, so show() must come
                    // before getButton.
                    show()

                    if (purchaseWarningConfig.isNextButtonRed) {
                        getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.thunderbird
                                )
                            )
                    }
                }
        } else {
            startPurchase(product)
        }
    }

    /**
     * startPurchase starts a purchase coroutine in scope of the fragment
     */
    private fun startPurchase(product: SubscriptionProduct) {
        // Failures anywhere in the purchase flow, including sign-in, reach
        // handleSubscriptionException through this handler. The coroutine is tied to the view
        // scope.
        viewScope.launch(subscriptionExceptionHandler) {
            val flow = PurchaseFlow(this@SubscriptionViewModel, product)
            // The account is resolved before the loading indicator appears, so only the purchase
            // URL request runs under it.
            val account: GoogleSignInAccount = getGoogleSignInAccount()
            showLoadingWhile(
                func = { PayPalUrlFetcher(flow, account).fetch() }
            )?.let { url ->
                withContext(dispatchers.main) { PurchaseUrlOpener(flow, url).open() }
            }
        }
    }
    //endregion

    //region Set subscription and purchase warning
    /**
     * updateSubscriptionStatus sets active subscription's status and
     * profiles amount, runs it on ui thread, since it's called from
     * background
     */
    internal suspend fun updateSubscriptionStatus(
        status: SubscriptionStatus,
        profilesAmount: Int
    ): Unit = withContext(dispatchers.main) {
        // The validity text takes the status colour whether or not a subscription was ever
        // activated.
        viewBinding.subscriptionValidity.setTextColor(status.color)

        if (status.wasActivated) {
            viewBinding.profilesAmount.show()
            viewBinding.profilesAmount.text =
                getString(R.string.subscription_profiles, profilesAmount)
            viewBinding.profilesAmount.setTextColor(status.color)
            viewBinding.subscriptionValidity.text =
                getString(R.string.subscription_until, status.expirationDate)
        } else {
            viewBinding.profilesAmount.hide()
            viewBinding.subscriptionValidity.text = getString(R.string.subscription_absence)
        }
    }
    //endregion

    //region Bindings
    override fun onSupportClicked() {
        openUrl(getString(R.string.support_link))
    }

    override fun onAboutClicked() {
        viewScope.launch { AboutClickHandler(this@SubscriptionViewModel).run() }
    }

    /**
     * showAboutAlert shows an about alert dialog with the app's information,
     * which can be copied to the clipboard
     * @param appInfo what to show in the dialog
     */
    internal fun showAboutAlert(appInfo: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.settings_about_title)
            .setMessage(appInfo)
            .setPositiveButton(getString(R.string.ok), AboutAlertDismissListener)
            .setNegativeButton(getString(R.string.settings_copy)) { _, _ ->
                context?.copyToClipBoard(
                    appInfo,
                    getString(R.string.settings_copied),
                    dispatchers.io
                )
            }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun onHelpClicked() {
        // Until subscription data has been loaded, the help click does nothing.
        subscription.value?.let {
            navigate(SubscriptionViewModelDirections.showPrompt(it.information.helper.title, it.information.helper.message))
        }
    }
    //endregion

    /**
     * openUrl opens the URL in a browser
     * @param url which link to open
     */
    internal fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    //region Google sign in
    /**
     * getGoogleSignInAccount gets last signed in account or requests
     * sign in if the account is missing
     * @return signed in google account
     */
    private suspend fun getGoogleSignInAccount(): GoogleSignInAccount = suspendCoroutine { cont ->
        if (shouldFailGoogleAuth) {
            // The flag is cleared before resuming, so only the next sign-in attempt fails and
            // later ones take the normal path.
            shouldFailGoogleAuth = false
            cont.resumeWithException(GoogleAuthException(requireContext()))
        } else {
            val account = GoogleSignIn.getLastSignedInAccount(activity)
            // A cached account that has expired is not reused, and goes through a fresh
            // interactive sign-in instead.
            if (account != null && !account.isExpired) {
                cont.resume(account)
            } else {
                // Sign-in is requested from a separate coroutine because the suspendCoroutine
                // block is not itself suspending. The continuation passed along is resumed later,
                // from the activity result.
                viewScope.launch { GoogleSignInRequest(cont, this@SubscriptionViewModel).run() }
            }
        }
    }

    /**
     * requestGoogleSignIn calls a google auth activity and waits for the result,
     * if there is no internet connection resumes with an exception
     */
    internal suspend fun requestGoogleSignIn(continuation: Continuation<GoogleSignInAccount>) {
        if (internetConnectionChecker.hasInternetConnection()) {
            googleSignInContinuation = continuation
            // The continuation is stored before the sign-in screen opens, so that onActivityResult
            // and onGoogleSignInResult have something to resume when the result comes back.
            startActivityForResult(googleSignInClient.signInIntent, GOOGLE_AUTH_REQUEST_CODE)
            viewScope.launch(dispatchers.main) { GoogleSignInLoadingShower(this@SubscriptionViewModel).show() }
        } else {
            // Without a connection the sign-in screen never opens, and the caller fails straight
            // away with NoInternetAccessException.
            continuation.resumeWithException(NoInternetAccessException(requireContext()))
        }
    }

    /**
     * onActivityResult is called when the google auth activity has finished,
     * calls resume method on the given continuation google sign in coroutine
     */
    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            GOOGLE_AUTH_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    onGoogleSignInResult(data)
                } else {
                    // Any result other than RESULT_OK, including the user backing out, is reported
                    // as a cancellation rather than a general auth failure.
                    googleSignInContinuation?.resumeWithException(GoogleAuthCanceledException(requireContext()))
                }
            }
        }

        // The loading indicator is hidden for every activity result, whatever the request code,
        // and on the main dispatcher because it touches views.
        viewScope.launch(dispatchers.main) {
            (activity as? ContainerActivity)?.hideLoading()
        }
    }

    /**
     * onGoogleSignInResult sets a signed in account or an exception depends on the result
     */
    private fun onGoogleSignInResult(data: Intent?) {
        GoogleSignIn.getSignedInAccountFromIntent(data)
            .addOnCompleteListener {
                val account = if (it.isSuccessful) it.result else null
                if (it.isSuccessful && account != null) {
                    googleSignInContinuation?.resume(account)
                } else if (it.exception is ApiException
                    && (it.exception as? ApiException)?.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED
                ) {
                    googleSignInContinuation?.resumeWithException(
                        GoogleAuthCanceledException(
                            requireContext()
                        )
                    )
                } else {
                    googleSignInContinuation?.resumeWithException(
                        GoogleAuthException(
                            requireContext()
                        )
                    )
                }
            }
    }
    //endregion

    /**
     * handleSubscriptionException signs out from the google account and handles
     * the exception of the subscription flow
     */
    internal fun handleSubscriptionException(throwable: Throwable) {
        // Signing out clears the cached account, so the next purchase attempt has to sign in again
        // instead of reusing the account from the failed flow.
        googleSignInClient.signOut()
        viewScope.launch { SubscriptionExceptionAlertHandler(this@SubscriptionViewModel, throwable).run() }
    }

    override fun onDevClicked() {
        navigate(SubscriptionViewModelDirections.toSettingsDev())
    }
}
