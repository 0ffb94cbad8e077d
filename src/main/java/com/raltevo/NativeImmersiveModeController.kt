/*
 * Holds the current activity weakly and, on enable, draws the window edge to edge and hides the
 * status and navigation bars, which a swipe shows briefly; without a prior attach, enable does
 * nothing.
 */
package com.raltevo

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.lang.ref.WeakReference

object NativeImmersiveModeController {
  private var activityRef: WeakReference<Activity>? = null

  fun attach(activity: Activity) {
    activityRef = WeakReference(activity)
  }

  fun enable() {
    val activity = activityRef?.get() ?: return
    // Runs on the UI thread because the JavaScript module may call enable off the UI thread.
    activity.runOnUiThread {
      WindowCompat.setDecorFitsSystemWindows(activity.window, false)
      val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
      controller.hide(
          WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
      controller.systemBarsBehavior =
          WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
  }
}
