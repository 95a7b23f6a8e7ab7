package app.home2

import app.session.BaseView
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonData

/**
 * The home page as HomePresenter drives it: the floors, ribbons and notice on top, loading and
 * error states, and the refresh of the floor list.
 */
interface CategoryBannerView : BaseView {

    fun showRibbons(ribbonList: List<RibbonData>)

    fun showAppNotice(genericAppSettingResponse: GenericAppSettingResponse)

    fun onHomePageLoaded(homePageResponse: List<HomePageResponse.Floor>?)

    fun persistModelIds(modelIDList: ArrayList<String>)

    fun resetAdapter()

    fun setLoadingState(show: Boolean)

    fun showRefreshError()

    fun scrollToTopOnLayout()

    fun showEmptyOrError(show: Boolean, msg: Int, animationName: String)

    fun setExternalData(externalData: List<HomePageResponse.Floor>)

    fun setChildItems(child: ArrayList<HomePageResponse.HomeItem>?)

    fun setFloorItems(floor: ArrayList<HomePageResponse.FloorItem>)

    fun setVideoItems(video: ArrayList<HomePageResponse.VideoBanner>?)

    fun showCategoryBanners(cards: ArrayList<HomePageResponse.CategoryBannerCard>?)

    fun notifyAdapterRefreshed()

    fun refreshAll()

    fun resumeAdaptersDelayed()
}
