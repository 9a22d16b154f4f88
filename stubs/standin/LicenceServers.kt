// Stand-in for the licence servers, the maker's panel (H3, POST api) and the activation server (H5): it always refuses.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler

object LicenceServers : HttpHandler {
    override fun handle(ex: HttpExchange) {
        ex.requestBody.use { it.readBytes() }
        ex.sendJson(403, jsonObj("status" to false, "result" to "error", "message" to "Licence server not available: request refused"))
    }
}
