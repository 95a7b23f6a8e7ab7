/*
 * Turns entries fetched through the Contentful SDK into the app's home, wallet, seller, category,
 * sports, promise and ribbon models, then merges personalised recommendation results into them.
 * parseHomePageResponse is the central path: it walks the first item's floor list and picks a
 * floor model for each entry by content type, using the private card builders and the table parser
 * below. The recommendation helpers run afterwards on the resulting HomePageResponse. The request
 * builders produce PersoRecoRequest lists, buildPersoRecoMap condenses a PersoRecoResponse into a
 * map keyed by type, and the apply and build functions filter, rank and sort ModelCard lists
 * against that map. Ranks and articles are written onto the ModelCard objects themselves, and
 * floors are changed in place, so every function that receives the same cards or floor list sees
 * the others' changes.
 */
package app.home2

import androidx.compose.ui.graphics.Color
import app.analytics.util.DateFactory
import app.analytics.util.ViewUtils
import app.home.toArrayList
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.rich.CDARichDocument
import com.contentful.java.cda.rich.CDARichListItem
import com.contentful.java.cda.rich.CDARichParagraph
import com.contentful.java.cda.rich.CDARichText
import com.contentful.java.cda.rich.CDARichUnorderedList
import com.zalrador.evacustomer.common.data.CategoryDescription
import com.zalrador.evacustomer.common.data.CategorySubTitleDescription
import com.zalrador.evacustomer.common.data.Description
import com.zalrador.evacustomer.common.data.PolicyDisclaimer
import com.zalrador.evacustomer.common.data.ReturnSummary
import com.zalrador.evacustomer.common.data.SellerInformation
import com.zalrador.evacustomer.common.data.dto.CategoryBanner
import com.zalrador.evacustomer.common.data.dto.CategoryBannerImgSection
import com.zalrador.evacustomer.common.data.dto.ChatBotDetail
import com.zalrador.evacustomer.common.data.dto.GenericAppSettingResponse
import com.zalrador.evacustomer.common.data.dto.WCMSCategoryBannerfloor
import com.zalrador.evacustomer.common.data.dto.WCMSCategoryDefaultBanner
import com.zalrador.evacustomer.common.data.dto.persoReco.ModelIdsWithRank
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoRequest
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.product.PdReco
import com.zalrador.evacustomer.common.data.dto.wcms.ContentType
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonData
import com.zalrador.evacustomer.common.data.dto.wcms.RibbonResponse
import com.zalrador.evacustomer.common.data.dto.wcms.SportsWebModel
import com.zalrador.evacustomer.common.data.entity.AppSettings
import com.zalrador.evacustomer.common.data.entity.PromiseSection
import com.zalrador.evacustomer.common.data.entity.SportCategory
import com.zalrador.evacustomer.common.data.entity.WCMSCategoriesMapping
import com.zalrador.evacustomer.home.categories.CategoriesModel
import com.zalrador.evacustomer.home.categories.CategoryDataInfo
import com.zalrador.evacustomer.home.wallet.dataclass.model.Benefits
import com.zalrador.evacustomer.home.wallet.dataclass.model.Faqs
import com.zalrador.evacustomer.home.wallet.dataclass.model.FaqsFields
import com.zalrador.evacustomer.home.wallet.dataclass.model.Fields
import com.zalrador.evacustomer.home.wallet.dataclass.model.Notes
import com.zalrador.evacustomer.home.wallet.dataclass.model.NotesFields
import com.zalrador.evacustomer.home.wallet.dataclass.model.TermsCondition
import com.zalrador.evacustomer.home.wallet.dataclass.model.TermsConditionFields
import com.zalrador.evacustomer.home.wallet.dataclass.model.WalletDataInfo
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import java.util.ArrayList

/**
 * Builds an ImageCard from one card entry. The first eight constructor arguments go by position,
 * so their order must match ImageCard's parameter order. The tracking id is not read from the
 * entry: the caller extracts it and passes it in.
 */
private fun CDAEntry.toImageCard(LinkTracking: String?): HomePageResponse.ImageCard {
    return HomePageResponse.ImageCard(
        getField("name"),
        getField("imageMediaUrl"),
        getField("pageTypeApp"),
        getField("idDataApp"),
        getField("bigTitle"),
        getField("smallTitle"),
        getField("ctaText"),
        getField("text"),
        id = id(),
        hyperLinkTracking = LinkTracking,
        price = getField("price"),
        priceText = getField("priceText"),
    )
}

/**
 * Maps a product entry to a ModelCard, passing fourteen values by position and the rest by name.
 * Rank and articles are not passed here; the recommendation functions further down set them later,
 * matching cards by modelcode.
 */
private fun CDAEntry.toModelCard(): HomePageResponse.ModelCard {
    return HomePageResponse.ModelCard(
        getField("modelcode"),
        getField("sticker"),
        getField("imageMediaUrl"),
        getField("productName"),
        getField("originalPrice"),
        getField("sellingPrice"),
        getField("discountPercentage"),
        getField("colourOptions"),
        getField("ratings"),
        getField("reviewCount"),
        getField("pageTypeApp"),
        getField("idDataApp"),
        getField("showSlash"),
        getField("priceLabel"),
        stickerImage = getField("stickerImage"),
        id = id(),
        brand = getField("brand"),
        promotion = getField("promotion")
    )
}

/**
 * Records a floor entry under its key in two places: dyFloorMap maps the key to the entry's index
 * in the source floor list, and a DYFloor placeholder is appended to response.floor. The stored
 * index is the position in the content list, not in response.floor. The two differ because skipped
 * web-only entries and the extra placeholders shift the list. A repeated key keeps the later index
 * in the map but leaves both placeholders in the list.
 */
private fun addDyFloor(response: HomePageResponse, entry: CDAEntry, index: Int) {
    response.dyFloorMap[entry.getField("key")] = index
    response.floor.add(
        HomePageResponse.DYFloor(
            entry.getField("key"),
            index
        )
    )

}

/**
 * Builds a CategoryBannerCard with every argument by position. The caller's tracking id sits
 * between imageHyperLink and pageTypeApp, and the desktop, mobile and video URLs are carried over
 * unchanged.
 */
private fun CDAEntry.toCategoryBannerCard(LinkTracking: String?): HomePageResponse.CategoryBannerCard {
    return HomePageResponse.CategoryBannerCard(
        id(),
        getField("name"),
        getField("catImageDesktopUrl"),
        getField("catImageMobileUrl"),
        getField("catVideoBannerUrl"),
        getField("imageHyperLink"),
        LinkTracking,
        getField("pageTypeApp"),
        getField("idDataApp"),
        getField("bigTitle"),
        getField("smallTitle"),
        getField("ctaText")
    )

}

/**
 * Builds a HomePageResponse from the first item of the array, the page entry, whose "floor" field
 * lists the floor entries in display order. Each floor entry goes through two separate steps.
 * First, keys of personalisation slots get a DYFloor placeholder. Then the entry's content type
 * chooses which floor model is appended. Entries whose display is "webOnly" are skipped in every
 * branch except "storily", and unknown content types add nothing. isAppUser matters only for
 * "persoZalteRix" floors of type "browse". An empty or missing item list returns the empty
 * response.
 */
