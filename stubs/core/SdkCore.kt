// Stand-in for the Datadog Android SDK's SdkCore (under the app's renamed package core): Datadog is
// not served here.
package core

interface SdkCore
