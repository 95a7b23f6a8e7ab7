// Stand-in for the sign-in SDK's module kinds (the maker's SDK, not served here): which module an
// SdkConfiguration was made for.
package sdk.core

enum class ModuleType {
    LOGIN,
    TRACKING
}