@Suppress("UNCHECKED_CAST")
fun parseHomePageResponse(it: CDAArray, isAppUser: Boolean): HomePageResponse {
    val response = HomePageResponse()

    if (it.items()?.isNotEmpty() == true) {


        // Only the first item is read, as the page entry; any further items in the array are
        // ignored.
        val dataInfo = it.items()[0] as CDAEntry

        // The floor list keeps the order set in the content, and response.floor is appended in
        // that same order.
        val floor = dataInfo.getField<ArrayList<CDAEntry>>("floor")
        response.appTitle = dataInfo.getField("appTitle")

        with(response.dyFloorMap) {
            this.clear()
        }


        // Each branch below skips an entry either with return@forEachIndexed or by adding nothing.
        // An exception that a branch does not catch leaves this loop and the whole function, so no
        // partial response is returned.
        floor?.forEachIndexed { index, entry ->

            when(entry.getField<String?>("key")){
                "MainBanner1","MainBanner2","MainBanner3","MainBanner4","MainBanner5","ProductFloor1","ProductFloor2","ProductFloor3","ProductFloor4","ProductFloor5"->{
                    // These ten keys get a placeholder in addition to whatever floor their content
                    // type produces below, and the placeholder is appended first. The key check
                    // ignores display, so a web-only entry with such a key still gets its
                    // placeholder.
                    addDyFloor(response, entry, index)
                }
            }

            when (entry.contentType().name()) {

                "heroBanner" -> {
                    // A hero banner holds a single card entry, heroBannerImageCard, whose fields
                    // fill one BannerCard.
                    if (entry.getField<String?>("display") != "webOnly") {
                        val landingBrand = entry.getField<CDAEntry>("heroBannerImageCard")
                        val landingBrandLinkTracking = landingBrand.getField<String?>("hyperLinkTracking")

                        // This extraction uses !! and plain indexing, so a missing tracking
                        // string, or a URL with fewer than two query parameters, throws inside the
                        // try and leaves LinkTracking null. For example "page?a=1&tid=x" yields
                        // "x", while "page?tid=x" yields null.
                        var LinkTracking: String? = null
                        try {
                            LinkTracking = landingBrandLinkTracking!!.split("?")[1]
                                .split("&")[1].split("=")[1]
                        }
                        catch (e: Exception){

                        }

                        // floorType is passed as an empty string for hero cards.
                        // countDownPositionTop falls back to false when the entry leaves it unset.
                        val heroBannerCard = HomePageResponse.BannerCard(
                            landingBrand.getField("name"),
                            "",
                            landingBrand.getField("imageMediaUrlMobile"),
                            landingBrand.getField("pageTypeApp"),
                            landingBrand.getField("idDataApp"),
                            landingBrand.getField("bigTitle"),
                            landingBrand.getField("smallTitle"),
                            landingBrand.getField("ctaText"),
                            countdown = landingBrand.getField("countDown"),
                            landingBrand.getField("countDownText"),
                            price = landingBrand.getField("price"),
                            priceText = landingBrand.getField("priceText"),
                            countDownPositionTop = landingBrand.getField<Boolean?>("countDownPositionTop") ?: false,
                            id = landingBrand.id(),
                            hyperLinkTracking = LinkTracking
                        )

                        // floorHeading and version come from the floor entry, not from the card.
                        response.floor.add(
                            HomePageResponse.HeroProduct(
                                heroBannerImageCard = heroBannerCard,
                                floorHeading = entry.getField("floorHeading"),
                                version = entry.getField("version")
                            )
                        )
                    }
                }

                "mainBanner" -> {
                    if (entry.getField<String?>("display") != "webOnly") {
                        // A missing mainBannerCards list gives a MainBanner with no cards. Each
                        // card keeps its own floorType and gradientOpacity, which the hero and
                        // collage cards do not set.
                        val mainBannerCards = entry.getField<ArrayList<CDAEntry>?>("mainBannerCards")
                        val data = ArrayList<HomePageResponse.BannerCard>()
                        mainBannerCards?.forEach {
                            var LinkTracking: String? = null
                            // A URL without a "?", or with only one query parameter, makes get(1)
                            // throw IndexOutOfBoundsException, and the catch turns that into a
                            // null tracking id. Only a null field short-circuits through the safe
                            // calls without throwing.
                            try {
                                // The tracking id is the value of the second query parameter
                                LinkTracking = it.getField<String>("hyperLinkTracking")?.split("?")?.get(1)
                                    ?.split("&")
                                    ?.get(1)?.split("=")?.get(1)
                            }
                            catch (e: Exception){

                            }

                            data.add(
                                HomePageResponse.BannerCard(
                                    it.getField("name"),
                                    it.getField("floorType"),
                                    it.getField("imageMediaUrlMobile"),
                                    it.getField("pageTypeApp"),
                                    it.getField("idDataApp"),
                                    it.getField("bigTitle"),
                                    it.getField("smallTitle"),
                                    it.getField("ctaText"),
                                    countdown = it.getField("countDown"),
                                    it.getField("countDownText"),
                                    price = it.getField("price"),
                                    priceText = it.getField("priceText"),
                                    countDownPositionTop = it.getField<Boolean?>("countDownPositionTop") ?: false,
                                    id = it.id(),
                                    hyperLinkTracking = LinkTracking,
                                    gradientOpacity = it.getField("gradientOpacity")
                                )
                            )
                        }
                        // The MainBanner holds its cards in source order; prependMainBannerCards
                        // may later insert more cards at the front of this same list.
                        response.floor.add(HomePageResponse.MainBanner(data, version = entry.getField("version")))
                    }

                }

                "categoryBannerfloor" -> {
                    if (entry.getField<String?>("display") != "webOnly") {
                        // The card list is typed to allow null elements, but each one is
                        // dereferenced with !! when added. A null card therefore ends the whole
                        // parse instead of being skipped.
                        val categoryBannerCards = entry.getField<ArrayList<CDAEntry?>?>("categoryBannerImgSection")
                        val data = ArrayList<HomePageResponse.CategoryBannerCard>()
                        categoryBannerCards?.forEach {
                            var LinkTracking: String? = null
                            try {
                                LinkTracking = it?.getField<String>("hyperLinkTracking")?.split("?")?.get(1)
                                    ?.split("&")
                                    ?.get(1)?.split("=")?.get(1)
                            }
                            catch (e: Exception){

                            }

                            data.add(it?.toCategoryBannerCard(LinkTracking)!!)
                        }
                        // Besides the cards, the floor copies its layout values (position,
                        // carousel timing and indicators, background, corner radii, padding)
                        // straight from the entry. floorHeading is taken from the entry's name
                        // field.
                        response.floor.add(
                            HomePageResponse.CategoryBannerFloor(
                                entry.id(),
                                floorHeading = entry.getField("name"),
                                floorPosition = entry.getField("floorPosition"),
                                carouselInterval = entry.getField("carouselInterval"),
                                androidApp = entry.getField("androidApp"),
                                carouselIndicator = entry.getField("carouselIndicator"),
                                catBackgroundImageDesktop = entry.getField("catBackgroundImageDesktop"),

                                carouselIndicatorActive = entry.getField("carouselIndicatorActive"),
                                carouselIndicatorInactive = entry.getField("CarouselIndicatorInactive"),
                                catBackgroundColour = entry.getField("catBackgroundColour"),
                                borderRadiusTopLeft = entry.getField("borderRadiusTopLeft"),
                                borderRadiusTopRight = entry.getField("borderRadiusTopRight"),
                                paddingTop = entry.getField("paddingTop"),
                                paddingRight = entry.getField("paddingRight"),
                                paddingBottom = entry.getField("paddingBottom"),
                                paddingLeft = entry.getField("paddingLeft"),

                                categoryImageCards = data
                            )
                        )
                    }
                }

                "miniBanner" -> {
                    if (entry.getField<String?>("display") != "webOnly") {
                        // Mini banner cards are built with toImageCard, the same builder the blog,
                        // category, carousel, multiple-banner, four-banner, promise and recall
                        // floors use, so a change to that builder affects all of them.
                        val miniBannerCard = entry.getField<ArrayList<CDAEntry?>?>("miniBannerCards")
                        val data = ArrayList<HomePageResponse.ImageCard>()
                        miniBannerCard?.forEach {

                            var LinkTracking: String? = null
                            try {
                                LinkTracking = it?.getField<String>("hyperLinkTracking")?.split("?")?.get(1)
                                    ?.split("&")
                                    ?.get(1)?.split("=")?.get(1)
                            }
                            catch (e: Exception){

                            }

                            data.add(it?.toImageCard(LinkTracking)!!)
                        }
                        // Only the cards and floorHeading are kept for mini banners.
                        response.floor.add(
                            HomePageResponse.MiniBanner(
                                data,
                                floorHeading = entry.getField("floorHeading")
                            )
                        )
                    }
                }

                "blogBanner" -> {
                    if (entry.getField<String?>("display") != "webOnly") {
                        val blogBannerCard = entry.getField<ArrayList<CDAEntry?>?>("blogBannerCards")
                        val data = ArrayList<HomePageResponse.ImageCard>()

                        blogBannerCard?.forEach {
                            var LinkTracking: String? = null
                            try {
                                 LinkTracking = it?.getField<String>("hyperLinkTracking")?.split("?")?.get(1)
                                ?.split("&")
                                ?.get(1)?.split("=")?.get(1)
                            }
                            catch (e: Exception){

                            }

                            data.add(it?.toImageCard(LinkTracking)!!)
                        }
                        // A blog floor carries its floor-level link and its tracking string
                        // exactly as read. The cards, by contrast, have their tracking value
                        // reduced to a single query parameter value.
                        response.floor.add(
                            HomePageResponse.BlogBanner(
                                heading = entry.getField("floorHeading"),
                                floorName = entry.getField("name"),
                                floorImage = entry.getField("floorImage"),
                                floorHyperLink = entry.getField("floorHyperLink"),
                                floorCtaText = entry.getField("floorCtaText"),
                                floorHyperLinkTracking = entry.getField("floorHyperLinkTracking"),
                                blogBannerCards = data
                            )
                        )
                    }
                }

                "shopByCategoryScroll" -> {
                    if (entry.getField<String?>("display") != "webOnly") {
                        // The scrollable and plain category floors read different card fields and
                        // produce different floor types, but build their cards the same way.
                        val shopByCategoryCards = entry.getField<ArrayList<CDAEntry?>?>("shopByCategoryScrollCards")
                        val data = ArrayList<HomePageResponse.ImageCard>()

                        shopByCategoryCards?.forEach {
                            var LinkTracking: String? = null
                            try {
                                LinkTracking = it?.getField<String>("hyperLinkTracking")?.split("?")?.get(1)
                                ?.split("&")
                                ?.get(1)?.split("=")?.get(1)
                            }
                            catch (e: Exception){

                            }

                            data.add(it?.toImageCard(LinkTracking)!!)
                        }
                        response.floor.add(
                            HomePageResponse.ShopByCategoryScroll(
                                floorHeading = entry.getField("floorHeading"),
                                scrollableCategoryImageCards = data
                            )
                        )
                    }
                }

                "shopByCategory" ->{
                    if (entry.getField<String?>("display") != "webOnly") {
                        val shopByCategoryCards = entry.getField<ArrayList<CDAEntry?>?>("shopByCategoryCards")
                        val data = ArrayList<HomePageResponse.ImageCard>()

                        shopByCategoryCards?.forEach {
                            var LinkTracking: String? = null
                            try {
                                LinkTracking = it?.getField<String>("hyperLinkTracking")?.split("?")?.get(1)
                                ?.split("&")
                                ?.get(1)?.split("=")?.get(1)
                            }
                            catch (e: Exception){

                            }

                            data.add(it?.toImageCard(LinkTracking)!!)
                        }
                        response.floor.add(
                            HomePageResponse.ShopByCategory(
                                floorHeading = entry.getField("floorHeading"),
                                categoryImageCards = data
                            )
                        )
                    }
                }

                "shopByCategoryScrollv2" -> {
                    if (entry.getField<String?>("display") != "webOnly") {
                        val data = ArrayList<HomePageResponse.ImageCard>()
                        // This floor requires its shopByCategoryScrollv2cards list, which is
                        // dereferenced with !! outside any try. An entry without it ends the whole
                        // parse, whereas the other card floors treat a missing list as empty.
                        val categoryScrollCards = entry.getField<ArrayList<CDAEntry?>?>("shopByCategoryScrollv2cards")
                        categoryScrollCards!!.forEach {
                            // The tracking value is computed as a try expression, so any failure
                            // in the splits gives null directly.
                            val LinkTracking = try {
                                it?.getField<String?>("hyperLinkTracking")?.split("?")?.get(1)?.split("&")?.get(1)
                                    ?.split("=")?.get(1)
                            } catch (e: java.lang.Exception) {
                                null
                            }
                            data.add(it?.toImageCard(LinkTracking)!!)
                        }
                        response.floor.add(
                            HomePageResponse.ShopByCategoryScrollableComponent(
                                floorHeading = entry.getField("floorHeading"),
                                categoryImageCards = data
                            )
                        )
                    }
                }

                "multipleBanner" -> {
                    if (entry.getField<String?>("display") != "webOnly") {

                        // A multiple banner has one main card and a list of sub cards. A missing
                        // sub-card list gives an empty list, but the main card must be present
                        // when the floor is built below.
                        val subBanner = entry.getField<ArrayList<CDAEntry?>?>("subMultipleBannerCards")

                        val data = ArrayList<HomePageResponse.ImageCard>()
                        val mainBannerCard = entry.getField<CDAEntry?>("mainMultipleBannerCard")


                        subBanner?.forEach { multipleBannerSubCard ->
                            var LinkTracking: String? = null
                            try {
                                LinkTracking = multipleBannerSubCard?.getField<String>("hyperLinkTracking")?.split("?")?.get(1)
                                ?.split("&")
                                ?.get(1)?.split("=")?.get(1)
                            }
                            catch (e: Exception){

                            }
                            data.add(multipleBannerSubCard?.toImageCard(LinkTracking)!!)

                        }

                        // The main card's tracking id is extracted with the same rule as the sub
                        // cards. A null main card leaves it null here, before the !! in the
                        // constructor call.
                        var mainBannerCardLinkTracking: String? = null
                        try {
                            mainBannerCardLinkTracking = mainBannerCard?.getField<String>("hyperLinkTracking")?.split("?")?.get(1)
                            ?.split("&")
                            ?.get(1)?.split("=")?.get(1)
                        }
                        catch (e: Exception){

                        }


                        // floorHeading is passed by position as the first argument.
                        response.floor.add(
                            HomePageResponse.MultipleBanner(
                                entry.getField("floorHeading"),
                                mainMultipleBannerCard = mainBannerCard!!.toImageCard(mainBannerCardLinkTracking),
                                subMultipleBannerCards = data,
                            )

                        )
                    }
                }

                "fourBanner" -> {
                    if (entry.getField<String?>("display") != "webOnly") {

                        // Every card in fourBannerCards is kept; nothing here limits the count to
                        // four.
                        val fourBannerCards = entry.getField<ArrayList<CDAEntry?>?>("fourBannerCards")

                        val data = ArrayList<HomePageResponse.ImageCard>()
                        fourBannerCards?.forEach {

                            var LinkTracking: String? = null
                            try {
                                LinkTracking = it?.getField<String>("hyperLinkTracking")?.split("?")?.get(1)
                                ?.split("&")
                                ?.get(1)?.split("=")?.get(1)
                            }
                            catch (e: Exception){

                            }
                            data.add(it?.toImageCard(LinkTracking)!!)
                        }
                        response.floor.add(
                            HomePageResponse.FourBanner(
                                floorName = entry.getField("name"),
                                heading = entry.getField("floorHeading"),
                                fourBannerCards = data,
                            )
                        )
                    }
                }

                "categoryCarousel" -> {
                    if (entry.getField<String?>("display") != "webOnly") {

                        // The carousel heading comes from categoryCarouselHeading rather than
                        // floorHeading.
                        val categoryCarouselCards = entry.getField<ArrayList<CDAEntry?>?>("categoryCarouselImageCards")

                        val data = ArrayList<HomePageResponse.ImageCard>()
                        categoryCarouselCards?.forEach {

                            var LinkTracking: String? = null
                            try {
                                LinkTracking = it?.getField<String>("hyperLinkTracking")?.split("?")?.get(1)
                                ?.split("&")
                                ?.get(1)?.split("=")?.get(1)
                            }
                            catch (e: Exception){

                            }

                            data.add(it?.toImageCard(LinkTracking)!!)
                        }
                        response.floor.add(
                            HomePageResponse.CategoryCarousel(
                                floorHeading = entry.getField("categoryCarouselHeading"),
                                categoryCarouselImageCards = data,
                            )
                        )
                    }
                }

                "promiseSection" -> {
                    if (entry.getField<String?>("display") != "webOnly") {

                        val promiseSectionCards = entry.getField<ArrayList<CDAEntry?>?>("ourPromiseCards")

                        val data = ArrayList<HomePageResponse.ImageCard>()
                        promiseSectionCards?.forEach {

                            var LinkTracking: String? = null
                            try {
                                LinkTracking = it?.getField<String>("hyperLinkTracking")?.split("?")?.get(1)
                                ?.split("&")
                                ?.get(1)?.split("=")?.get(1)
                            }
                            catch (e: Exception){

                            }

                            data.add(it?.toImageCard(LinkTracking)!!)
                        }
                        // Each promise section adds two floors: the OurPromise floor and, directly
                        // after it, a NativeDisplayData floor holding an empty CleverTap display
                        // unit list.
                        response.floor.add(
                            HomePageResponse.OurPromise(
                                smallTitle = entry.getField("smallTitle"),
                                bigTitle = entry.getField("bigTitle"),
                                ourPromiseCards = data
                            )
                        )

                        response.floor.add(
                            HomePageResponse.NativeDisplayData(ArrayList<CleverTapDisplayUnit>())
                        )
                    }
                }

                "productCarousel" -> {
                    if (entry.getField<String?>("display") != "webOnly") {

                        // Each product carousel card is a DSM group: a dsmCode plus its own list
                        // of model cards built with toModelCard. A group without a dsmModelCode
                        // list gets an empty model list.
                        val productCarouselCards = entry.getField<ArrayList<CDAEntry?>?>("productCarouselCards")

                        val data = ArrayList<HomePageResponse.DSM>()

                        productCarouselCards?.forEach {


                            val dsmModelCodeCards = it?.getField<ArrayList<CDAEntry?>?>("dsmModelCode")
                            val dsmModelCode = ArrayList<HomePageResponse.ModelCard>()

                            dsmModelCodeCards?.forEach { dsmCodeItem ->


                                dsmModelCode.add(
                                    dsmCodeItem?.toModelCard()!!
                                )
                            }

                            // The DSM takes the model list, the group's dsmCode and the group
                            // entry's id, in that order. A null group entry throws at it!! and
                            // ends the parse.
                            data.add(
                                HomePageResponse.DSM(
                                    dsmModelCode,
                                    it!!.getField<String>("dsmCode"),
                                    it.id()
                                )
                            )
                        }

                        response.floor.add(
                            HomePageResponse.ProductCarousal(
                                smallTitle = entry.getField("smallTitle"),
                                bigTitle = entry.getField("bigTitle"),
                                floorHeading = entry.getField("floorHeading"),
                                productCarouselCards = data
                            )
                        )
                    }
                }

                "productScroll" -> {
                    // Parsed exactly like productCarousel; only the resulting floor type differs,
                    // so the two branches must be kept in step.
                    if (entry.getField<String?>("display") != "webOnly") {

                        val productCarouselCards =
                            entry.getField<ArrayList<CDAEntry?>?>("productCarouselCards")

                        val data = ArrayList<HomePageResponse.DSM>()

                        productCarouselCards?.forEach {


                            val dsmModelCodeCards =
                                it?.getField<ArrayList<CDAEntry?>?>("dsmModelCode")
                            val dsmModelCode = ArrayList<HomePageResponse.ModelCard>()

                            dsmModelCodeCards?.forEach { dsmCodeItem ->

                                dsmModelCode.add(
                                    dsmCodeItem?.toModelCard()!!
                                )
                            }

                            data.add(
                                HomePageResponse.DSM(
                                    dsmModelCode,
                                    it!!.getField<String>("dsmCode"),
                                    it.id()
                                )
                            )
                        }

                        response.floor.add(
                            HomePageResponse.ProductScroll(
                                smallTitle = entry.getField("smallTitle"),
                                bigTitle = entry.getField("bigTitle"),
                                floorHeading = entry.getField("floorHeading"),
                                productCarouselCards = data
                            )
                        )
                    }
                }

                "promiseV2" -> {
                    if(entry.getField<String?>("display") != "webOnly"){
                        // The whole floor sits in a try. A missing card list, logo, card title or
                        // floor title leaves the floor out silently instead of failing the parse.
                        try{
                            val title: String? = entry.getField("title")
                            val promiseCards = entry.getField<List<CDAEntry>>("promiseCardsV2")
                            val promises = promiseCards!!.map {
                                HomePageResponse.PromiseCardV2(
                                    it.getField<String>("logoUrl")!!,
                                    it.getField<String>("title")!!
                                )
                            }
                            // Cards at even positions go to the first list, odd ones to the second
                            val promisesSplit: Pair<List<HomePageResponse.PromiseCardV2>, List<HomePageResponse.PromiseCardV2>> =
                                promises.let {
                                    // foldIndexed fills both lists in one pass and keeps source
                                    // order in each. For cards A, B, C, D, E the pair is ([A, C,
                                    // E], [B, D]), so the first list is one longer when the count
                                    // is odd.
                                    val (evenIndices, oddIndices) = it.foldIndexed(initial = Pair(ArrayList<HomePageResponse.PromiseCardV2>(), ArrayList<HomePageResponse.PromiseCardV2>())) { index, acc, item ->
                                        if (index % 2 == 0) {
                                            acc.first.add(item)
                                        } else {
                                            acc.second.add(item)
                                        }
                                        acc
                                    }
                                    Pair(evenIndices, oddIndices)
                                }
                            response.floor.add(
                                HomePageResponse.PromiseV2(
                                    title = title!!,
                                    promiseCardPair = promisesSplit
                                )
                            )
                        }
                        catch (e: java.lang.Exception){

                        }

                    }
                }

                "persoZalteRix" -> {
                    if (entry.getField<String?>("display") != "webOnly") {


                        // Floors without a floorType are dropped; return@forEachIndexed acts as a
                        // continue for the outer loop. Non-app users also lose "browse" floors,
                        // while app users keep every floor type.
                        val floorType = entry.getField<String?>("floorType")
                        if (floorType == null) {
                            return@forEachIndexed
                        } else {
                            if (isAppUser.not() && floorType == "browse") return@forEachIndexed
                        }

                        // No products are passed here. applyOtherPersoRecoFloors or
                        // applyRecentlyViewedFloor fill this floor's model cards, ranks and
                        // loading state later, and applyPersoRecoTitles may fill its titles.
                        response.floor.add(
                            HomePageResponse.PersoZalteRix(
                                floorName = entry.getField("name"),
                                slug = entry.getField("slug"),
                                display = entry.getField("display"),
                                heading = entry.getField("floorHeading"),
                                bigTitle = entry.getField("bigTitle"),
                                smallTitle = entry.getField("smallTitle"),
                                pageType = entry.getField("pageType"),
                                floorType = entry.getField("floorType")
                            )
                        )
                    }
                }

                "list" -> {
                    if(entry.getField<String?>("display") != "webOnly"){
                        // The category list floor takes name, display and both titles by position,
                        // then a nested category list built by parseCategoryList.
                        response.floor.add(
                            HomePageResponse.CategoryListingBannerFloor(
                                entry.getField("name"),
                                entry.getField("display"),
                                entry.getField("bigTitle"),
                                entry.getField("smallTitle"),
                                parseCategoryList(entry.getField("listing"))
                            )
                        )
                    }

                }

                "table" -> {
                    if(entry.getField<String?>("display") != "webOnly"){
                        // The table rows are parsed with headerNeeded set to true, which gives the
                        // value columns their own cell colour in parseTableFloorRows.
                        response.floor.add(
                            HomePageResponse.TableUiView(
                                273,
                                tableData = parseTableFloorRows(entry,true)
                            )
                        )
                    }


                }
                "dualCardText" -> {
                    if(entry.getField<String?>("display") != "webOnly"){
                        try{
                            // Each dual card needs a logo, a name and a description entry with a
                            // title. The text is the first descriptionText in
                            // categoryDescriptionText, or an empty string when that list is empty.
                            // A null among these, or a missing list, is caught below and drops the
                            // whole floor.
                            val dualcardData = ArrayList<HomePageResponse.DualCardTextContent>()
                            val dualCardItems = entry.getField<List<CDAEntry>>("dualCardTextFloor")
                            dualCardItems?.forEach { dualCardTextItem ->
                                val logo = dualCardTextItem.getField<String>("dualCardLogo")
                                val name = dualCardTextItem.getField<String>("name")
                                val dualCardDescription = dualCardTextItem.getField<CDAEntry>("dualCardDescription")
                                val title = dualCardDescription.getField<String>("categoryDescriptionTitle")
                                val desc = dualCardDescription.getField<List<CDAEntry?>>("categoryDescriptionText")!!.firstOrNull()
                                    ?.let { it.getField<String>("descriptionText")!! }
                                ?: ""
                                // changeFont is optional and defaults to false.
                                val useBoldFont = dualCardDescription.getField<Boolean>("changeFont")
                                dualcardData.add(
                                    HomePageResponse.DualCardTextContent(
                                        name = name!!,
                                        dualCardLogo = logo!!,
                                        categoryTitle = title!!,
                                        description = desc,
                                        changeFont = useBoldFont ?: false
                                    )
                                )
                            }

                            response.floor.add(
                                HomePageResponse.DualCardFloor(
                                    dualCardList = dualcardData
                                )
                            )
                        }
                        catch (e: java.lang.Exception){

                        }

                    }

                }


                "storily" -> {
                    // This branch has no display check, so a "storily" entry is added even when it
                    // is marked web-only. Only its name and floorHeading are kept.
                    response.floor.add(
                        HomePageResponse.PeltedorFloor(
                            floorName = entry.getField("name"),
                            heading= entry.getField("floorHeading")
                        )
                    )
                }

                "PolicyFaqs" -> {
                    if(entry.getField<String?>("display") != "webOnly"){
                        // Any exception while building the FAQ list is logged through ViewUtils.w
                        // with its message, and the floor is left out.
                        try{
                            val faqTitle = entry.getField<String?>("title")
                            val faqDescriptionData = ArrayList<HomePageResponse.CategoryDescription>()
                            val faqItems = entry.getField<List<CDAEntry>>("faqList")
                            faqItems!!.forEach{ faqItem ->
                                val faqDetailTitle = faqItem.getField<String>("categoryDescriptionTitle")
                                val faqDetailChangeFont = faqItem.getField<Boolean>("changeFont")

                                val categoryBullet =  ArrayList<String>()
                                val tableRowUiDataList = ArrayList<HomePageResponse.TableRowUiData>()
                                // A FAQ item with exactly two description entries carries extra
                                // content in the second one. A table entry becomes table rows;
                                // anything else is read as a rich document whose unordered lists
                                // become bullet strings. With one, three or more entries no extras
                                // are read, and the first entry still supplies the plain
                                // description.
                                if (faqItem.getField<ArrayList<CDAEntry>>("categoryDescriptionText")!!.size == 2) {
                                    val cdaEntry = faqItem.getField<ArrayList<CDAEntry>>("categoryDescriptionText")[1]
                                    if (cdaEntry.contentType().name() == "table") {
                                        // parseTableFloorRows runs with headerNeeded false here,
                                        // so a cell's colour depends only on whether it is in the
                                        // first row.
                                        tableRowUiDataList.addAll(parseTableFloorRows(cdaEntry))
                                    } else {
                                        cdaEntry.getField<CDARichDocument>("richDescription")?.content?.forEach {
                                            if (it is CDARichUnorderedList) {
                                                val listItems = ArrayList<String>()
                                                it.content?.forEach {
                                                    // Each list item is read as the first text node of
                                                    // its first paragraph. Other nodes in the item, and
                                                    // content outside unordered lists, are ignored. Any
                                                    // other node shape throws a cast exception, which
                                                    // the catch turns into a dropped floor.
                                                    val text = ((it as CDARichListItem).content?.firstOrNull() as CDARichParagraph).content?.firstOrNull()
                                                    listItems.add((text as CDARichText).text.toString())
                                                }
                                                // Bullets from every unordered list in the document
                                                // go into one flat list, in document order.
                                                listItems.forEach {
                                                    categoryBullet.add(it)
                                                }

                                            }
                                        }
                                    }
                                }

                                val desc = faqItem.getField<List<CDAEntry?>>("categoryDescriptionText")!!.firstOrNull()
                                    ?.let { it.getField<String>("descriptionText")!! }
                                    ?: ""


                                // title and shouldChangFont must be present, or !! throws and the
                                // floor is dropped. richText and tableDta stay empty for items
                                // without a second description entry.
                                faqDescriptionData.add(
                                    HomePageResponse.CategoryDescription(
                                        description = desc,
                                        title = faqDetailTitle!!,
                                        richText = categoryBullet,
                                        shouldChangFont = faqDetailChangeFont!!,
                                        tableDta = tableRowUiDataList
                                    )
                                )
                            }

                            // The floor's own title is required too; without it the FAQ floor is
                            // logged and skipped.
                            response.floor.add(
                                HomePageResponse.PolicyFaqs(
                                    title = faqTitle!!,
                                    faqList = faqDescriptionData
                                )
                            )

                        }
                        catch (e: java.lang.Exception){
                            ViewUtils.w("parse error wcms faq ${e.message}")
                        }

                    }

                }

                "quickGuideFloor" -> {
                    if(entry.getField<String?>("display") != "webOnly"){
                        try{
                            val quickGuideTitle = entry.getField<String?>("title")
                            val quickGuiderFloorData = ArrayList<HomePageResponse.QuickGuideFloorContent>()
                            val quickGuiderItems = entry.getField<List<CDAEntry>>("quickGuideContent")
                            // Each guide item needs an image logo, a tick logo and a description
                            // entry with a title. The text is the first descriptionText, or an
                            // empty string. A null anywhere is caught below and drops the floor
                            // without logging.
                            quickGuiderItems!!.forEach { quickguiderData ->
                                val quickGuideData = quickguiderData.getField<String>("quickGuideImgLogo")
                                val quickGuideTick = quickguiderData.getField<String>("quickGuideTicklogo")
                                val quickGuiderDescriptionTitle = quickguiderData.getField<CDAEntry>("quickGuideDescription").getField<String>("categoryDescriptionTitle")
                                val quickGuiderDescriptionText = quickguiderData.getField<CDAEntry>("quickGuideDescription").getField<List<CDAEntry?>>("categoryDescriptionText")!!.firstOrNull()
                                    ?.let { it.getField<String>("descriptionText")!! }
                                    ?: ""
                                quickGuiderFloorData.add(
                                    HomePageResponse.QuickGuideFloorContent(
                                        guideDescription = quickGuiderDescriptionText,
                                        imageUrl = quickGuideData!!,
                                        tickLogo = quickGuideTick!!,
                                        guideHeading = quickGuiderDescriptionTitle!!
                                    )
                                )

                            }

                            response.floor.add(
                                HomePageResponse.QuickGuideFloor(
                                    quickGuideContents = quickGuiderFloorData,
                                    title = quickGuideTitle!!
                                )
                            )
                        }
                        catch (e: java.lang.Exception){

                        }
                    }

                }

                "headingMainTitle" ->
                {
                    if(entry.getField<String?>("display") != "webOnly")
                    {
                        // A heading floor carries only the mainTitle text.
                        val mainTitle = entry.getField<String>("mainTitle")
                        response.floor.add(HomePageResponse.HeadingMainTitle(mainTitle))
                    }
                }


                "productCollage" -> {
                    if(entry.getField<String?>("display") != "webOnly"){
                        // Collage product cards are grouped into DSM lists in the same way as in
                        // the product carousel branch.
                        val collageData = entry.getField<ArrayList<CDAEntry?>?>("productCollageProductCards")
                        val data = ArrayList<HomePageResponse.DSM>()
                        collageData?.forEach { collageCards ->
                            val dsmModelCodeCards = collageCards?.getField<ArrayList<CDAEntry?>?>("dsmModelCode")
                            val dsmModelCode = ArrayList<HomePageResponse.ModelCard>()
                            dsmModelCodeCards?.forEach { dsmCodeItem ->
                                dsmModelCode.add(
                                    dsmCodeItem?.toModelCard()!!
                                )
                            }

                            data.add(
                                HomePageResponse.DSM(
                                    dsmModelCode,
                                    collageCards!!.getField<String>("dsmCode"),
                                    collageCards.id()
                                )
                            )
                        }
                        var collageHeaderLinkTracking: String? = null
                        var collageFooterTracking: String? = null

                        // Header and footer are each a single card entry, turned into a BannerCard
                        // with an empty floorType. Unlike the hero card, they do not copy price or
                        // priceText.
                        val collageHeader = entry.getField<CDAEntry>("productCollageHeader")
                        val collageFooter = entry.getField<CDAEntry>("productCollageFooter")

                        // The two tracking ids are extracted in separate try blocks, so a
                        // malformed header URL does not affect the footer's id.
                        try {
                            collageHeaderLinkTracking =
                                collageHeader?.getField<String?>("hyperLinkTracking")?.split("?")
                                    ?.get(1)?.split("&")?.get(1)?.split("=")?.get(1)
                        }
                        catch (e: Exception){

                        }
                        try{
                            collageFooterTracking = collageFooter?.getField<String?>("hyperLinkTracking")?.split("?")
                                ?.get(1)?.split("&")?.get(1)?.split("=")?.get(1)
                        }
                        catch (e: Exception){
                        }



                        // The let blocks dereference both entries, so the header and the footer
                        // must both be present when the floor is built.
                        response.floor.add(
                            HomePageResponse.ProductCollage(
                                productCollageHeader = collageHeader.let {
                                    HomePageResponse.BannerCard(
                                        it.getField("name"),
                                        "",
                                        it.getField("imageMediaUrlMobile"),
                                        it.getField("pageTypeApp"),
                                        it.getField("idDataApp"),
                                        it.getField("bigTitle"),
                                        it.getField("smallTitle"),
                                        it.getField("ctaText"),
                                        countdown = it.getField("countDown"),
                                        it.getField("countDownText"),
                                        countDownPositionTop = it.getField<Boolean?>("countDownPositionTop") ?: false,
                                        id = it.id(),
                                        hyperLinkTracking = collageHeaderLinkTracking
                                    )

                                },
                                productCollageProductCards = data,
                                productCollageFooter= collageFooter.let {
                                    HomePageResponse.BannerCard(
                                        it.getField("name"),
                                        "",
                                        it.getField("imageMediaUrlMobile"),
                                        it.getField("pageTypeApp"),
                                        it.getField("idDataApp"),
                                        it.getField("bigTitle"),
                                        it.getField("smallTitle"),
                                        it.getField("ctaText"),
                                        countdown = it.getField("countDown"),
                                        it.getField("countDownText"),
                                        countDownPositionTop = it.getField<Boolean?>("countDownPositionTop") ?: false,
                                        id = it.id(),
                                        hyperLinkTracking = collageFooterTracking
                                    )
                                }
                            )


                        )
                    }
                }

                "productRecall" -> {
                    if(entry.getField<String?>("display") != "webOnly"){
                        val cards = entry.getField<ArrayList<CDAEntry?>?>("productRecallContent")
                        val data = ArrayList<HomePageResponse.ImageCard>()
                        cards?.forEach {
                            var LinkTracking: String? = null
                            try {
                                LinkTracking = it?.getField<String?>("hyperLinkTracking")?.split("?")
                                    ?.get(1)?.split("&")?.get(1)?.split("=")?.get(1)
                            }
                            catch (e: Exception){

                            }
                            data.add(it?.toImageCard(LinkTracking)!!)
                        }
                        // The view-all card is optional. When productRecallViewAll is absent,
                        // cardItem is null and the floor is built without it.
                        val viewAllProduct = entry.getField<CDAEntry?>("productRecallViewAll")
                        val cardItem = viewAllProduct?.let {

                            var LinkTracking: String? = null
                            try {
                                LinkTracking =
                                    it.getField<String?>("hyperLinkTracking")?.split("?")?.get(1)
                                        ?.split("&")?.get(1)?.split("=")?.get(1)
                            }
                            catch (e: Exception){

                            }

                            HomePageResponse.BannerCard(
                                it.getField("name"),
                                "",
                                it.getField("imageMediaUrlMobile"),
                                it.getField("pageTypeApp"),
                                it.getField("idDataApp"),
                                it.getField("bigTitle"),
                                it.getField("smallTitle"),
                                it.getField("ctaText"),
                                countdown = it.getField("countDown"),
                                it.getField("countDownText"),
                                countDownPositionTop = it.getField<Boolean?>("countDownPositionTop") ?: false,
                                id = it.id(),
                                hyperLinkTracking = LinkTracking
                            )

                        }

                        // allPageType and allDataType come from the floor entry and sit alongside
                        // the optional view-all card.
                        val productRecall = HomePageResponse.ProductRecall(
                            floorHeading = entry.getField("floorHeading"),
                            productRecallContent = data,
                            productRecallViewAll = cardItem,
                            allPageType = entry.getField("allPageType"),
                            allDataType = entry.getField("allDataType")
                        )



                        response.floor.add(productRecall)
                    }
                }

                "categoryDescription" -> {
                    if(entry.getField<String?>("display") != "webOnly"){
                        // categoryDescriptionText and changeFont are required here and are not
                        // inside a try, so an entry missing either ends the whole parse. An empty
                        // text list gives an empty description.
                        val descriptionItems = entry.getField<List<CDAEntry?>>("categoryDescriptionText")!!
                        val desc = descriptionItems.firstOrNull()
                            ?.let { it.getField<String>("descriptionText")!! }
                            ?: ""
                        val changeFont = entry.getField<Boolean>("changeFont")
                        response.floor.add(
                            HomePageResponse.CategoryDescription(
                                description = desc,
                                shouldChangFont = changeFont!!
                            )
                        )
                    }
                }

            }
        }
    }
    // The response holds floors in source order, with DYFloor placeholders and NativeDisplayData
    // floors interleaved.
    return response
}

