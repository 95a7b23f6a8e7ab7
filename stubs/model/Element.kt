// Stand-in for the Datadog Android SDK's writable event type (under the app's renamed package
// model): Datadog is not served here.
package model

interface Element
