package app.imaging

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Glide builds the app's request manager through the generated module, so the loader's cast holds. */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    @Test
    fun withHandsBackTheAppsGlideRequests() {
        val requests: Any = ImageLoader.with(ApplicationProvider.getApplicationContext<Context>())
        assertTrue(requests is GlideRequests)
    }
}
