/*
 * Builds ContainerActivity without the AppTest helpers and checks that its NavHostFragment starts
 * the graph at the auth destination. It also checks that the primary navigation fragment is
 * AuthViewModel.
 */
package com.pay.point

import androidx.navigation.fragment.NavHostFragment
import live.cupcake.android.netwa.core.auth.ui.AuthViewModel
import live.cupcake.android.netwa.core.infrastructure.container.ContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() {
        // Clears the global Koin context, so the next test's activity starts with none left from
        // this one.
        stopKoin()
    }

    @Test
    fun theAppOpensItsGraphAtTheAuthScreen() {
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        // The host is looked up in the R.id.container slot, and its navController gives the
        // current destination.
        val host = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        assertEquals(R.id.auth, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is AuthViewModel)
    }
}
