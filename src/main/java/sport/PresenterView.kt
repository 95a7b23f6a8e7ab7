package sport

import app.session.BaseView
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonData
import com.zalrador.evacustomer.common.data.entity.SportCategory

/**
 * The sports page as SportsPresenter drives it: the section headers' texts, the built sections,
 * the sport-page ribbons, the app notice and opening a (mapped) category.
 */
interface PresenterView : BaseView {
    val screenTitle: String
    val errorMessage: String
    val emptyMessage: String
    val loadingMessage: String

    fun showSports(data: List<SportItem>?)

    fun showRibbons(ribbonList: List<RibbonData>)

    fun showNotice(genericAppSettingResponse: GenericAppSettingResponse)

    fun onCategoryClick(children: SportCategory, bannerType: String?, creativeSlot: Int)
}
