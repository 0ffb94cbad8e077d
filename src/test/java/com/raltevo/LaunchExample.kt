/*
 * Launches MainActivity under Robolectric and lets two simulated seconds pass. It then reads the
 * root view's tag, the launch overlay's label and whether the system bars show. Next it fetches
 * each module from the application's host by name and calls config, storage, immersive mode and
 * overlay methods as JavaScript would. Each answer is printed, ending with the overlay's state
 * after hide.
 */
package com.raltevo

import android.os.Looper
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReadableMap
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start: Robolectric plays Android and launches MainActivity, then this does what the
 * JavaScript side would, through the host's registry by module name, and prints the answers.
 * Not a test: `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchExample {
  @Test
  fun launch() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Runs queued main-looper work for two simulated seconds, so launch-time work has run before
    // anything is printed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    val content = activity.findViewById<ViewGroup>(android.R.id.content)
    // Child 0 is the root view the delegate set up, tagged with the component name; child 1 is the
    // launch overlay.
    val overlay = content.getChildAt(1)
    val label = overlay.findViewById<TextView>(R.id.native_launch_percentage)
    fun barsVisible() =
        activity.window.decorView.rootWindowInsets.isVisible(WindowInsets.Type.systemBars())
    println("Launched ${activity.javaClass.simpleName} showing ${content.getChildAt(0).tag}")
    println("Launch overlay: ${label.text}; system bars visible: ${barsVisible()}")

    val host = (activity.application as MainApplication).reactHost
    val config = host.getNativeModule("NativeAppConfig") as NativeAppConfigModule
    println("NativeAppConfig constants: ${config.getConstants()}")

    val storage = host.getNativeModule("NativeStorage") as NativeStorageModule
    storage.setItem("session_token", "abc123", PromiseImpl())
    val items = Arguments.createMap()
    items.putString("theme", "dark")
    storage.mergeItems(items, PromiseImpl())
    val all = PromiseImpl()
    // The value is read straight after the call, so this relies on getAll resolving before it
    // returns.
    storage.getAll(all)
    println("NativeStorage.getAll: ${(all.value as ReadableMap).toHashMap()}")

    val immersive = host.getNativeModule("NativeImmersiveMode") as NativeImmersiveModeModule
    val enabled = PromiseImpl()
    immersive.enable(enabled)
    println("NativeImmersiveMode.enable: ${enabled.value}")

    (host.getNativeModule("NativeLaunchOverlay") as NativeLaunchOverlayModule).hide()
    // A null parent means hide took the overlay out of the content view.
    println("NativeLaunchOverlay.hide: label ${label.text}, overlay on screen: ${overlay.parent != null}")
  }
}
