package com.zalrador.evacustomer.home

import android.animation.Animator
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.FunctionAdapter
import app.ui.AnimatorCallbacks

class HomeActivity {

    /**
     * Hides the card once its animation ends.
     */
    class AnimationEndListener(private val activity: HomeActivity) :
        AnimatorCallbacks() {
        override fun onAnimationEnd(animation: Animator) {
            activity.binding?.card?.visibility = View.GONE
        }
    }

    /**
     * Supplies the activity's ViewModelStore on demand, for lazy ViewModel lookup.
     */
    class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = activity.viewModelStore
    }

    class CreationExtrasProducer(
        private val producer: (() -> CreationExtras?)?,
        private val activity: ComponentActivity
    ) : () -> CreationExtras {
        /**
         * Uses the caller's extras when a producer is given and returns non-null, else the
         * activity defaults.
         */
        override fun invoke(): CreationExtras = producer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

    private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
        FunctionAdapter {

        override fun onChanged(param: Any?) {
            function(param)
        }

        /**
         * Equality and hash rest on the wrapped function, so two wrappers of the same lambda
         * match, for example when removing an observer.
         */
        override fun equals(other: Any?): Boolean {
            return (other is Observer<*>) && (other is FunctionAdapter) &&
                    (functionDelegate == other.functionDelegate)
        }

        override fun hashCode(): Int = functionDelegate.hashCode()

        override val functionDelegate: Function<*> = function
    }

    suspend fun checkSessionCoroutine(it: Int, activity: HomeActivity) {
        // Zero does nothing. Otherwise the notification dialog is shown first when permission is
        // missing, and the session is checked only once it is granted.
        if (it != 0) {
            if (!activity.isNotificationPermissionGranted())
                activity.showNotificationDialog()
            else
                activity.homeViewModel.checkSession()
        }
    }
}
