/*
 * Launches MainActivity so its application's host starts, then checks the host's modules. The
 * tests cover lookup by name, the config constants against BuildConfig, and a sequence of storage
 * calls. Each storage call gets its own promise and must resolve without an error code.
 */
package com.raltevo

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReadableMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeModulesTest {
  private lateinit var host: ReactHost

  @Before
  fun launch() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    host = (activity.application as MainApplication).reactHost
  }

  @Test
  fun hostRegistersEveryModuleUnderItsName() {
    for (name in listOf("NativeStorage", "NativeAppConfig", "NativeImmersiveMode", "NativeLaunchOverlay")) {
      // The host keys modules by getName(), so a module is found only if its name matches the
      // lookup string.
      assertEquals(name, host.getNativeModule(name)!!.getName())
    }
  }

  @Test
  fun appConfigHandsTheBuildSettings() {
    val constants = (host.getNativeModule("NativeAppConfig") as NativeAppConfigModule).getConstants()
    // Map equality means exactly these five keys, each equal to its build setting.
    assertEquals(
        mapOf(
            "homeUrl" to BuildConfig.HOME_URL,
            "defaultAgentId" to BuildConfig.DEFAULT_AGENT_ID,
            "copyUrl" to BuildConfig.COPY_URL,
            "displayUrl" to BuildConfig.DISPLAY_URL,
            "marqueeText" to BuildConfig.MARQUEE_TEXT),
        constants)
  }

  @Test
  fun storageAnswersEachCallThroughItsPromise() {
    val storage = host.getNativeModule("NativeStorage") as NativeStorageModule
    // Runs one module method with a fresh promise. It fails the test if that promise was rejected,
    // since only reject sets an error code, and returns the resolved value.
    fun call(method: (PromiseImpl) -> Unit): Any? {
      val promise = PromiseImpl()
      method(promise)
      assertNull(promise.errorCode)
      return promise.value
    }
    fun all() = (call(storage::getAll) as ReadableMap).toHashMap()

    call { storage.setItem("session_a", "1", it) }
    call { storage.setItem("session_b", "2", it) }
    call { storage.setItem("theme", "dark", it) }
    // Writes an int straight into the preferences file named webview_local_storage; the next
    // assert expects getAll to leave that entry out.
    host.currentReactContext!!
        .getSharedPreferences("webview_local_storage", Context.MODE_PRIVATE)
        .edit().putInt("count", 3).commit()
    assertEquals(mapOf("session_a" to "1", "session_b" to "2", "theme" to "dark"), all())

    call { storage.removeItem("theme", it) }
    val items = Arguments.createMap()
    // A null value in mergeItems removes the key, as session_a's absence below shows.
    items.putString("session_a", null)
    items.putString("lang", "en")
    call { storage.mergeItems(items, it) }
    assertEquals(mapOf("session_b" to "2", "lang" to "en"), all())

    call { storage.clearByPrefix("session_", it) }
    assertEquals(mapOf("lang" to "en"), all())
    // Every key starts with the empty prefix, so this empties storage.
    call { storage.clearByPrefix("", it) }
    assertEquals(emptyMap<String, Any?>(), all())

    call { storage.setItem("x", "y", it) }
    call { storage.clear(it) }
    assertEquals(emptyMap<String, Any?>(), all())
  }
}
