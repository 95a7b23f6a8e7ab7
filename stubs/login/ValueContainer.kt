// Stand-in for the sign-in SDK's value container (the maker's SDK, not served here): one value
// registered in Koin under a name, such as the captcha-bypass header LoginManager reads.
package login

class ValueContainer<T>(val value: T)
