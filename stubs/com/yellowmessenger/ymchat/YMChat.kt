// Stand-in for the support chat SDK's YMChat (YMChat-Android, served only on JitPack): the calls
// the app makes. No chat screen is opened.
package com.yellowmessenger.ymchat

import android.content.Context

class YMChat private constructor() {
    var config: YMConfig? = null

    fun startChatbot(context: Context) {
    }

    fun closeBot() {
    }

    companion object {
        private val instance = YMChat()

        @JvmStatic
        fun getInstance(): YMChat = instance
    }
}
