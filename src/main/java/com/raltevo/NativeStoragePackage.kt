package com.raltevo

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/**
 * The app's own package. PackageList lists only autolinked packages, so this one hands the host
 * every module of the app.
 */
class NativeStoragePackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
      listOf(
          NativeStorageModule(reactContext),
          NativeAppConfigModule(reactContext),
          NativeImmersiveModeModule(reactContext),
          NativeLaunchOverlayModule(reactContext))
}
