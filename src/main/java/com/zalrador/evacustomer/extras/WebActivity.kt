/*
 * Shows one URL from the launching intent in a full-screen WebView, with a loading animation and
 * an optional toolbar built in code. onCreate reads the "extra_url" extra and takes one of three
 * paths. A null or blank value renders a built-in error page. A value ending in ".pdf" is wrapped
 * in an embedded document-viewer address. Anything else loads as given. The companion's two intent
 * builders set the URL and, optionally, the JavaScript flag that onCreate copies into the WebView
 * settings, and the back key steps through the page history before closing the screen.
 */
package com.zalrador.evacustomer.extras

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LottieWebBinding
import app.res.ArrayIds
import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIds2
import tracing.ClickTracer

class WebActivity : AppCompatActivity() {
    /**
     * Set in onCreate and nulled in onDestroy, so every use goes through a safe call and a
     * callback that fires after destruction does nothing.
     */
    private var binding: LottieWebBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LottieWebBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        var url = intent.getStringExtra("extra_url")

        // The error page loads with no toolbar, no WebView clients and default settings, because
        // none of the setup in the else branch runs on this path.
        if (url.isNullOrBlank())
            binding?.webView?.loadData(
                "<html><body><div id=\"main\"><div class=\"fof\"><h1>Oh No!</h1><br>" +
                        "<h2>We are unable to load this page.</h2></div></div></body></html>",
                "text/html",
                "UTF-8"
            )
        else {
            // Only a plain suffix match is used. For example, ".../guide.pdf" goes through the
            // viewer with the original URL appended unencoded after "url=", while
            // ".../guide.pdf?x=1" does not end with ".pdf" and loads directly.
            url = if (url.endsWith(".pdf")) "https://drive.google.com/viewerng/viewer?embedded=true&url=$url"
            else url

            // Runs before the action-bar calls below so that, when the flag is true, the toolbar
            // created here is the support action bar they configure; with the flag false, those
            // calls act on whatever action bar the theme provides, or are skipped if there is
            // none.
            showToolbar(intent.getBooleanExtra("toolbarVisibility", false))

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // the URL to another app.
            binding?.webView?.webViewClient = WebViewClient()
            binding?.webView?.webChromeClient = object : WebChromeClient() {
                override fun getDefaultVideoPoster(): Bitmap? {
                    // Falls back to a bundled bitmap for the HTML video poster only when the
                    // platform supplies none.
                    return if (super.getDefaultVideoPoster() == null) BitmapFactory.decodeResource(
                        resources,
                        ArrayIds.video_poster
                    ) else
                        super.getDefaultVideoPoster()
                }

                override fun onProgressChanged(view: WebView, progress: Int) {
                    super.onProgressChanged(view, progress)
                    // Intermediate progress values are ignored; at 100 the animation is removed,
                    // and the title is either the fixed web title with the back arrow (toolbar
                    // requested) or the loaded page's own title.
                    if (progress == 100) {
                        binding?.animationView?.visibility = View.GONE
                        if (intent.getBooleanExtra("toolbarVisibility", false)) {
                            supportActionBar?.setTitle(ResourceIds2.web_title)
                            supportActionBar?.setHomeAsUpIndicator(DrawableIds.ic_back_arrow)
                        } else
                            supportActionBar?.title = view.title
                    }
                }
            }
            binding?.webView?.settings?.apply {
                domStorageEnabled = true
                // JavaScript stays off unless the caller used createIntentWithJs with true; DOM
                // storage is always on.
                javaScriptEnabled = intent.getBooleanExtra("extra_js_enable", false)
            }
            binding?.webView?.loadUrl(url)
        }
    }

    /**
     * With true, builds a full-width toolbar with title, background and back icon, appends it to
     * contentLayout and installs it as the support action bar; with false nothing is added.
     */
    fun showToolbar(toolbarVisibility: Boolean) {
        if (toolbarVisibility) {
            val toolbar = Toolbar(this).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setTitle(ResourceIds2.web_title)
                setBackgroundResource(ColorIds.toolbar_background)
                setNavigationIcon(DrawableIds.ic_back_arrow)
            }
            binding?.contentLayout?.addView(toolbar)
            setSupportActionBar(toolbar)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back first walks the WebView history; when there is no earlier page, or the binding is
        // already gone, the default handling closes the activity.
        if (binding?.webView != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK && binding?.webView?.canGoBack()!!) {
                binding?.webView?.goBack()
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Enter and exit are paired through finally, so the tracer always sees the exit even when
        // the handler throws.
        ClickTracer.onMenuItemClickEnter(item)
        try {
            return when (item.itemId) {
                // The up arrow closes this screen rather than navigating to a parent activity.
                android.R.id.home -> {
                    this.finish()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        } finally {
            ClickTracer.onMenuItemClickExit()
        }
    }

    companion object {
        /**
         * Neither builder sets "toolbarVisibility", so screens opened through them show no created
         * toolbar unless the caller adds that extra.
         */
        fun createIntent(context: Context?, url: String?) =
            Intent(context, WebActivity::class.java).putExtra("extra_url", url)

        fun createIntentWithJs(context: Context?, url: String?, isJSEnable: Boolean) =
            Intent(context, WebActivity::class.java).putExtra("extra_url", url)
                .putExtra("extra_js_enable", isJSEnable)
    }
}
