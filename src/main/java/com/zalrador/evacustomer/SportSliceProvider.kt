/*
 * Serves Android slices for the app: a sports card at the path /sports and a fallback row for any
 * other path. Both carry one action that opens SplashActivity, and binding returns null when there
 * is no context or action to build them with. Intents without data are mapped to a bare content
 * URI, which then lands on the fallback.
 */
package com.zalrador.evacustomer

import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import androidx.core.graphics.drawable.IconCompat
import androidx.slice.Slice
import androidx.slice.SliceProvider
import androidx.slice.builders.GridRowBuilder
import androidx.slice.builders.ListBuilder
import androidx.slice.builders.SliceAction
import com.zalrador.evacustomer.splash.SplashActivity
import app.res.DrawableIds

class SportSliceProvider : SliceProvider() {
    override fun onCreateSliceProvider(): Boolean {
        return true
    }

    /**
     * Null when the provider has no context; request code 0 and FLAG_IMMUTABLE give a launch
     * intent that senders cannot alter.
     */
    private fun buildOpenAppAction(): SliceAction? = context?.let { cxt ->
            SliceAction.create(
                PendingIntent.getActivity(
                    cxt, 0,
                    Intent(cxt, SplashActivity::class.java), PendingIntent.FLAG_IMMUTABLE),
                IconCompat.createWithResource(cxt, DrawableIds.openAppIcon), 0, "Open App")
        }

    override fun onBindSlice(sliceUri: Uri): Slice? {
        val action = buildOpenAppAction()
        context?.let { ctx ->
            action?.let {
                return when (sliceUri.path) {
                    "/sports" -> ListBuilder(ctx, sliceUri, -1L)
                        .setHeader(ListBuilder.HeaderBuilder().setTitle("Sports Store"))
                        .addGridRow(
                            GridRowBuilder()
                                .addCell(GridRowBuilder.CellBuilder().addText("Football"))
                                .addCell(GridRowBuilder.CellBuilder().addText("Badminton"))
                                .addCell(GridRowBuilder.CellBuilder().addText("Swimming"))
                                .addCell(GridRowBuilder.CellBuilder().addImage(
                                    IconCompat.createWithResource(ctx, DrawableIds.sportsImage),
                                    0
                                ))
                                .setPrimaryAction(action)
                        )
                        .build()
                    else -> {
                        // If we don't understand the URI, build a slice that
                        // just contains the OpenAppAction.
                        ListBuilder(ctx, sliceUri, -1L)
                            .addRow(ListBuilder.RowBuilder().setTitle("URI not found.").setPrimaryAction(action))
                            .build()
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
        // Non-null here because both branches above assign uri.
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
