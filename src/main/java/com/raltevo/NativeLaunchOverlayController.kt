/*
 * Runs the native launch overlay: attach starts a left-anchored fill bar and a percentage label
 * that animate together from 5% to 95%, hide shows 100% and removes the overlay, and showError
 * stops that animation, reveals an error popup and pulses three dots. Activity and overlay are
 * held weakly and the animators sit in shared fields, which hide and showError change on the UI
 * thread, returning early once either reference is gone.
 */
package com.raltevo

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.animation.AnimatorListenerAdapter
import java.lang.ref.WeakReference

object NativeLaunchOverlayController {
  private const val START_PROGRESS = 5
  private const val TARGET_PROGRESS = 95
  private const val MIN_FILL_SCALE = 0.05f
  private const val MAX_FILL_SCALE = 0.95f
  private const val LOADING_ANIMATION_DURATION_MS = 1600L

  private var activityRef: WeakReference<Activity>? = null
  private var overlayRef: WeakReference<View>? = null
  private var fillAnimator: ObjectAnimator? = null
  private var progressAnimator: ValueAnimator? = null
  private var errorDotAnimators: List<ObjectAnimator> = emptyList()

  fun attach(activity: Activity, overlay: View) {
    activityRef = WeakReference(activity)
    overlayRef = WeakReference(overlay)
    startFillAnimation(overlay)
  }

  fun hide() {
    val activity = activityRef?.get() ?: return
    val overlay = overlayRef?.get() ?: return
    // An overlay with no parent has already been detached, so there is nothing to remove.
    val parent = overlay.parent as? ViewGroup ?: return
    activity.runOnUiThread {
      updateProgressLabel(overlay, 100)
      fillAnimator?.cancel()
      fillAnimator = null
      progressAnimator?.cancel()
      progressAnimator = null
      stopErrorAnimation()
      parent.removeView(overlay)
      // Clearing the reference makes later hide or showError calls return at their first lines.
      overlayRef = null
    }
  }

  fun showError(message: String) {
    val activity = activityRef?.get() ?: return
    val overlay = overlayRef?.get() ?: return
    activity.runOnUiThread {
      fillAnimator?.cancel()
      fillAnimator = null
      progressAnimator?.cancel()
      progressAnimator = null
      overlay.findViewById<TextView>(R.id.native_launch_error_message)?.text = message
      overlay.findViewById<View>(R.id.native_launch_error_popup)?.visibility = View.VISIBLE
      startErrorAnimation(overlay)
    }
  }

  private fun startFillAnimation(overlay: View) {
    val fillView = overlay.findViewById<ImageView>(R.id.native_launch_fill) ?: return
    updateProgressLabel(overlay, START_PROGRESS)
    // Deferred with post so the view has been laid out and its height is known for the vertical
    // pivot.
    fillView.post {
      // A left-edge pivot makes the bar grow rightward, from 5% to 95% of its width.
      fillView.pivotX = 0f
      fillView.pivotY = fillView.height / 2f
      fillView.scaleX = MIN_FILL_SCALE

      // Cancels animators left from an earlier attach before new ones replace them in the shared
      // fields.
      fillAnimator?.cancel()
      progressAnimator?.cancel()

      fillAnimator =
          ObjectAnimator.ofFloat(fillView, View.SCALE_X, MIN_FILL_SCALE, MAX_FILL_SCALE).apply {
            duration = LOADING_ANIMATION_DURATION_MS
            interpolator = AccelerateDecelerateInterpolator()
            start()
          }

      progressAnimator =
          ValueAnimator.ofInt(START_PROGRESS, TARGET_PROGRESS).apply {
            duration = LOADING_ANIMATION_DURATION_MS
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { updateProgressLabel(overlay, it.animatedValue as Int) }
            start()
          }
    }
  }

  private fun updateProgressLabel(overlay: View, progress: Int) {
    overlay.findViewById<TextView>(R.id.native_launch_percentage)?.text = "$progress%"
  }

  private fun startErrorAnimation(overlay: View) {
    // Repeated showError calls keep the running pulse instead of stacking a second set of
    // animators on the same dots.
    if (errorDotAnimators.isNotEmpty()) {
      return
    }

    val dots =
        listOf(
            overlay.findViewById<View>(R.id.native_launch_error_dot_1),
            overlay.findViewById<View>(R.id.native_launch_error_dot_2),
            overlay.findViewById<View>(R.id.native_launch_error_dot_3)
        )

    errorDotAnimators =
        dots
            .mapIndexedNotNull { index, dot ->
              dot ?: return@mapIndexedNotNull null
              dot.alpha = 0.45f
              dot.scaleX = 0.72f
              dot.scaleY = 0.72f

              ObjectAnimator.ofFloat(dot, View.ALPHA, 0.45f, 1f, 0.6f, 0.45f).apply {
                duration = 1_000L
                startDelay = index * 180L
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                addUpdateListener {
                  // Scale is piecewise linear over each 1-second cycle: 0.72 at fraction 0, rising
                  // to 1.22 at 0.2, falling to 0.8 at 0.4, then easing to 0.72 at 1.0, which
                  // matches the start so each repeat has no jump.
                  val progress = it.animatedFraction
                  val scale =
                      when {
                        progress <= 0.2f -> 0.72f + (progress / 0.2f) * 0.5f
                        progress <= 0.4f ->
                            1.22f - ((progress - 0.2f) / 0.2f) * 0.42f
                        else ->
                            0.8f - ((progress - 0.4f) / 0.6f) * 0.08f
                      }
                  dot.scaleX = scale
                  dot.scaleY = scale
                }
                addListener(
                    object : AnimatorListenerAdapter() {
                      // On cancel the dot returns to its resting alpha and scale instead of
                      // freezing mid-pulse.
                      override fun onAnimationCancel(animation: Animator) {
                        dot.alpha = 0.45f
                        dot.scaleX = 0.72f
                        dot.scaleY = 0.72f
                      }
                    })
                start()
              }
            }
  }

  private fun stopErrorAnimation() {
    errorDotAnimators.forEach { it.cancel() }
    errorDotAnimators = emptyList()
  }
}
