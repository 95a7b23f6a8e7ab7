// Stand-in for the sign-in SDK's request printer (shrunk name `iw.c_2`, library not identified,
// not served here): the event history's text of a request, here its method, URL and headers.
package iw

import okhttp3.Request

class c_2(private val settings: RequestPrinterSettings) {
    fun b(request: Request): String = "${request.method} ${request.url} ${request.headers.toMultimap()}"
}
