package com.zalrador.evacustomer.home.exchange

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; equality and hash follow the wrapped function.
internal class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>,
    FunctionAdapter {
  override fun onChanged(t: T) {
    function.invoke(t)
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean {
    // Only an Observer that is also a FunctionAdapter can match, so two wrappers around the same
    // function count as equal.
    if (other !is Observer<*> || other !is FunctionAdapter) return false

    return getFunctionDelegate() == other.getFunctionDelegate()
  }

  /**
   * Kept consistent with equals by hashing the wrapped function.
   */
  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
