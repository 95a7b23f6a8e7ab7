// Stand-in for the sign-in SDK's AuthConfig (the maker's SDK, not served here): the OIDC client
// settings LoginSdk.initialize copies from the login configuration and LoginManager reads.
package config

object AuthConfig {
    lateinit var clientId: String
    lateinit var redirectScheme: String
    lateinit var redirectHostLogin: String
    lateinit var redirectHostLogout: String
    lateinit var aiaBffApiKey: String
}
