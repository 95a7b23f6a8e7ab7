/*
 * Shows a full-screen web page whose address and toolbar title come from the launching intent's
 * extras, inside a Compose scaffold with a centered title and a back arrow that finishes the
 * activity. onCreate reads the extras and builds the UI. When the address is present, the
 * AndroidView factory creates a WebView, attaches cookies for that address through setCookies, and
 * then loads it. A remembered isLoading flag is shared between the WebView client and the layout:
 * it turns true while the view is built and false one second after a page finishes, and while it
 * is true an animated loader covers the content.
 */
package com.zalrador.evacustomer.home.returnPolicy

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.analytics.util.AnimatedApiLoader
import app.analytics.util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WebComponentActivity : ComponentActivity() {

    /**
     * Enables cookie acceptance on the shared CookieManager and stores two cookies for the given
     * address, one carrying a version value and one naming the platform. It must run before
     * loadUrl so that the first request already carries both cookies.
     */
    private fun setCookies(urlToLoad: String?) {
        val cm = CookieManager.getInstance()
        cm.setAcceptCookie(true)
        val version = "version=3.30.3"
        cm.setCookie(urlToLoad, version)
        cm.setCookie(urlToLoad, "decathlonApp=ANDROID")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either value can be null when the intent has no extras. A null URL leaves the content
        // column empty, and a null title is shown as an empty string.
        val urlToLoad = intent.extras?.getString("extra_url")
        val toolbarTitle = intent.extras?.getString("toolBarTitle", "")
        ViewUtils.logDebug("URL----->>> $urlToLoad")
        setContent {
            // The flag starts false and is set true only inside the WebView factory, so when no
            // URL is given the loader never appears.
            var isLoading by remember { mutableStateOf(false) }
            MaterialTheme {
                Scaffold(
                    topBar = {
                        TopAppBar(title = {
                            // End padding offsets the navigation icon width
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(end = 48.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    text = toolbarTitle ?: "",
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }, navigationIcon = {
                            IconButton(onClick = { finish() }) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = "back_arrow",
                                    tint = Color.Black
                                )
                            }
                        }, backgroundColor = Color.White)
                    }
                ) { paddingValues ->
                    Surface(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize()
                    ) {
                        // Children of this box are drawn in order, so the loader placed after the
                        // Column is layered on top of the WebView.
                        BoxWithConstraints(Modifier.fillMaxSize()) {
                            Column(
                                modifier = Modifier.fillMaxSize(),
                            ) {
                                if (urlToLoad != null) {
                                    AndroidView(
                                        factory = {
                                            WebView(this@WebComponentActivity).apply {
                                                // The factory runs when the view is first created,
                                                // so the loader is switched on before any page
                                                // request begins.
                                                isLoading = true
                                                setCookies(urlToLoad)
                                                settings.javaScriptEnabled = true
                                                settings.domStorageEnabled = true

                                                // If onPageFinished fires more than once, each call
                                                // schedules its own delayed reset. That does no
                                                // harm, because every reset only sets the flag to
                                                // false.
                                                webViewClient = object : WebViewClient() {
                                                    override fun onPageFinished(
                                                        view: WebView?, url: String?
                                                    ) {
                                                        super.onPageFinished(view, url)
                                                        // Keep the loader visible briefly after the page finishes
                                                        CoroutineScope(Dispatchers.Main).launch {
                                                            // For example, a page that finishes at 2.0 s hides
                                                            // the loader at about 3.0 s.
                                                            delay(1000)
                                                            isLoading = false
                                                        }
                                                    }
                                                }

                                                // The load comes last, after the cookies,
                                                // JavaScript, DOM storage and the client are set, so
                                                // the first page load uses all of them.
                                                loadUrl(urlToLoad)
                                            }
                                        }, modifier = Modifier.fillMaxSize()
                                    )
                                }
                            }
                            // This reads the shared flag, so the loader disappears on the next
                            // recomposition after the delayed reset.
                            if (isLoading) {
                                AnimatedApiLoader()
                            }
                        }
                    }
                }
            }
        }
    }
}
