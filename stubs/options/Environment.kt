// Stand-in for the sign-in SDK's Environment option (the maker's SDK, not served here): the one
// environment the app passes, with the OIDC issuer and the member API base the SDK reaches. Both
// are the backend stand-in's (README "Backend stand-in").
package options

enum class Environment(private val issuer: String, private val api: String) {
    PROD("https://idp.auth.example", "https://api.retail.example/member-sdk/");

    fun issuerUrl(): String = issuer

    fun apiUrl(): String = api
}
