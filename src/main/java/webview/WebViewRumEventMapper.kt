/*
 * Declares an empty internal class with an empty companion object.
 */
package webview

/**
 * Has no members; it is the default mapper passed to WebViewRumFeature.
 */
internal class WebViewRumEventMapper internal constructor() {



    internal companion object {

    }
}