/**
 * Returns today's chat bot settings. chatBotTime maps day names to objects; the entry whose key
 * equals DateFactory.currentDayName(), ignoring case, is turned into a ChatBotDetail, and then the
 * shared image, texts and delay timer are copied onto it from the item. Returns null when the
 * array is null or empty, when chatBotTime is missing, or when no day key matches.
 */
fun parseChatBotDetail(chatBotData: CDAArray?): ChatBotDetail? {
    var chatBotDetail: ChatBotDetail? = null
    chatBotData?.let {

        if (chatBotData?.items()?.isNotEmpty() == true) {


            // Only the first item is used; it holds both the per-day times and the shared texts.
            val dataInfo = chatBotData.items()[0] as CDAEntry

            val chatBotImage = dataInfo.getField<String>("chatBotImage")
            val chatBotTime = dataInfo.getField<LinkedTreeMap<String, Any>>("chatBotTime")


            val dayName = DateFactory.currentDayName()


            chatBotTime?.forEach {
                val timeMap = it
                if (dayName.equals(timeMap.key, true)) {
                    val gson = Gson()
                    // Each day's value is a generic map, so it is turned into a JSON tree and
                    // deserialised into ChatBotDetail to match its keys to that class's fields.
                    val timeElement = gson.toJsonTree(timeMap.value)
                    val jsonTimeObject = timeElement.asJsonObject

                    chatBotDetail = gson.fromJson(jsonTimeObject, ChatBotDetail::class.java)

                    // These values do not depend on the day; the same item fields are copied
                    // whichever day matched.
                    chatBotDetail?.expertImage = chatBotImage
                    chatBotDetail?.chatBotLogInHeadText = dataInfo.getField("chatBotLogInHeadText")
                    chatBotDetail?.chatBotLogOutHeadText = dataInfo.getField("chatBotLogOutHeadText")
                    chatBotDetail?.chatBotLogInText = dataInfo.getField("chatBotLogInText")
                    chatBotDetail?.chatBotLogOutText = dataInfo.getField("chatBotLogOutText")
                    chatBotDetail?.chatBotDelayTimer = dataInfo.getField("chatBotDelayTimer")

                    // The first matching day wins and ends the function; later keys are not
                    // examined.
                    return chatBotDetail
                }


            }


        }
    }
    return chatBotDetail
}

