// Stand-in for the support chat SDK's YMConfig (YMChat-Android, served only on JitPack): the
// fields the app sets.
package com.yellowmessenger.ymchat

class YMConfig(val botId: String) {
    var version: Int = 1
    var payload: HashMap<String, Any?> = HashMap()
}
