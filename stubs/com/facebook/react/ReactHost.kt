// Stand-in for React Native's host classes (its Android library can't be had here): the host makes
// the modules of every package and lets the JavaScript side find them by name.
package com.facebook.react

import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint

interface ReactPackage {
  fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>
}

interface ReactApplication {
  val reactHost: ReactHost
}

/** The autolinked packages: none, as no JavaScript dependency is part of this project. */
class PackageList(application: Application) {
  val packages: ArrayList<ReactPackage> = ArrayList()
}

object ReactNativeApplicationEntryPoint {
  fun loadReactNative(context: Context) {
    DefaultNewArchitectureEntryPoint.fabricEnabled = true
  }
}

class ReactHost(private val context: Context, private val packages: List<ReactPackage>) {
  var currentReactContext: ReactApplicationContext? = null
    private set

  private var modules: Map<String, NativeModule> = emptyMap()

  /** Makes one context and the modules of every package; a later call keeps them. */
  fun start() {
    if (currentReactContext != null) return
    val reactContext = ReactApplicationContext(context)
    modules = packages.flatMap { it.createNativeModules(reactContext) }.associateBy { it.getName() }
    currentReactContext = reactContext
  }

  /** What the JavaScript side's `NativeModules[name]` finds. */
  fun getNativeModule(name: String): NativeModule? = modules[name]
}

open class ReactActivityDelegate(
    private val activity: Activity,
    private val mainComponentName: String
) {
  /** Starts the application's host and shows a plain root view for the JavaScript component. */
  fun loadApp() {
    (activity.application as ReactApplication).reactHost.start()
    activity.setContentView(FrameLayout(activity).apply { tag = mainComponentName })
  }
}