/**
 * Builds WalletDataInfo from the first item of the array, which must exist. Each of the four lists
 * is parsed only when present and non-empty; otherwise it is set to an empty list, so this
 * function never stores a null list. name is copied as read.
 */
fun parseWalletDataInfo(it: CDAArray): WalletDataInfo {
    val walletDataInfo = WalletDataInfo()

    val dataInfo = it.items()[0] as CDAEntry

    val name = dataInfo.getField<String>("name")
    val benefits = dataInfo.getField<ArrayList<CDAEntry>>("benefits")
    val notes = dataInfo.getField<ArrayList<CDAEntry>>("notes")
    val termsConditions = dataInfo.getField<ArrayList<CDAEntry>>("termsConditions")
    val faqs = dataInfo.getField<ArrayList<CDAEntry>>("faqs")

    var parsedBenefits: ArrayList<Benefits> = ArrayList()
    var parsedNotes: ArrayList<Notes> = arrayListOf()
    var parsedTermsCondition: ArrayList<TermsCondition> = arrayListOf()
    var parsedFaqs: ArrayList<Faqs> = arrayListOf()

    if(!benefits.isNullOrEmpty()){
        parsedBenefits = parseBenefits(benefits)
    }
    if(!notes.isNullOrEmpty()){
        parsedNotes = parseNotes(notes)
    }
    if(!termsConditions.isNullOrEmpty()){
        parsedTermsCondition = parseTermsConditions(termsConditions)
    }
    if(!faqs.isNullOrEmpty()){
        parsedFaqs = parseFaqs(faqs)
    }


   // All five values are assigned together at the end, after every list has been parsed.
   with(walletDataInfo){
       this.name = name
       this.benefits = parsedBenefits
       this.notes = parsedNotes
       this.termsConditions = parsedTermsCondition
       this.faqs = parsedFaqs
   }
    return walletDataInfo
}

/**
 * Makes one AppSettings per entry in the array's entries map, pairing its key and value fields.
 * Order follows that map's iteration, and an array without entries gives an empty list.
 */
fun parseAppSettings(arr: CDAArray): ArrayList<AppSettings> {
    val eachAppSetting = ArrayList<AppSettings>()
    arr.entries()?.forEach {
        eachAppSetting.add(

            AppSettings(it.value.getField("key"), it.value.getField("value"))

        )
    }
    return eachAppSetting
}

