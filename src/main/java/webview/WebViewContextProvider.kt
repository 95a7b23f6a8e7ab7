/*
 * Declares an empty internal class with an empty companion object.
 */
package webview

/**
 * Has no state or behavior; WebViewRumFeature builds one by default.
 */
internal class WebViewContextProvider internal constructor() {



    internal companion object {

    }
}
