// Stand-in for the sign-in SDK's request printer (shrunk name `iw.c_2` in the maker's code, library
// not identified, not served here): the event history's text of a request, here its method, URL and headers.
package iw

import okhttp3.Request

class RequestPrinter(private val settings: RequestPrinterSettings) {
    fun print(request: Request): String = "${request.method} ${request.url} ${request.headers.toMultimap()}"
}
