/*
 * Inflates the login layout under AppTheme, takes its notice view and drives it with a
 * GenericAppSettingResponse. With shouldShowDismiss true, showNotice must fill the title and
 * description and make the board visible. A click on the dismiss text must then set the notice's
 * root to GONE.
 */
package com.zalrador.evacustomer.common.view

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.NoticeLayoutBinding
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login screen's notice shows its title and text, and dismiss hides the whole board. */
@RunWith(RobolectricTestRunner::class)
class CustomNoticeViewTest {
    /**
     * Inflating through this themed wrapper lets the layout's views resolve the AppTheme
     * attributes they use.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.zalrador.evacustomer.R.style.AppTheme)

    @Test
    fun dismissHidesTheNoticeBoard() {
        val layout = LayoutInflater.from(context).inflate(com.zalrador.evacustomer.R.layout.login_dkt_layout, null, false)
        val notice = NoticeLayoutBinding.bind(layout).notice
        val setting = GenericAppSettingResponse(
            backgroundColour = "#E7F3F9", description = "Stores open at 10", shouldShow = true, title = "Notice",
            textColour = "#001018", blocked = false, newSticker = false, shouldShowDismiss = true,
            enableDynatrace = false, dynamicFilterAndroid = false,
        )

        notice.showNotice(setting, true)
        assertEquals("Notice", notice.binding.dialogAddTvTitle.text.toString())
        assertEquals("Stores open at 10", notice.binding.dialogAddTvSubTitle.text.toString())
        assertEquals(View.VISIBLE, notice.binding.root.visibility)

        // dialogAddTvSubTitle2 acts as the dismiss control. The check is made on the binding root,
        // so the whole board must be hidden, not just the text.
        notice.binding.dialogAddTvSubTitle2.performClick()
        assertEquals(View.GONE, notice.binding.root.visibility)
    }
}
