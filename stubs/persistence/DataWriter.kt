// Stand-in for the Datadog Android SDK's DataWriter (under the app's renamed package persistence):
// Datadog is not served here.
package persistence

interface DataWriter
