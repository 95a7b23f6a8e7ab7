package com.zalrador.evacustomer

import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import androidx.core.graphics.drawable.IconCompat
import androidx.slice.Slice
import androidx.slice.SliceProvider
import com.zalrador.evacustomer.splash.SplashActivity
import app.res.DrawableIds

class SportSliceProvider : SliceProvider() {
    override fun onCreateSliceProvider(): Boolean {
        return true
    }

    /**
     * Returns null when the provider has no context yet, and onBindSlice then returns null too.
     */
    private fun buildOpenAppAction(): c4.c_2? = context?.let { cxt ->
            c4.c_2.b(
                PendingIntent.getActivity(
                    cxt, 0,
                    Intent(cxt, SplashActivity::class.java), 0),
                IconCompat.createWithResource(cxt, DrawableIds.openAppIcon), 0, "Open App")
        }

    /**
     * A null return means no slice is shown; this happens only when context is missing.
     */
    override fun onBindSlice(sliceUri: Uri): Slice? {
        val action = buildOpenAppAction()
        context?.let { ctx ->
            action?.let {
                // Only the "/sports" path gets the full row; any other path falls back to an
                // open-app-only slice.
                return when (sliceUri.path) {
                    "/sports" -> c4.b_2(ctx, sliceUri, -1L)
                        .j(c4.b_2.a_2().k("Sports Store"))
                        .g(
                            c4.a_2()
                                .a(c4.a_2.a_3().c("Football"))
                                .a(c4.a_2.a_3().c("Badminton"))
                                .a(c4.a_2.a_3().c("Swimming"))
                                .a(c4.a_2.a_3().a(
                                    IconCompat.createWithResource(ctx, DrawableIds.sportsImage),
                                    0
                                ))
                                .h(action)
                        )
                        .i()
                    else -> {
                        // If we don't understand the URI, build a slice that
                        // just contains the OpenAppAction.
                        c4.b_2(ctx, sliceUri, -1L)
                            .h(c4.b_2.b_3().s("URI not found.").r(action))
                            .i()
                    }
                }
            }
        }
        return null
    }

    override fun onMapIntentToUri(intent: Intent?): Uri {
        var uri: Uri? = null
        if (intent != null) {
            val data = intent.data
            if (data != null) {
                uri = data
            }
        }
        // If there's no URI, build a URI.
        if (uri == null) {
            uri = Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .build()
        }
        // Safe to assert here because both branches above leave uri non-null.
        return uri!!
    }

    override fun onSlicePinned(sliceUri: Uri) {
        // When the slice is pinned, one can request updates when data
        // changes. i.e Listeners can be setup at this point to notify
        // changes in data.
    }

    override fun onSliceUnpinned(sliceUri: Uri) {
    }
}
