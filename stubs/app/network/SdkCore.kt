// Stand-in for the Datadog Android SDK's feature SDK core (under the app's renamed package
// app.network): Datadog is not served here. Features are looked up by name.
package app.network

interface SdkCore {
    fun getFeature(featureName: String): FeatureScope?
}
