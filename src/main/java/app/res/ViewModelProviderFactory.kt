/*
 * Builds ViewModels from a map of classes to Providers. It looks first for the exact requested
 * class, then for the first entry whose class is a subtype of it, and throws if neither exists.
 */
package app.res

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelProviderFactory(private val creators: Map<Class<out ViewModel>,
        @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass] ?:
        creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value ?:
        throw IllegalArgumentException("unknown viewModel class ${modelClass}")
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}
