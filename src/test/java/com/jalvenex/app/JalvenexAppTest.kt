/*
 * Boots the manifest application under Robolectric and checks what its start leaves behind: a Koin
 * graph in which every definition resolves, the MoEngage, CleverTap and Firebase setup, the
 * install flag, and a production log tree in Timber. Koin is stopped after the test so that the
 * next application can start its own context.
 */
package com.jalvenex.app

import android.content.Context
import app.prefs.UserPreferences
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.MoEngage
import com.moengage.core.model.AppStatus
import com.moengage.pushbase.MoEPushHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import push.AppPushMessageListener
import logging.ProdLogTree
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class JalvenexAppTest {
    @After
    fun tearDown() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun appBootsWithItsSdksAndEveryKoinDefinitionResolves() {
        val app = RuntimeEnvironment.getApplication()
        // No application is set in @Config, so Robolectric builds the one the manifest names.
        assertTrue(app is JalvenexApp)

        val koin = GlobalContext.get()
        // One definition can be registered under several keys, so distinct leaves each definition
        // once. Each is then fetched by its primary type and qualifier, with the definition's text
        // as the failure message.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        definitions.forEach { assertNotNull(it.toString(), koin.get<Any>(it.primaryType, it.qualifier)) }
        assertTrue(definitions.any { it.primaryType == UserPreferences::class })

        assertEquals("jalvenex-local", MoEngage.initialised!!.builder.appId)
        assertTrue(MoEPushHelper.getInstance().messageListener is AppPushMessageListener)
        assertEquals(AppStatus.INSTALL, MoEHelper.getInstance(app).appStatus)
        assertTrue(app.getSharedPreferences("jalvenexApp", Context.MODE_PRIVATE).getBoolean("has_sent_install", false))
        assertEquals(CleverTapAPI.LogLevel.VERBOSE, CleverTapAPI.getDebugLevel())
        assertEquals("google-prod", FirebaseAnalytics.getInstance(app).userProperties["market_env"])
        assertTrue(Timber.forest().any { it is ProdLogTree })
    }
}
