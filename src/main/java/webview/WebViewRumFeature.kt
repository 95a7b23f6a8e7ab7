/*
 * Web view RUM feature that holds the SDK core and a DataWriter, with a default event mapper and
 * context provider. It also keeps an insertion-ordered map of pending events and a fixed set of
 * allowed event type names.
 */
package webview

import core.SdkCore
import feature.WebViewFeatureApi
import persistence.DataWriter

internal class WebViewRumFeature(
    private val sdkCore: SdkCore,
    private val dataWriter: DataWriter,
    private val webViewRumEventMapper: WebViewRumEventMapper = WebViewRumEventMapper(),
    private val contextProvider: WebViewContextProvider = WebViewContextProvider()
) : WebViewFeatureApi {

    /**
     * LinkedHashMap keeps keys in insertion order, and values may be null.
     */
    private val pendingEvents = LinkedHashMap<Any, Any?>()

    internal companion object {
        // Six fixed type names held in a set for membership checks.
        private val allowedEventTypes = setOf("view", "action", "resource", "long_task", "error", "rum")
    }
}
