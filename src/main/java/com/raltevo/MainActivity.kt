/*
 * Hosts the React Native root component and, on creation, binds itself to the immersive-mode and
 * launch-overlay controllers, hides the system bars and adds a native loading overlay on top of
 * the content view.
 */
package com.raltevo

import android.os.Bundle
import android.view.ViewGroup
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate

class MainActivity : ReactActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    // Set before super.onCreate so the theme applies when the window is created.
    setTheme(R.style.AppTheme)
    super.onCreate(savedInstanceState)
    NativeImmersiveModeController.attach(this)
    enableImmersiveMode()
    attachNativeLaunchOverlay()
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    // Bars hidden with swipe-to-show behavior can reappear, so each regained focus re-binds the
    // activity and hides them again.
    if (hasFocus) {
      NativeImmersiveModeController.attach(this)
      enableImmersiveMode()
    }
  }

  override fun getMainComponentName(): String = "MyWebApp"

  override fun createReactActivityDelegate(): ReactActivityDelegate =
      DefaultReactActivityDelegate(
          this,
          mainComponentName,
          DefaultNewArchitectureEntryPoint.fabricEnabled)

  private fun enableImmersiveMode() {
    NativeImmersiveModeController.enable()
  }

  private fun attachNativeLaunchOverlay() {
    val rootView = findViewById<ViewGroup>(android.R.id.content)
    val overlay =
        layoutInflater.inflate(R.layout.native_launch_overlay, rootView, false)
    rootView.addView(overlay)
    NativeLaunchOverlayController.attach(this, overlay)
  }
}
