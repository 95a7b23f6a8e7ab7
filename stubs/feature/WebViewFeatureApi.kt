// Stand-in for the Datadog Android SDK's web view feature type (under the app's renamed package
// feature): Datadog is not served here.
package feature

interface WebViewFeatureApi
