/*
 * Resets the voice search panel each time it is invoked with a context, unless the shared flag is
 * set. It restores the voice icon at 50 dp, shows label5 and hides label1, then picks a state from
 * whether the current query text matches the regex. A match shows a retry message and makes label5
 * a retry button that hides the alert dialog and refocuses the input; a mismatch marks the dialog
 * open, starts the placeholder rotation and shows the result message. flag and query are Ref
 * holders, so their values are read when the call runs, not when the object is built.
 */
package com.zalrador.evacustomer.home.search.suggestion

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import com.zalrador.evacustomer.home.HomeActivity
import tracing.ClickTracer
import kotlin.jvm.internal.Ref
import app.res.DrawableIds
import app.res.ResourceIds2

internal class SearchStateUpdater(
    private val flag: Ref.BooleanRef,
    private val fragment: SearchSuggestionFragment,
    private val regex: Regex,
    private val query: Ref.ObjectRef<Any?>
) : (Context) -> Unit {

    override fun invoke(attachedContext: Context) {
        // When the flag is true the call does nothing at all.
        if (!flag.element) {
            val stateBinding = fragment.getVoiceBinding()
            stateBinding?.let {
                stateBinding.animationView.setImageDrawable(fragment.getContext()?.getDrawable(DrawableIds.voiceIcon))
                val displayMetrics: DisplayMetrics? =
                    fragment.getContext()?.getResources()?.getDisplayMetrics()
                // 50 dp is converted to pixels with the screen density, e.g. a density of 3.0
                // gives 150 px for both sides.
                val size = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    (50).toFloat(), displayMetrics
                ).toInt()
                stateBinding.animationView.getLayoutParams().height = size
                stateBinding.animationView.getLayoutParams().width = size
                // The layout params were changed in place, so a new layout pass is requested for
                // the new size to take effect.
                stateBinding.animationView.requestLayout()
                stateBinding.label5.setVisibility(View.VISIBLE)
                stateBinding.label1.setVisibility(View.GONE)
            }
            // A null query becomes the text "null" through toString before it is matched.
            if (regex.matches(query.element.toString())) {
                val stateBinding = fragment.getVoiceBinding()
                stateBinding?.let {
                    stateBinding.label2.setVisibility(View.GONE)
                    stateBinding.label3.setText(fragment.getContext()?.getString(ResourceIds2.retryMessage))
                    stateBinding.label5.setText(attachedContext.getString(ResourceIds2.retryLabel))
                    // Each call installs a fresh click handler, replacing any one set on label5
                    // before.
                    stateBinding.label5.setOnClickListener(
                        { view ->
                            onClearClick(fragment,
                             view
                             )
                        })
                }
            } else {
                val stateBinding = fragment.getVoiceBinding()
                stateBinding?.let {
                    stateBinding.label4.setVisibility(View.GONE)
                    fragment.setDialogOpen(true)
                    fragment.startPlaceholderRotationFor()
                    stateBinding.label3.setText(fragment.getContext()?.getString(ResourceIds2.resultMessage))
                }
            }
        }
    }

    companion object {

        /**
         * Requires the fragment to be hosted by a HomeActivity, since the activity is cast to it
         * before the dialog is hidden.
         */
        private fun onClearClick(
            fragment: SearchSuggestionFragment,
            view: View
        ) {
            ClickTracer.begin(view)
            try {
                val activity = fragment.getActivity() as HomeActivity
                fragment.setDialogVisibilityFor(
                    activity.getAlertDialog(),
                    false
                )
                // After the dialog is hidden, focus goes back to the input field so the user can
                // type the search again.
                var binding = fragment.getBinding()
                binding?.let {
                    binding.inputField?.requestFocus()
                }
            } finally {
                ClickTracer.end()
            }
        }
    }
}
