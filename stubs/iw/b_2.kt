// Stand-in for the sign-in SDK's request printer settings (shrunk name `iw.b_2`, library not
// identified, not served here): the printer below takes no settings from it.
package iw

class b_2