/**
 * Reads seller details from the first item. Every part is parsed first, including the
 * exchange-policy disclaimer, whose entry must be present. The parts are copied onto the result
 * only when display is not "webOnly"; a web-only seller yields a SellerInformation with its
 * default values. returnPolicy must hold an integer string, because toInt throws
 * NumberFormatException otherwise.
 */
fun parseSellerInformation(it: CDAArray): SellerInformation {
    val resturnEntries: ArrayList<CDAEntry>
    var exchangePolicyEntry: CDAEntry? = null
    var sellerAboutEntry: ArrayList<CDAEntry>?
    var sellerPolicyEntry: ArrayList<CDAEntry>?
    var sellerInfo = SellerInformation()
    var returnSummaries: ArrayList<ReturnSummary>
    var policyDisclaimer: PolicyDisclaimer? = null
    var about: ArrayList<CategoryDescription>
    var policy: ArrayList<CategoryDescription>

    val dataInfo = it.items()[0] as CDAEntry

    val sellersName = dataInfo.getField<String>("name")
    val sellerId = dataInfo.getField<String>("sellerId")
    val sellerTitle = dataInfo.getField<String>("sellerTitle")

    sellerAboutEntry = dataInfo.getField<ArrayList<CDAEntry>>("about")
    sellerPolicyEntry = dataInfo.getField<ArrayList<CDAEntry>>("policy")

    val returnPolicyDays = dataInfo.getField<String>("returnPolicy")

    resturnEntries = dataInfo.getField<ArrayList<CDAEntry>>("returnSummary")
    exchangePolicyEntry = dataInfo.getField<CDAEntry>("exchangePolicyDisclaimer")

    // One ReturnSummary is made per returnSummary entry, in entry order.
    returnSummaries = parseReturnSummaries(resturnEntries)

    policyDisclaimer = PolicyDisclaimer(
        exchangePolicyEntry!!.getField<String>("disclaimer"),
        exchangePolicyEntry.getField<String>("policyHyperlinkText")
    )

    about = arrayListOf()
    // About and policy fall back to empty lists when missing or empty. Each description text in
    // them becomes its own CategoryDescription, as parseCategoryDescriptions does.
    if (!sellerAboutEntry.isNullOrEmpty()) {
        about = parseCategoryDescriptions(sellerAboutEntry)
    }

    policy = arrayListOf()
    if (!sellerPolicyEntry.isNullOrEmpty()) {
        policy = parseCategoryDescriptions(sellerPolicyEntry)
    }

    if(dataInfo.getField<String>("display") != "webOnly"){
        sellerInfo.name = sellersName
        sellerInfo.sellerId = sellerId
        sellerInfo.sellerTitle = sellerTitle
        sellerInfo.about = about
        sellerInfo.policy = policy
        sellerInfo.returnSummary = returnSummaries
        sellerInfo.policyDisclaimer = policyDisclaimer
        sellerInfo.returnPolicyDays = returnPolicyDays!!.toInt()
    }

    return sellerInfo
}

/**
 * Builds CategoryDataInfo from the first item's contents list. parseCategoriesModels turns that
 * list into a tree by following each entry's own contents; a missing or empty list leaves contents
 * empty.
 */
fun parseCategoryDataInfo(it: CDAArray): CategoryDataInfo {

    val categoryDataInfo = CategoryDataInfo()
    val dataInfo = it.items()[0] as CDAEntry
    var contents = dataInfo.getField<ArrayList<CDAEntry>>("contents")
    var parsedModel: ArrayList<CategoriesModel> = arrayListOf()

    if (!contents.isNullOrEmpty()) {
        parsedModel = parseCategoriesModels(contents)
    }

    with(categoryDataInfo) {
        this.contents = parsedModel
    }

    return categoryDataInfo
}

/**
 * Builds a SportsWebModel from the first item. The categoryCarousel entry supplies the quick
 * categories and their two titles, categoryLinks supplies the link list minus web-only links, and
 * the navigation field is copied as the navigation slug.
 */
fun parseSportsWebModel(it: CDAArray): SportsWebModel {
    val dataInfo = it.items().get(0) as CDAEntry
    val categoryCarousel = dataInfo.getField<CDAEntry>("categoryCarousel")
    val categoryCarouselImageCards = categoryCarousel?.getField<ArrayList<CDAEntry>>("categoryCarouselImageCards")

    val sportCategories = ArrayList<SportCategory>();
    categoryCarouselImageCards?.forEach {
        val sportCategory = SportCategory()
        // Each carousel card maps idDataApp to id, name to label and imageMediaUrl to img. display
        // is not checked for these cards.
        sportCategory.id = it.getField("idDataApp")
        sportCategory.label = it.getField("name")
        sportCategory.img = it.getField("imageMediaUrl")
        sportCategory.pageTypeApp = it.getField("pageTypeApp")
        sportCategories.add(sportCategory);
    }

    val categoryLinks = dataInfo.getField<ArrayList<CDAEntry>>("categoryLinks")
    val categoryLinksList = ArrayList<WCMSCategoriesMapping>();
    categoryLinks?.forEach {
        // Only the links are filtered by display; each kept link becomes a mapping of its text,
        // page type and data id.
        if(it.getField<String?>("display") != "webOnly"){
            val label: String = it.getField("text")
            val pageTypeApp: String = it.getField("pageTypeApp")
            val dataTypeApp: String = it.getField("idDataApp")
            categoryLinksList.add(WCMSCategoriesMapping(label, pageTypeApp, dataTypeApp))
        }
    }

    val smallTitle = categoryCarousel.getField<String>("smallTitle")
    val bigTitle = categoryCarousel.getField<String>("bigTitle")
    val navigationSlug = dataInfo.getField<String>("navigation")


    return SportsWebModel(navigation = navigationSlug, categoriesLinksList = categoryLinksList, quickCategories = sportCategories, subTitleQuickCategory = smallTitle, titleQuickCategory = bigTitle)
}

/**
 * Maps each entry to one ReturnSummary, passing six fields by position in the order
 * descriptionHeading, description, infoHeading, infoDescription, mode, title. An empty input gives
 * an empty list.
 */
fun parseReturnSummaries(dataArray: ArrayList<CDAEntry>): ArrayList<ReturnSummary> {
    val summaries: ArrayList<ReturnSummary> = arrayListOf()
    dataArray.forEach {
        summaries.add(
            ReturnSummary(
                it.getField("descriptionHeading"),
                it.getField("description"),
                it.getField("infoHeading"),
                it.getField("infoDescription"),
                it.getField("mode"),
                it.getField("title")
            )
        )
    }
    return summaries
}

/**
 * Copies each section entry's id, name, link, titles, page and data ids, and its desktop, mobile
 * and video URLs into a CategoryBannerImgSection. Null or empty input returns an empty list. The
 * entry's catImageDesktopUrl lands in the catImageDektopUrl property.
 */
fun parseCategoryBannerSections(categoryBannersData: ArrayList<CDAEntry>?): ArrayList<CategoryBannerImgSection> {
    val categoryBannersList: ArrayList<CategoryBannerImgSection> = arrayListOf()
    if (categoryBannersData?.isNotEmpty() == true) {
        categoryBannersData.forEach{
            val categoryBanner = CategoryBannerImgSection()
            categoryBanner.id = it.id()
            categoryBanner.name = it.getField("name")
            categoryBanner.imageHyperLink = it.getField("imageHyperLink")
            categoryBanner.catImageDektopUrl = it.getField("catImageDesktopUrl")
            categoryBanner.catImageMobileUrl = it.getField("catImageMobileUrl")
            categoryBanner.catVideoBannerUrl = it.getField("catVideoBannerUrl")
            categoryBanner.idDataApp = it.getField("idDataApp")
            categoryBanner.bigTitle = it.getField("bigTitle")
            categoryBanner.smallTitle = it.getField("smallTitle")
            categoryBanner.ctaText = it.getField("ctaText")
            categoryBanner.pageTypeApp = it.getField("pageTypeApp")
            categoryBannersList.add(categoryBanner)
        }
    }
    return categoryBannersList
}

/**
 * Works like parseCategoryBannerSections but produces CategoryBanner objects and sets neither the
 * entry id nor the desktop image URL.
 */
fun parseCategoryBanners(categoryBannerData: ArrayList<CDAEntry>?) : ArrayList<CategoryBanner> {
    val categoryBannersList: ArrayList<CategoryBanner> = arrayListOf()
    if(categoryBannerData?.isNotEmpty() == true)
    {
        categoryBannerData.forEach{
            val categoryBanner = CategoryBanner()
            categoryBanner.name = it.getField("name")
            categoryBanner.imageHyperLink = it.getField("imageHyperLink")
            categoryBanner.catImageMobileUrl = it.getField("catImageMobileUrl")
            categoryBanner.catVideoBannerUrl = it.getField("catVideoBannerUrl")
            categoryBanner.idDataApp = it.getField("idDataApp")
            categoryBanner.bigTitle = it.getField("bigTitle")
            categoryBanner.smallTitle = it.getField("smallTitle")
            categoryBanner.ctaText = it.getField("ctaText")
            categoryBanner.pageTypeApp = it.getField("pageTypeApp")
            categoryBannersList.add(categoryBanner)
        }
    }

    return categoryBannersList
}

/**
 * Converts each parsed category banner floor into a WCMSCategoryDefaultBanner, copying its layout
 * values and turning its image sections into CategoryBanner cards. It then merges these with the
 * given default banners so that each floorPosition appears once. The given defaults come first in
 * the combined list, and groupBy keeps groups in the order their positions first appear.
 */
fun mergeCategoryBannerFloors(
    categoryBannerFloors: ArrayList<WCMSCategoryBannerfloor>?,
    categoryDefaultBannerList: ArrayList<WCMSCategoryDefaultBanner>
): ArrayList<WCMSCategoryDefaultBanner?> {
    // defaultBanners collects the converted floors. In the merge at the end, a default named
    // "Alpha" and a floor named "Beta" at the same position leave only "Beta". On equal names
    // maxByOrNull keeps the first, which is the given default. Names are compared through
    // toString(), so a null name counts as the text "null".
    val defaultBanners = ArrayList<WCMSCategoryDefaultBanner>()
    categoryBannerFloors?.forEach { bannerFloor ->
        val banner = WCMSCategoryDefaultBanner()
        banner.id = bannerFloor.id
        banner.name = bannerFloor.name
        banner.floorPosition = bannerFloor.floorPosition
        banner.catBackgroundColour = bannerFloor.catBackgroundColour
        banner.carouselIndicator = bannerFloor.carouselIndicator
        banner.carouselIndicatorActive = bannerFloor.carouselIndicatorActive
        banner.carouselIndicatorInactive = bannerFloor.carouselIndicatorInactive
        banner.androidApp = bannerFloor.androidApp
        banner.catBackgroundImageDesktop = bannerFloor.catBackgroundImageDesktop
        banner.carouselInterval = bannerFloor.carouselInterval
        banner.borderRadiusBottomLeft = bannerFloor.borderRadiusBottomLeft
        banner.borderRadiusBottomRight = bannerFloor.borderRadiusBottomRight
        banner.borderRadiusTopLeft = bannerFloor.borderRadiusTopLeft
        banner.borderRadiusTopRight = bannerFloor.borderRadiusTopRight
        banner.paddingBottom = bannerFloor.paddingBottom
        banner.paddingLeft = bannerFloor.paddingLeft
        banner.paddingRight = bannerFloor.paddingRight
        banner.paddingTop = bannerFloor.paddingTop
        val sections = bannerFloor.categoryBannerImgSectionsList
        val categoryBanners = ArrayList<CategoryBanner>()
        // A floor without sections leaves categoryBannerCardList at the value
        // WCMSCategoryDefaultBanner starts with, rather than setting an empty list.
        if (sections != null) {
            sections.forEach { section ->
                val categoryBanner = CategoryBanner()
                categoryBanner.name = section.name
                categoryBanner.imageHyperLink = section.imageHyperLink
                categoryBanner.catImageDektopUrl = section.catImageDektopUrl
                categoryBanner.catImageMobileUrl = section.catImageMobileUrl
                categoryBanner.idDataApp = section.idDataApp
                categoryBanner.bigTitle = section.bigTitle
                categoryBanner.smallTitle = section.smallTitle
                categoryBanner.ctaText = section.ctaText
                categoryBanner.catVideoBannerUrl = section.catVideoBannerUrl
                categoryBanner.pageTypeApp = section.pageTypeApp
                categoryBanners.add(categoryBanner)
            }
            banner.categoryBannerCardList = categoryBanners
        }
        defaultBanners.add(banner)
    }

    // One banner per floor position: the one whose name sorts last wins
    return ((categoryDefaultBannerList + defaultBanners)
            .groupBy { it.floorPosition }
            .mapValues { group -> group.value.maxByOrNull { it.name.toString() } }
            .values
            .toList()).toArrayList()
}

