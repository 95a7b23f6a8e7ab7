/*
 * Collects ChooseResponse values from a flow and turns named choices into home-page floors:
 * choices named MainBanner1 to MainBanner5 become a MainBanner, and ProductFloor1 to ProductFloor5
 * become a product floor of model cards. Each new floor is inserted into the presenter's shared
 * homePageResponse.floor list at the index dyFloorMap holds for the choice name. After all choices
 * are handled the presenter re-shows the home page. Each emission inserts its floors again into
 * the same list.
 */
package app.home2

import com.zalrador.evacustomer.common.data.dto.weldeVex.Choices
import com.zalrador.evacustomer.common.data.dto.weldeVex.ChooseResponse
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import kotlinx.coroutines.flow.FlowCollector
import app.home.toArrayList

class WeldeVexFlowCollector(
    private val presenter: HomePresenter,
) : FlowCollector<ChooseResponse?> {
    /**
     * A null value adds nothing but still re-shows the home page if one is loaded.
     */
    override suspend fun emit(value: ChooseResponse?) {
        collectWeldeVexFloors(value)
    }

    // Inserts Dynamic Yield banners and product floors at the positions given by dyFloorMap
    private fun collectWeldeVexFloors(response: ChooseResponse?) {
        // Choices run in list order and each insert shifts later floors. E.g. with dyFloorMap
        // {MainBanner1: 0, ProductFloor1: 2}, the banner goes to position 0 first, and the product
        // floor then lands at 2, counted with the banner already in place.
        response?.choices?.forEach { choice ->
            val title = choice.variations.firstOrNull()?.payload?.data?.custom?.title
            // Unnamed choices are skipped; names other than the ten listed match no branch and are
            // ignored.
            val name = choice.name ?: return@forEach
            when (name) {
                "MainBanner1", "MainBanner2", "MainBanner3", "MainBanner4", "MainBanner5" ->
                    addMainBanner(choice, name)
                "ProductFloor1", "ProductFloor2", "ProductFloor3", "ProductFloor4", "ProductFloor5" ->
                    addProductFloor(choice, name, title)
            }
        }
        presenter.homePageResponse?.let { presenter.showHomePage(it) }
    }

    /**
     * Builds one ModelCard per slot of the first variation; a missing price becomes the text
     * "null" through toString on a nullable value.
     */
    private fun addProductFloor(choice: Choices, name: String, title: String?) {
        val cards = ArrayList<HomePageResponse.ModelCard>()
        cards.clear()
        choice.variations.firstOrNull()?.payload?.data?.slots?.forEach { slot ->
            cards.add(
                HomePageResponse.ModelCard(
                    slot.sku,
                    slot.productData?.stickers,
                    slot.productData?.imageUrl,
                    slot.productData?.name,
                    slot.productData?.slashedPrice,
                    slot.productData?.price.toString(),
                    slot.productData?.discountPercentage,
                    ratings = slot.productData?.reviewAverageRating,
                    reviewCount = slot.productData?.reviewCount,
                    pageTypeApp = "p",
                    idDataApp = slot.sku,
                    stickerImage = slot.productData?.stickerImage,
                    brand = slot.productData?.brand,
                )
            )
        }
        // A missing or empty slot list adds no floor.
        if (cards.isNotEmpty()) {
            val floor = HomePageResponse.PersoZalteRix(
                name,
                "",
                name,
                name,
                title,
                pageType = "p",
                floorType = "dy_product_floor",
                modelCards = cards.toArrayList(),
            )
            // Inserted only when dyFloorMap has an index for this name; an index above the list
            // size makes add(index) throw IndexOutOfBoundsException.
            presenter.homePageResponse?.dyFloorMap?.get(name)?.let { index ->
                presenter.homePageResponse?.floor?.add(index, floor)
            }
        }
    }

    /**
     * Uses the first variation's banners list, one card per entry, or when that list is absent a
     * single card built from the variation's own image, link and cta with page type "c".
     */
    private fun addMainBanner(choice: Choices, name: String) {
        val cards = ArrayList<HomePageResponse.BannerCard>()
        // With no variations banners is null, so a single card with null fields is still built and
        // inserted.
        val banners = if (choice.variations.isNotEmpty()) {
            choice.variations.firstOrNull()?.payload?.data?.banners
        } else {
            null
        }
        // An empty but non-null banners list yields no cards, so no banner is inserted.
        if (banners != null) {
            banners.forEach { banner ->
                cards.add(
                    HomePageResponse.BannerCard(
                        name,
                        imageMediaUrlMobile = banner.image,
                        pageTypeApp = banner.pageType,
                        idDataApp = banner.pageId,
                        ctaText = banner.cta,
                    )
                )
            }
        } else {
            val data = choice.variations.firstOrNull()?.payload?.data
            cards.add(
                HomePageResponse.BannerCard(
                    name,
                    imageMediaUrlMobile = data?.image,
                    pageTypeApp = "c",
                    idDataApp = data?.link,
                    ctaText = data?.cta,
                )
            )
        }
        if (cards.isNotEmpty()) {
            // All cards go into one MainBanner, placed at the name's dyFloorMap index the same way
            // as product floors.
            val mainBanner = HomePageResponse.MainBanner(cards, "1")
            presenter.homePageResponse?.dyFloorMap?.get(name)?.let { index ->
                presenter.homePageResponse?.floor?.add(index, mainBanner)
            }
        }
    }
}
