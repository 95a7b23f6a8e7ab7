// Stand-in for the sign-in SDK's request printer settings (shrunk name `iw.b_2` in the maker's code,
// library not identified, not served here): the request printer takes no settings from it.
package iw

class RequestPrinterSettings