/**
 * Flattens the promise content into one list of PromiseSection rows. First comes a header row with
 * slug "promiseHeader" carrying the first item's titles. Then, for each entry in the array's
 * entries map, come its ourPromiseCards rows tagged with that entry's promiseSlug, followed by its
 * add-on cards tagged "addOnPromise". Card rows carry empty titles and the header row empty card
 * fields, so a row's slug tells its kind. A null or empty array yields an empty list.
 */
@Suppress("UNCHECKED_CAST")
fun parsePromiseSections(dataArray: CDAArray?): ArrayList<PromiseSection> {
    val promiseSections: ArrayList<PromiseSection> = arrayListOf()

    if (dataArray?.items()?.isNotEmpty() == true) {

        val promiseSectionInfo = dataArray.items()[0] as CDAEntry
        promiseSections.add(PromiseSection(
            promiseSlug =  "promiseHeader",
            smallTitle = promiseSectionInfo.getField("smallTitle"),
            bigTitle = promiseSectionInfo.getField("bigTitle"),
            text = "",
            imageUrl = "",
            idDataApp = "",
            pageTypeApp = ""
        )
        )

        // The loop walks the entries map rather than items, so every entry in that map contributes
        // cards, in the map's iteration order.
        dataArray.entries()?.forEach { promiseSectionsWrapper ->
            val promiseSectionsData = promiseSectionsWrapper.value
            val ourPromiseCards = promiseSectionsData.getField<ArrayList<CDAEntry?>?>("ourPromiseCards")
            val addOnPromiseCardSection = promiseSectionsData.getField<CDAEntry>("addOnPromiseCards")
            // Add-on cards sit one level deeper, inside the addOnPromiseCards entry's
            // additionalPromiseCards list. Either level may be missing, which adds no rows.
            val addOnPromiseCards = addOnPromiseCardSection?.getField<ArrayList<CDAEntry?>?>("additionalPromiseCards")

            // Each card must be non-null, because it!! is applied to it; the card's slug comes
            // from its parent entry, not from the card.
            ourPromiseCards?.forEach {
                promiseSections.add(
                    PromiseSection(
                    promiseSlug =  promiseSectionsWrapper.value.getField("promiseSlug"),
                    smallTitle = "",
                    bigTitle = "",
                    imageUrl = it!!.getField("imageMediaUrl"),
                    idDataApp = it.getField("idDataApp"),
                    pageTypeApp = it.getField("pageTypeApp"),
                    text = it.getField("text")
                )
                )
            }

            addOnPromiseCards?.forEach {
                promiseSections.add(
                    PromiseSection(
                        promiseSlug =  "addOnPromise",
                        smallTitle = "",
                        bigTitle = "",
                        imageUrl = it!!.getField("imageMediaUrl"),
                        idDataApp = it.getField("idDataApp"),
                        pageTypeApp = it.getField("pageTypeApp"),
                        text = it.getField("text")
                    )
                )
            }
        }
    }

    return promiseSections
}

/**
 * Makes one CategoryList per listing entry, each with its own nested listing parsed by
 * parseCategoryListings. Null input gives an empty list.
 */
fun parseCategoryList(listings: ArrayList<CDAEntry>?): ArrayList<HomePageResponse.CategoryList>{
    val listingList = ArrayList<HomePageResponse.CategoryList>()
    listings?.forEach {
        listingList.add(
            HomePageResponse.CategoryList(
                name = it.getField("name"),
                title = it.getField("title"),
                imageMediaUrl = it.getField("imageMediaUrl"),
                categoryListing = parseCategoryListings(it.getField("categoryListing")),
                id = it.id()
            )
        )
    }
    return listingList
}

/**
 * Maps each listing entry's text, page type, data id and display value, plus the entry id. display
 * is kept rather than used as a filter, so callers decide what web-only items mean.
 */
fun parseCategoryListings(listings: ArrayList<CDAEntry>?): ArrayList<HomePageResponse.CategoryList.CategoryListing>{
    val list = ArrayList<HomePageResponse.CategoryList.CategoryListing>()
    listings?.forEach {
        list.add(
            HomePageResponse.CategoryList.CategoryListing(
                text = it.getField("text"),
                pageTypeApp = it.getField("pageTypeApp"),
                idDataApp = it.getField("idDataApp"),
                display = it.getField("display"),
                id = it.id(),
            )
        )
    }
    return list
}

/**
 * Turns a table entry stored column by column into rows. Each tableCardData entry is one column
 * with a tableHead and its tableData cells. The result has a HEADER row of the column heads at
 * index 0, then one BODY row per cell index. For two columns of three cells each, the result holds
 * four rows of two cells. A null cell text becomes an empty string.
 */
private fun parseTableFloorRows(tableFloor: CDAEntry, headerNeeded: Boolean = false): ArrayList<HomePageResponse.TableRowUiData>{
    var columnSize = 0
    var rowSize = 0
    val mainHeaderItems = ArrayList<HomePageResponse.TableUiData>()
    val columnValueItems = ArrayList<HomePageResponse.TableCards>()
    tableFloor.getField<ArrayList<CDAEntry>>("tableCardData").let{ tableData->
        columnSize = tableData.size
        tableData.forEach {
            val headerValue = it.getField<String>("tableHead")!!
            mainHeaderItems.add(HomePageResponse.TableUiData(text = headerValue))
            val columnValueData = it.getField<ArrayList<CDAEntry>>("tableData")
            // rowSize is overwritten for every column, so the row count comes from the last column
            // read.
            rowSize = columnValueData.size
            val rowsItemList = ArrayList<HomePageResponse.Description>()
            columnValueData.forEach { value->
                rowsItemList.add(
                    HomePageResponse.Description(
                        descriptionText = value.getField<String?>("descriptionText")
                    )
                )
            }
            columnValueItems.add(
                HomePageResponse.TableCards(
                    tableHead = headerValue,
                    tableData = rowsItemList
                )
            )
        }
    }

    val result = ArrayList<HomePageResponse.TableRowUiData>()
    // The column-major lists are transposed here: row r takes cell r from every column, in column
    // order.
    for (rowIndex in 0 until rowSize) {
        val rowListItem = ArrayList<HomePageResponse.TableUiData>()
        for (colIndex in 0 until columnSize) {
            // Example for a header table with two columns and three rows: column 0 uses the
            // row-based colours, with its first row distinct, while column 1 uses the value colour
            // in every row.
            val itemValue = columnValueItems[colIndex].tableData?.get(rowIndex)?.descriptionText
            // Value columns get their own colour in header tables; otherwise the first row stands out
            val bgColorId = if (colIndex > 0 && headerNeeded) Color(0xFF3643BA) else Color(if (rowIndex == 0) 0xFF001018 else 0xFF505050)
            rowListItem.add(
                HomePageResponse.TableUiData(
                    text = itemValue ?: "",
                    color = bgColorId,
                )
            )
        }
        result.add(HomePageResponse.TableRowUiData(
            type = ContentType.BODY,
            data = rowListItem
        ))
    }
    // The header row is inserted at the front once all body rows exist. No colour is passed for
    // header cells.
    result.add(
        0,
        HomePageResponse.TableRowUiData(
            type = ContentType.HEADER,
            data = mainHeaderItems
        )
    )
    return result.toCollection(arrayListOf())
}

/**
 * Expands each info entry into several CategoryDescription objects, one per item in its
 * categoryDescriptionText list, which must be present. Each object holds at most one Description
 * and a list of subtitled sub-descriptions, each with one or zero texts. For two info entries with
 * three and one texts, the result has four objects.
 */
@Suppress("UNCHECKED_CAST")
fun parseCategoryDescriptions(moreInfoArray: ArrayList<CDAEntry>): ArrayList<CategoryDescription> {
    val categoryDetails = ArrayList<CategoryDescription>()
    moreInfoArray.forEach {
        val categoryTitle = it.getField<String>("categoryDescriptionTitle")
        val categoryDescriptionText = it.getField<ArrayList<CDAEntry>>("categoryDescriptionText")!!

        // Every description text becomes its own entry under the same title
        categoryDescriptionText.forEach { categoryDescription ->
            val parsedDescription = categoryDescription.getField<String>("descriptionText")

            val descriptions = ArrayList<Description>()
            val subDescriptionCategories = ArrayList<CategorySubTitleDescription>()
            val categorySubDescription =
                categoryDescription.getField<ArrayList<CDAEntry>?>("categorySubDescription")
            // A text entry without descriptionText still produces a CategoryDescription, just with
            // an empty description list.
            if (parsedDescription != null) {
                descriptions.add(Description(parsedDescription))
            }
            // Every sub-description keeps its subtitle even when its text is missing; its text
            // list is then empty.
            if (categorySubDescription != null) {
                categorySubDescription.forEach {
                    val subDescription = ArrayList<String>()
                    val categorySubTitle = it.getField<String>("categorySubTitle")

                    val descriptionText = it.getField<String>("descriptionText")
                    if (descriptionText != null) {
                        subDescription.add(descriptionText)
                    }
                    subDescriptionCategories.add(
                        CategorySubTitleDescription(
                            categorySubTitle = categorySubTitle,
                            categorySubDescription = subDescription
                        )
                    )

                }
            }

            categoryDetails.add(
                CategoryDescription(
                    categoryTitle,
                    descriptions,
                    subDescriptionCategories
                )
            )
        }
    }
    return categoryDetails
}

/**
 * Makes one Benefits per entry, wrapping title, imageUrl and description in Fields by position.
 * Input order is kept.
 */
fun parseBenefits(dataArray: ArrayList<CDAEntry>): ArrayList<Benefits> {

    val benefitsfields: ArrayList<Benefits> = ArrayList()

    for (benefit in dataArray) {
        benefitsfields.add(
            Benefits(
                Fields(
                    benefit.getField("title"),
                    benefit.getField("imageUrl"),
                    benefit.getField("description")
                )
            )
        )
    }
    return benefitsfields
}

/**
 * Makes one Faqs per entry from its title and description, in input order.
 */
fun parseFaqs(dataArray: ArrayList<CDAEntry>): ArrayList<Faqs> {

    val faqsFields: ArrayList<Faqs> = arrayListOf()

    for (faq in dataArray) {
        faqsFields.add(
            Faqs(
                FaqsFields(
                    faq.getField("title"),
                    faq.getField("description")
                )
            )
        )
    }
    return faqsFields
}

/**
 * Each note keeps only its descriptionText, in input order.
 */
fun parseNotes(dataArray: ArrayList<CDAEntry>): ArrayList<Notes> {

    val notesFields: ArrayList<Notes> = arrayListOf()

    for (note in dataArray) {
        notesFields.add(
            Notes(
                NotesFields(
                    note.getField("descriptionText")
                )
            )
        )
    }
    return notesFields
}

/**
 * Each term keeps only its descriptionText, in input order.
 */
fun parseTermsConditions(dataArray: ArrayList<CDAEntry>): ArrayList<TermsCondition> {

    val termsConditionsFields: ArrayList<TermsCondition> = arrayListOf()

    for (term in dataArray) {
        termsConditionsFields.add(
            TermsCondition(
                TermsConditionFields(
                    term.getField("descriptionText")
                )
            )
        )
    }
    return termsConditionsFields
}

/**
 * Builds the category tree recursively. Each entry becomes a CategoriesModel whose contents come
 * from calling this function again on the entry's own contents. Recursion stops at entries whose
 * contents are missing or empty, and no depth limit is applied.
 */
fun parseCategoriesModels(dataArray: ArrayList<CDAEntry>): ArrayList<CategoriesModel> {
    val categoriesModel = ArrayList<CategoriesModel>()
    for (data in dataArray) {

        var nestedCategories = ArrayList<CategoriesModel>()
        val key = data.getField<String>("key")
        val hyperlinkUrl = data.getField<String>("hyperlinkUrl")
        val title = data.getField<String>("title")
        // The locals are crossed over: imageUrl holds the appImageUrl field and smallImageUrl
        // holds the imageUrl field. The constructor below maps them back, so each model property
        // gets the field of its own name.
        val imageUrl = data.getField<String>("appImageUrl")
        val smallImageUrl = data.getField<String>("imageUrl")
        val page = data.getField<String>("pageType")
        val contentType = data.getField<String>("contentType")

        var contents = data.getField<ArrayList<CDAEntry>>("contents")

        if (!contents.isNullOrEmpty()) {
            nestedCategories = parseCategoriesModels(contents)
        }

        categoriesModel.add(
            CategoriesModel(
                key = key,
                title = title,
                imageUrl = smallImageUrl,
                appImageUrl = imageUrl,
                hyperlinkUrl = hyperlinkUrl,
                pageType = page,
                contentTypeValue = contentType,
                contents = nestedCategories
            )
        )

    }
    return categoriesModel
}

