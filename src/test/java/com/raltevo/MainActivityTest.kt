/*
 * Robolectric tests of MainActivity's launch: the app's root view and theme, hidden system bars,
 * and the launch overlay's progress, hide and error popup. Before each test, Choreographer frames
 * are paused and the activity is launched. The idle helper then moves the main looper 16 ms at a
 * time, so animations advance only as far as a test asks. Other helpers read status-bar visibility
 * and the overlay label, and fetch modules from the application's host by name.
 */
package com.raltevo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.TextView
import com.facebook.react.bridge.PromiseImpl
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  private lateinit var activity: MainActivity
  private lateinit var overlay: View

  @Before
  fun launch() {
    // Frames then come only as the test moves the clock, so the overlay can be seen mid-way.
    ShadowChoreographer.setPaused(true)
    // setup() creates, starts and resumes the activity and makes it visible before each test.
    activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    overlay = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(1)
  }

  /** Moves the clock a frame at a time, as the display would. */
  private fun idle(ms: Long) =
      repeat((ms / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

  /**
   * Only status bars are checked; enable and showBars act on systemBars, which include them.
   */
  private fun barsVisible() =
      activity.window.decorView.rootWindowInsets.isVisible(WindowInsets.Type.statusBars())

  /** Brings the bars back, as a swipe or another window would. */
  private fun showBars() {
    // Gives two frames before and after the show request so the insets change can apply. The
    // assert then makes visible bars a checked starting point for each test that calls this.
    idle(32)
    activity.window.insetsController!!.show(WindowInsets.Type.systemBars())
    idle(32)
    assertTrue(barsVisible())
  }

  private fun label() = overlay.findViewById<TextView>(R.id.native_launch_percentage).text

  /**
   * The cast to T is unchecked, so a wrong type fails with ClassCastException where the caller
   * uses the result, not here.
   */
  private fun <T> module(name: String): T {
    @Suppress("UNCHECKED_CAST")
    return (activity.application as MainApplication).reactHost.getNativeModule(name) as T
  }

  @Test
  fun launchShowsTheAppImmersiveUnderTheRunningOverlay() {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)
    assertEquals("MyWebApp", content.getChildAt(0).tag)
    assertEquals(R.style.AppTheme, shadowOf(activity).callGetThemeResId())
    // Frames are paused and no time has passed, so this is the overlay's starting value.
    assertEquals("5%", label())
    idle(1700)
    assertFalse(barsVisible())
    assertEquals(
        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
        activity.window.insetsController!!.systemBarsBehavior)
    assertEquals("95%", label())
    // The fill bar's horizontal scale tracks the label: 95% shows as 0.95.
    assertEquals(0.95f, overlay.findViewById<View>(R.id.native_launch_fill).scaleX, 0.001f)
  }

  @Test
  fun regainedFocusHidesTheBarsAgain() {
    showBars()
    activity.onWindowFocusChanged(true)
    idle(32)
    assertFalse(barsVisible())
  }

  @Test
  fun immersiveEnableHidesTheBarsAndResolvesTrue() {
    showBars()
    val promise = PromiseImpl()
    module<NativeImmersiveModeModule>("NativeImmersiveMode").enable(promise)
    idle(32)
    assertEquals(true, promise.value)
    assertFalse(barsVisible())
  }

  @Test
  fun hideShowsFullProgressAndRemovesTheOverlayOnce() {
    idle(400)
    val launchOverlay = module<NativeLaunchOverlayModule>("NativeLaunchOverlay")
    launchOverlay.hide()
    assertEquals("100%", label())
    assertNull(overlay.parent)
    // Progress must stay at 100% as time passes, and a second hide on the detached overlay must
    // not throw.
    idle(1700)
    assertEquals("100%", label())
    launchOverlay.hide()
  }

  @Test
  fun showErrorFreezesProgressAndPulsesDotsUntilHide() {
    idle(400)
    val launchOverlay = module<NativeLaunchOverlayModule>("NativeLaunchOverlay")
    launchOverlay.showError("No connection")
    val frozen = label()
    val popup = overlay.findViewById<View>(R.id.native_launch_error_popup)
    assertEquals(View.VISIBLE, popup.visibility)
    assertEquals("No connection", overlay.findViewById<TextView>(R.id.native_launch_error_message).text)
    launchOverlay.showError("Still no connection")
    assertEquals("Still no connection", overlay.findViewById<TextView>(R.id.native_launch_error_message).text)
    val dot = overlay.findViewById<View>(R.id.native_launch_error_dot_1)
    // 100 / 16 truncates to 6 frames, so 96 ms pass.
    idle(100)
    // The dot rests at alpha 0.45, as checked after hide, so a higher value shows the pulse is
    // running.
    assertTrue(dot.alpha > 0.45f)
    assertEquals(frozen, label())

    launchOverlay.hide()
    idle(500)
    // Stacked animators from the repeated call would keep the dot moving after hide.
    assertEquals(0.45f, dot.alpha, 0.001f)
    assertEquals(0.72f, dot.scaleX, 0.001f)
    assertNull(overlay.parent)
  }
}