/**
 * When containsId is true, replaces the floor's cards with the product cards whose modelcode
 * appears in recommendedProducts, sets each one's rank from that list, and sorts them by rank,
 * lowest first. When it is false, the cards are left as they are. In both cases the floor stops
 * loading.
 */
private fun updatePersoZalteRix(
    persoZalteRix: HomePageResponse.PersoZalteRix,
    productModelCards: ArrayList<HomePageResponse.ModelCard>,
    recommendedProducts: List<ModelIdsWithRank>,
    containsId: Boolean
) {
    if (containsId) {

        persoZalteRix.modelCards.clear()
        val filteredProduct = ArrayList<HomePageResponse.ModelCard>()
        // A card is kept once even if several recommendations share its code, because the labelled
        // return leaves the inner loop after the first match. Kept cards stay in productModelCards
        // order until the sort.
        productModelCards.forEach { card ->
            run recommendedProducts@{
                recommendedProducts.forEach { rcom ->
                    if (rcom.modelId.toString() == card.modelcode) {
                        filteredProduct.add(card)
                        return@recommendedProducts
                    }
                }
            }
        }
        val arrangedProducts = filteredProduct.toArrayList()
        persoZalteRix.modelCards.addAll(arrangedProducts)

        // Ranks are written onto the card objects themselves, so a card that is also in another
        // floor keeps the last rank written to it.
        persoZalteRix.modelCards.forEach {
            val rank = recommendedProducts.find { product -> product.modelId.toString() == it.modelcode }
            it.rank = rank?.rank ?: 0
        }
        // sortBy is stable, so cards with equal ranks keep their filtered order; ranks 3, 1, 2 end
        // up as 1, 2, 3.
        if (persoZalteRix.modelCards.count() > 1) {
            persoZalteRix.modelCards.sortBy { it.rank }
        }
    }
    // isLoading is cleared even when the key did not match, so every floor passed in leaves the
    // loading state.
    persoZalteRix.isLoading = false
}

/**
 * Gives every card a rank and articles from the response, then sorts the cards by rank, lowest
 * first. Each persoReco item overwrites all cards in turn, and a card missing from an item gets
 * rank 0 and null articles, so the values that remain are those of the last item. modelcode must
 * parse as an Int, since toInt throws otherwise. With a null response the cards are only sorted by
 * their current ranks.
 */
fun applyRecommendedProductRanks(
    modelCards: ArrayList<HomePageResponse.ModelCard>,
    response: PersoRecoResponse?
): ArrayList<HomePageResponse.ModelCard> {
    response?.persoReco?.forEach { reco ->
        modelCards.forEach { card ->
            card.rank = reco.recommendedProducts?.find { product ->
                product.modelCode == card.modelcode?.toInt()
            }?.rank ?: 0
            card.articles = reco.recommendedProducts?.find { product ->
                product.modelCode == card.modelcode?.toInt()
            }?.articles
        }
    }
    if (modelCards.count() > 1) {
        modelCards.sortBy { it.rank }
    }
    return modelCards
}

/**
 * Returns true only when floorType equals key and is one of the sixteen names listed. Any other
 * value, including null, gives false even when key is equal, so a new recommendation type stays
 * unmatched until it is listed here.
 */
fun isFloorTypeMatch(floorType: String?, key: String): Boolean {
    return when (floorType) {
        "automation_one" -> key == "automation_one"
        "automation_two" -> key == "automation_two"
        "automation_three" -> key == "automation_three"
        "automation_four" -> key == "automation_four"
        "automation_five" -> key == "automation_five"
        "home" -> key == "home"
        "also_bought_these" -> key == "also_bought_these"
        "because_you_purchased" -> key == "because_you_purchased"
        "browse" -> key == "browse"
        "recently_viewed" -> key == "recently_viewed"
        "sui_clearance" -> key == "sui_clearance"
        "sui_four" -> key == "sui_four"
        "sui_one" -> key == "sui_one"
        "sui_three" -> key == "sui_three"
        "sui_two" -> key == "sui_two"
        "similar" -> key == "similar"
        else -> false
    }
}

/**
 * Returns only the piece between the first and second separator. For "a=b=c" with "=" it gives
 * "b"; for "abc" it gives null. The separator is matched as plain text, not as a pattern.
 */
fun splitAndGetSecondPart(stringToSplit: String, splitChar: String): String? {
    val splitList = stringToSplit.split(splitChar)

    if (splitList.size > 1) {
        return splitList[1]
    }

    return null
}

/**
 * Appends only the first element of the list, with a leading comma unless the builder is blank,
 * and returns the same builder. A null list leaves the builder unchanged. For builder "101" and
 * list ["202", "303"], the result is "101,202".
 */
fun appendCommaSeparated(
    elements: ArrayList<String>?,
    commaSeparatedString: StringBuilder
): StringBuilder {
    elements?.let {
        if (commaSeparatedString.isBlank()) {
            commaSeparatedString.append(elements[0])

        } else {
            commaSeparatedString.append("," + elements[0])
        }
    }
    return commaSeparatedString
}

/**
 * Builds at most one request per PersoZalteRix floor, depending on its type. "browse" sends only
 * the type. The home, automation and numbered sui types send userId as pinCode.
 * "because_you_purchased" (with authToken as customerId) and "sui_clearance" are added for app
 * users only. Other floors, and types such as "recently_viewed", "similar" and
 * "also_bought_these", produce no request. Requests follow floor order, so repeated floor types
 * give repeated requests.
 */
fun buildPersoRecoRequests(
    floors: List<HomePageResponse.Floor>,
    userId: Int?,
    authToken: String?,
    isAppUser: Boolean,
): ArrayList<PersoRecoRequest> {
    val requests = ArrayList<PersoRecoRequest>()
    floors.forEach { indexedValue ->
        if (indexedValue is HomePageResponse.PersoZalteRix) {
            when (indexedValue.floorType) {
                "browse" -> {
                    requests.add(
                        PersoRecoRequest(
                            floorType = indexedValue.floorType
                        )
                    )

                }
                "home",
                "automation_one",
                "automation_two",
                "automation_three",
                "automation_four",
                "automation_five",
                "sui_one",
                "sui_two",
                "sui_three",
                "sui_four", ->
                    requests.add(
                        PersoRecoRequest(
                            floorType = indexedValue.floorType,
                            pinCode = userId,
                        )
                    )
                "because_you_purchased" -> {
                    if (isAppUser) {
                        requests.add(
                            PersoRecoRequest(
                                floorType = indexedValue.floorType,
                                customerId = authToken,
                            )
                        )
                    }
                }
                "sui_clearance" -> {
                    if(isAppUser){
                        requests.add(
                            PersoRecoRequest(
                                floorType = indexedValue.floorType,
                                pinCode = userId,
                            )
                        )
                    }
                }
            }
        }
    }
    return requests
}

/**
 * Always returns a single "cartsum" request carrying userId as pinCode. The cartId is added only
 * when it has non-blank text, so an empty or whitespace id is sent as absent.
 */
fun buildCartSumRequests(
    userId: Int?,
    cartId: String?,
): ArrayList<PersoRecoRequest> {
    val requests = ArrayList<PersoRecoRequest>()

    if(cartId.isNullOrBlank()){
        requests.add(
            PersoRecoRequest(
                floorType = "cartsum",
                pinCode = userId,
            )
        )
    } else {
        requests.add(
            PersoRecoRequest(
                floorType = "cartsum",
                pinCode = userId,
                cartId = cartId,
            )
        )
    }

    return requests
}

/**
 * Condenses the response into a map from recommendation type to a pair: the comma-joined model
 * codes and the code-rank list. Items with no products or a blank type are skipped, and a repeated
 * type keeps the later item. A null response or an empty list returns null rather than an empty
 * map. For products 101 with rank 2 and 202 with rank 1 of type "home", the map holds home →
 * ("101,202", [101/2, 202/1]).
 */
fun buildPersoRecoMap(response: PersoRecoResponse?): HashMap<String, Pair<String?, ArrayList<ModelIdsWithRank>>>? {
    val persoRecoMap = hashMapOf<String, Pair<String?, ArrayList<ModelIdsWithRank>>>()

    val persoRecoList = response?.persoReco
    if (response != null && persoRecoList?.isNotEmpty() == true) {
        persoRecoMap.clear()
        persoRecoList.forEach {
            val products = it.recommendedProducts
            if (products?.isNotEmpty() == true) {
                val list =
                    products.map { product -> ModelIdsWithRank(product.modelCode, product.rank) }
                val persoRecoIds = list.toArrayList()

                val recommendedIds =
                    products.map { product -> product.modelCode }.joinToString(",")
                val type: String? = it.type
                if (type.isNullOrBlank()) {
                    return@forEach
                }
                persoRecoMap[type] = Pair(recommendedIds, persoRecoIds)
            }
        }
        return persoRecoMap
    }
    return null
}

/**
 * For every map key and every response item whose type matches it through isFloorTypeMatch,
 * selects the cards whose code is in that key's list, ranks them from the item, sorts them, and
 * wraps them in a PdReco. The resulting floors follow the HashMap's iteration order, not the
 * response order.
 */
fun buildPersoRecoFloors(
    persoRecoMap: HashMap<String, Pair<String?, ArrayList<ModelIdsWithRank>>>?,
    modelCards: ArrayList<HomePageResponse.ModelCard>,
    persoRecoResponse: PersoRecoResponse?
): ArrayList<PdReco> {
    val persoRecoFloors = ArrayList<PdReco>()
    persoRecoMap?.forEach { (recoMapKey, recoMapValue) ->
        persoRecoResponse?.persoReco?.forEach { reco ->
            val modelCodes = recoMapValue.second
            // Only membership is taken from this copied code-rank list; the ranks come from the
            // response item's products below.
            val list =
                modelCodes.map { ModelIdsWithRank(it.modelId, it.rank) }
            val recommendedIds = list.toArrayList()
            if (isFloorTypeMatch(reco.type, recoMapKey)) {
                val filteredProduct = ArrayList<HomePageResponse.ModelCard>()
                modelCards.forEach { modelCard ->
                    modelCard.run {
                        val modelMatches = recommendedIds.any { rcom ->
                            rcom.modelId.toString() == modelcode
                        }
                        if (modelMatches) {
                            filteredProduct.add(modelCard)
                        }
                    }
                }

                val arrangedProducts = filteredProduct.toArrayList()
                // Rank and articles are written onto the shared card objects, so a card selected
                // for several floors carries the values of the last floor built.
                arrangedProducts.forEach { card ->
                    card.rank = reco.recommendedProducts?.find { product ->
                        product.modelCode == card.modelcode?.toInt()
                    }?.rank ?: 0
                    card.articles = reco.recommendedProducts?.find { product ->
                        product.modelCode == card.modelcode?.toInt()
                    }?.articles
                }
                if (arrangedProducts.count() > 1) {
                    arrangedProducts.sortBy { it.rank }
                }

                // A PdReco gets small and big titles only when both are non-empty; if either is
                // missing it gets the single title instead.
                val modifiedFloorCard =
                    if (reco.smallTitle.isNullOrEmpty() or reco.bigTitle.isNullOrEmpty()) {
                        PdReco(
                            title = reco.title,
                            recoData = arrangedProducts,
                            type = reco.type,
                        )
                    } else {
                        PdReco(
                            type = reco.type,
                            recoData = arrangedProducts,
                            smallTitle = reco.smallTitle,
                            bigTitle = reco.bigTitle
                        )
                    }
                persoRecoFloors.add(modifiedFloorCard)
            }
        }
    }
    return persoRecoFloors
}

/**
 * Fills every PersoZalteRix floor except "recently_viewed" from the map. For each key, each such
 * floor is updated, but only the key equal to the floor's type replaces its cards; other keys only
 * clear isLoading. The floors are changed in place and the same list is returned. With a null map
 * nothing changes, not even isLoading.
 */
fun applyOtherPersoRecoFloors(
    modelCards: ArrayList<HomePageResponse.ModelCard>,
    persoRecoMap: HashMap<String, Pair<String?, ArrayList<ModelIdsWithRank>>>?,
    wcmsHomeResponse: HomePageResponse?
): ArrayList<HomePageResponse.Floor>? {
    persoRecoMap?.forEach { (recoMapKey, recoMapValue) ->
        wcmsHomeResponse?.floor?.forEach {
            if (it is HomePageResponse.PersoZalteRix && it.floorType != "recently_viewed") {
                val recommendedProducts = recoMapValue.second.toArrayList()
                updatePersoZalteRix(
                    persoZalteRix = it,
                    productModelCards = modelCards,
                    recommendedProducts = recommendedProducts,
                    containsId = isFloorTypeMatch(
                        it.floorType,
                        recoMapKey
                    )
                )
            }
        }
    }
    return wcmsHomeResponse?.floor
}

/**
 * Applies the same rules as applyOtherPersoRecoFloors, but only to "recently_viewed" floors;
 * together the two cover every PersoZalteRix floor.
 */
fun applyRecentlyViewedFloor(
    modelCards: ArrayList<HomePageResponse.ModelCard>,
    persoRecoMap: HashMap<String, Pair<String?, ArrayList<ModelIdsWithRank>>>?,
    wcmsHomeResponse: HomePageResponse?
): ArrayList<HomePageResponse.Floor>? {
    persoRecoMap?.forEach { (recoMapKey, recoMapValue) ->
        wcmsHomeResponse?.floor?.forEach {
            if (it is HomePageResponse.PersoZalteRix && it.floorType == "recently_viewed") {
                val recommendedProducts = recoMapValue.second.toArrayList()
                updatePersoZalteRix(
                    persoZalteRix = it,
                    productModelCards = modelCards,
                    recommendedProducts = recommendedProducts,
                    containsId = isFloorTypeMatch(
                        it.floorType,
                        recoMapKey
                    )
                )
            }
        }
    }
    return wcmsHomeResponse?.floor
}

/**
 * Builds, for each map key, the cards whose code appears in that key's list, ranked and sorted
 * lowest rank first. Ranks live on the card objects, so a card listed under two keys ends with the
 * rank from the key processed later, even though each list was sorted using its own ranks at the
 * time.
 */
fun buildRankedModelCardMap(
    modelCards: ArrayList<HomePageResponse.ModelCard>,
    persoRecoMap: HashMap<String, Pair<String?, ArrayList<ModelIdsWithRank>>>?
): HashMap<String, ArrayList<HomePageResponse.ModelCard>> {
    val persoZalteRixMap = hashMapOf<String, ArrayList<HomePageResponse.ModelCard>>()

    persoRecoMap?.forEach {
        val modelCodes = it.value.second
        val list = modelCodes.map { ModelIdsWithRank(it.modelId, it.rank) }
        val recommendedProducts  = list.toArrayList()

        val generatedList = ArrayList<HomePageResponse.ModelCard>()
        val filteredProduct = ArrayList<HomePageResponse.ModelCard>()

        // Cards keep modelCards order before the sort, and a card is included once however many
        // recommendations share its code.
        modelCards.forEach {
            val modelMatches = recommendedProducts.any { rcom ->
                rcom.modelId.toString() == it.modelcode
            }
            if (modelMatches) {
                filteredProduct.add(it)
            }
        }
        generatedList.addAll(filteredProduct.toArrayList())

        generatedList.forEach {
            val rank = recommendedProducts.find { product ->
                product.modelId.toString() == it.modelcode
            }
            it.rank = rank?.rank ?: 0

        }

        if (generatedList.count() > 1) {
            generatedList.sortBy { it.rank }
        }
        persoZalteRixMap[it.key] = generatedList
    }
    return persoZalteRixMap
}

/**
 * Converts sports banner cards into BannerCards and inserts them, in order, in front of the
 * existing cards of the MainBanner floor at index. The floor at that index must be a MainBanner.
 * Returns the same floor list, now modified.
 */
fun prependMainBannerCards(
    mainBannerCardsEntry: ArrayList<HomePageResponse.SportsBannerCard>,
    sportsWebModel: HomePageResponse?,
    index: Int
): ArrayList<HomePageResponse.Floor>? {
    val mainBannerCards = mainBannerCardsEntry.map {
        // The tracking id is taken through three splits with splitAndGetSecondPart, and any
        // missing piece gives an empty string rather than null. "x?a=1&cid=summer" yields
        // "summer"; "x?cid=summer" yields "".
        val linkTracking = it.hyperLinkTracking?.let {
            val firstPart = splitAndGetSecondPart(it, "?")
            firstPart?.let {
                val secondPart = splitAndGetSecondPart(it, "&")
                secondPart?.let {
                    splitAndGetSecondPart(it, "=")
                }
            }
        } ?: ""

        HomePageResponse.BannerCard(
            name = it.name,
            floorType = "",
            imageMediaUrlMobile = it.imageMediaUrlMobile,
            pageTypeApp = it.pageTypeApp,
            idDataApp = it.idDataApp,
            bigTitle = it.bigTitle,
            smallTitle = it.smallTitle,
            ctaText = it.ctaText,
            price = it.price,
            priceText = it.priceText,
            id = it.id,
            hyperLinkTracking = linkTracking,
        )
    }
    (sportsWebModel?.floor?.get(index) as HomePageResponse.MainBanner).mainBannerCards?.addAll(
        0,
        mainBannerCards
    )
    return sportsWebModel?.floor
}

/**
 * Returns the comma-joined model codes together with the response itself. The loop overwrites
 * recommendedIds for each item, so the string holds the last item's codes, and a last item without
 * products gives null. A null response or an empty list gives (null, null).
 */
fun buildModelCodePair(recoResponse: PersoRecoResponse?): Pair<String?, PersoRecoResponse?> {
    val itemList = recoResponse?.persoReco
    if (recoResponse == null || itemList.isNullOrEmpty()) {
        return Pair(null, null)
    } else {
        var recommendedIds: String? = null
        itemList.forEach {
            recommendedIds = it.recommendedProducts?.map { product -> product.modelCode }?.joinToString(",")
        }
        return Pair(recommendedIds, recoResponse)
    }
}

/**
 * Copies titles from response items of eight recommendation types onto PersoZalteRix floors of the
 * same type. A floor that already has both small and big titles is left alone. So content titles
 * win, and once a matching item has filled both, later items of that type change nothing. A floor
 * with only one title gets all three overwritten, possibly with null.
 */
fun applyPersoRecoTitles(
    recoResponse: PersoRecoResponse?,
    persoRecoFloors: List<HomePageResponse.Floor>
) {
    val itemList = recoResponse?.persoReco?.filter {
        it.type == "automation_one" ||
                it.type == "automation_two" ||
                it.type == "automation_three" ||
                it.type == "automation_four" ||
                it.type == "automation_five" ||
                it.type == "because_you_purchased" ||
                it.type == "recently_viewed" ||
                it.type == "sui_clearance"
    }
    itemList?.forEach {
        persoRecoFloors.forEach forEachFloor@{ floor ->
            if (floor is HomePageResponse.PersoZalteRix) {
                if ((!floor.smallTitle.isNullOrEmpty() && !floor.bigTitle.isNullOrEmpty())) {
                    return@forEachFloor
                }
                if (it.type == floor.floorType) {
                    floor.smallTitle = it.smallTitle
                    floor.bigTitle = it.bigTitle
                    floor.title = it.title
                }
            }
        }
    }
}

/**
 * Serialises the ribbon entries with Gson into a JSON string of RibbonResponse. Web-only entries
 * are skipped, every text field falls back to an empty string when null or empty, and closeButton
 * falls back to false. A null array, or one without items, returns null; if every item is
 * web-only, the JSON holds an empty ribbon list.
 */
fun parseRibbonResponseJson(pdpFloor: CDAArray?): String? {

    pdpFloor?.let {
        if (pdpFloor.items().isNullOrEmpty()) {
            return null
        }
        val ribbonData = arrayListOf<RibbonData>()
        pdpFloor.items().forEachIndexed { index, floor ->
            val data = floor as CDAEntry

            // The elvis operator binds tighter than ==, so a missing display counts as "" and the
            // entry is kept.
            if (data.getField<String?>("display") ?: "" == "webOnly") {
                return@forEachIndexed
            }
            val displayPageList = arrayListOf<String>()

            // displayPage is read twice: first as any Collection to check that it has items, then
            // as an ArrayList to copy them.
            if(data.getField<Collection<String>?>("displayPage")?.isNotEmpty() == true){
                data.getField<ArrayList<String>>("displayPage")?.forEach {
                    displayPageList.add(it)
                }
            }

            val message: String = data.getField<String?>("textMessage").let { field ->
                if (field.isNullOrEmpty()) {
                    ""
                } else {
                    field
                }
            }
            val ribbonBackgroundColor: String =
                data.getField<String?>("ribbonBackgroundColour").let { field ->
                    if (field.isNullOrEmpty()) {
                        ""
                    } else {
                        field
                    }
                }
            val webLink: String = data.getField<String?>("textHyperLink").let { field ->
                if (field.isNullOrEmpty()) {
                    ""
                } else {
                    field
                }
            }
            val appLink: String = data.getField<String?>("pageType").let { field ->
                if (field.isNullOrEmpty()) {
                    ""
                } else {
                    field
                }
            }
            val ribbonFontColour: String = data.getField<String?>("ribbonFontColour").let { field ->
                if (field.isNullOrEmpty()) {
                    ""
                } else {
                    field
                }
            }
            // closeButton becomes the autoClose value passed by position below.
            val autoClose: Boolean = data.getField<Boolean?>("closeButton").let { field ->
                field ?: false
            }
            val display: String = data.getField<String?>("display").let { field ->
                if (field.isNullOrEmpty()) {
                    ""
                } else {
                    field
                }
            }
            val name: String = data.getField<String?>("name").let { field ->
                if (field.isNullOrEmpty()) {
                    ""
                } else {
                    field
                }
            }
            // This reads a field named "id" from the entry's fields, not the entry's system id
            // that id() returns elsewhere in this file.
            val id: String = data.getField<String?>("id").let { field ->
                if (field.isNullOrEmpty()) {
                    ""
                } else {
                    field
                }
            }
            // RibbonData takes nine values by position in this order, with displayPage named.
            // Swapping two String locals here would still compile.
            ribbonData.add(
                RibbonData(
                    message,
                    ribbonBackgroundColor,
                    webLink,
                    appLink,
                    ribbonFontColour,
                    autoClose,
                    display,
                    name,
                    id,
                    displayPage =displayPageList
                )
            )
        }
        return Gson().toJson(RibbonResponse(ribbonData))
    }
    return null
}

/**
 * Returns a copy of the settings chosen for a pincode. The first pincode-specific setting whose
 * pincodes list contains a value equal to pinCode as text wins; otherwise the general settings are
 * used. Either way, dynamicFilterAndroid and pushPrimerTime come from the general settings, and
 * two positional slots are passed as null. A null input gives null, and a null pinCode matches
 * nothing, so the general settings apply.
 */
fun selectPincodeAppSetting(
    eachAppSetting: GenericAppSettingResponse?,
    pinCode: String?
): GenericAppSettingResponse? {
    if (eachAppSetting == null) {
        return null
    } else {
        val pincodeSpecificAppSettings = eachAppSetting.pincodeSpecificAppSettings
        if (pincodeSpecificAppSettings != null) {

            // Stored pincodes are compared through toString(), so a stored value matches only if
            // it prints exactly as pinCode reads.
            val foundItem = pincodeSpecificAppSettings.find { item->
                item.pincodes?.any { pinCode == it.toString() } == true
            }

            if (foundItem != null) {
                return GenericAppSettingResponse(
                    foundItem.backgroundColour,
                    foundItem.description,
                    foundItem.shouldShow,
                    foundItem.title,
                    foundItem.textColour,
                    foundItem.blocked,
                    foundItem.newSticker,
                    null,
                    foundItem.pageValue,
                    foundItem.pageType,
                    null,
                    foundItem.shouldShowDismiss,
                    foundItem.noQualityCheck,
                    enableDynatrace = foundItem.enableDynatrace,
                    dynamicFilterAndroid = eachAppSetting.dynamicFilterAndroid,
                    pushPrimerTime = eachAppSetting.pushPrimerTime,
                )
            }
        }


        // With no pincode-specific list, or no match in it, the general settings are copied field
        // by field into a new response.
        return GenericAppSettingResponse(
            eachAppSetting.backgroundColour,
            eachAppSetting.description,
            eachAppSetting.shouldShow,
            eachAppSetting.title,
            eachAppSetting.textColour,
            eachAppSetting.blocked,
            eachAppSetting.newSticker,
            null,
            eachAppSetting.pageValue,
            eachAppSetting.pageType,
            null,
            eachAppSetting.shouldShowDismiss,
            eachAppSetting.noQualityCheck,
            enableDynatrace = eachAppSetting.enableDynatrace,
            dynamicFilterAndroid = eachAppSetting.dynamicFilterAndroid,
            pushPrimerTime = eachAppSetting.pushPrimerTime,
        )
    }

}
