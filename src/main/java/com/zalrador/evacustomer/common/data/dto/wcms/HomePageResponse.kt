/*
 * Models the Contentful "page" entry and the entry types it can nest, for the SDK's transform
 * query. A page holds Floor subclasses in its per-locale views lists, in floor and in floors, and
 * floors hold cards that implement SubFloor. Each floor reports an integer type and each card an
 * integer viewType; most are constants, while MainBanner, HeroProduct and TableUiView derive
 * theirs from a property. Many models pair mapped fields with unannotated runtime state such as
 * trackedViews, isLoading and isViewAll, which the transform leaves at their defaults. ModelCard,
 * PIMModelCard and CategoryListing implement Parcelable by hand, so each read order has to mirror
 * its write order.
 */
package com.zalrador.evacustomer.common.data.dto.wcms

import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField
import com.contentful.java.cda.TransformQuery.ContentfulSystemField
import com.zalrador.evacustomer.common.data.dto.weldeVex.ChooseResponse
import com.contentful.java.cda.CDAEntry
import java.util.WeakHashMap
import com.contentful.java.cda.TransformQuery
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import com.zalrador.evacustomer.common.data.dto.ComboOfferWebModel
import com.zalrador.evacustomer.common.data.dto.ProductWebModel
import com.zalrador.evacustomer.common.data.dto.persoReco.Articles
import com.zalrador.evacustomer.common.data.dto.product.wcmsDto.QAWebModel
import com.google.gson.internal.LinkedTreeMap
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.zalrador.evacustomer.common.data.dto.IdentifiedSport
import com.google.gson.annotations.SerializedName
import kotlin.collections.emptyList
import androidx.compose.ui.graphics.Color

/**
 * Holds the same id that the page model's ContentfulEntryModel annotation uses, so the constant
 * and the annotation have to name the same content type and change together.
 */
const val HOME_PAGE = "page"

/**
 * The Contentful SDK's transform query fills the annotated fields of this model from entries whose
 * content type id is "page".
 *
 * Each views property reads the same field in its own locale, so a missing translation leaves that
 * list null.
 */
@TransformQuery.ContentfulEntryModel(value = "page")
data class HomePageResponse(

    @TransformQuery.ContentfulField(locale = "nl")
    val views: ArrayList<Floor>? = null,

    @TransformQuery.ContentfulField(locale = "de")
    val viewsDe: ArrayList<Floor>? = null,

    @TransformQuery.ContentfulField(locale = "fr")
    val viewsFr: ArrayList<Floor>? = null,

    @TransformQuery.ContentfulField(locale = "tr")
    val viewsTr: ArrayList<Floor>? = null,

    @TransformQuery.ContentfulField(locale = "pl")
    val viewsPl: ArrayList<Floor>? = null,

    @TransformQuery.ContentfulField(locale = "it")
    val viewsIt: ArrayList<Floor>? = null,

    @TransformQuery.ContentfulField(locale = "es")
    val viewsEs: ArrayList<Floor>? = null
) {
    /**
     * Filled from the page entry's appTitle field and starts as null.
     */
    @ContentfulField
    var appTitle: String? = null

    /**
     * Unlike floors further down, which starts as null, this is a val initialised to an empty
     * list, so callers can iterate it without a null check.
     */
    @ContentfulField
    val floor = ArrayList<Floor>()

    /**
     * Base of every floor on the page, mapped from the "floor" entry id; subclasses differ only in
     * their fields and the integer they return from type. Several subclasses map the entry's
     * "name" field into their own floorName property instead of this inherited name.
     */
    @TransformQuery.ContentfulEntryModel("floor")
    abstract class Floor {
        @TransformQuery.ContentfulField
        var name: String? = null

        abstract val type: Int
    }

  /**
   * Implemented by the cards that sit inside floors; across this file viewType is 1 for BannerCard
   * and SportsBannerCard, -1 for the wrapper Card and WrapperCard, and 2 for every other card.
   */
  interface SubFloor {
    val viewType: Int
  }

    /**
     * A banner card with a countdown; countDownPositionTop defaults to true, and
     * currentCountDownTime has no Contentful annotation, so it starts at 0 and only changes when
     * something outside the transform sets it.
     */
    @ContentfulEntryModel("bannerCard")
    data class BannerCard(
            @ContentfulField
            var name: String? = null,
            @ContentfulField
            var floorType: String? = null,
            @ContentfulField
            var imageMediaUrlMobile: String? = null,
            @ContentfulField
            var pageTypeApp: String? = null,
            @ContentfulField
            var idDataApp: String? = null,
            @ContentfulField
            var bigTitle: String? = null,
            @ContentfulField
            var smallTitle: String? = null,
            @ContentfulField
            var ctaText: String? = null,
            @ContentfulField
            var countdown: String? = null,
            @ContentfulField
            var countDownText: String? = null,
            @ContentfulField
            var price: String? = null,
            @ContentfulField
            var priceText: String? = null,
            @ContentfulField
            var countDownPositionTop: Boolean? = true,
            var currentCountDownTime: Long = 0,
            @ContentfulSystemField
            var id: String? = null,
            @ContentfulField
            var hyperLinkTracking: String? = null,
            @ContentfulField
            var gradientOpacity: String? = null
    ) : SubFloor {
        /**
         * Returns 1, which separates banner cards from the cards that return 2.
         */
        override val viewType: Int
            get() = 1
    }

    /**
     * Except CATEGORY_BANNER_FLOOR_HOME_PAGE and DY_FLOOR, each value is spelled exactly like the
     * ContentfulEntryModel id of a class in this file; for example PERSO_RECO matches
     * PersoZalteRix, HERO_BANNER matches HeroProduct and PELTEDOR_VIEW matches PeltedorFloor, so
     * renaming an id means updating both places.
     */
    companion object {
        const val MAIN_BANNER = "mainBanner"
        const val QUICK_GUIDE_FLOOR = "quickGuideFloor"
        const val PROMISE_SECTION = "promiseSection"
        const val PROMISE_V2 = "promiseV2"
        const val POLICY_FAQS = "PolicyFaqs"
        const val BLOG_BANNER = "blogBanner"
        const val CATEGORY_BANNER_LISTING = "list"
        const val MULTIPLE_BANNER = "multipleBanner"
        const val FOUR_BANNER = "fourBanner"
        const val MINI_BANNER = "miniBanner"
        const val CATEGORY_DESCRIPTION = "categoryDescription"
        const val HERO_BANNER = "heroBanner"
        const val SHOP_BY_CATEGORY = "shopByCategory"
        const val PRODUCT_CAROUSEL = "productCarousel"
        const val SHOP_BY_CATEGORY_SCROLL = "shopByCategoryScroll"
        const val SHOP_BY_CATEGORY_SCROLL_V2 = "shopByCategoryScrollv2"
        const val PRODUCT_COLLAGE = "productCollage"
        const val HEADING_MAIN_TITLE = "headingMainTitle"
        const val CATEGORY_BANNER_FLOOR = "categoryBannerfloor"
        const val CATEGORY_BANNER_FLOOR_HOME_PAGE = "categoryBannerfloorHomePage"
        const val CATEGORY_CAROUSEL = "categoryCarousel"
        const val PRODUCT_SCROLL = "productScroll"
        const val PERSO_RECO = "persoZalteRix"
        const val DY_FLOOR = "dy_floor"
        const val PRODUCT_RECALL = "productRecall"
        const val DUAL_CARD_TEXT_FLOOR = "dualCardText"
        const val TABLE = "table"
        const val PELTEDOR_VIEW = "storily"
    }

    /**
     * Carries no Contentful annotation, so the transform leaves it null; it is set only by
     * whatever code assigns it after loading.
     */
    var dyData: ChooseResponse? = null

    /**
     * A LinkedHashMap, so iteration follows insertion order; putting an existing key again
     * replaces its Int value but keeps the key in its first position.
     */
    val dyFloorMap: MutableMap<String, Int> = LinkedHashMap()

    /**
     * The entry's "name" field lands in floorName and "floorHeading" in heading. blogBannerCards
     * has no default, so code constructing the floor must pass it. trackedViews is unmapped, yet
     * as a constructor property it takes part in the data class's equals and hashCode.
     */
    @ContentfulEntryModel("blogBanner")
    data class BlogBanner(

        @ContentfulField("name")
        var floorName: String? = null,

        @ContentfulField("floorHeading")
        var heading: String? = null,

        @ContentfulField
        var floorImage: String? = null,

        @ContentfulField
        var floorHyperLink: String? = null,

        @ContentfulField
        var floorCtaText: String? = null,

        @ContentfulField
        var floorHyperLinkTracking: String? = null,

        @ContentfulField
        val blogBannerCards: ArrayList<ImageCard>?,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()


    ) : Floor() {
        // Returns 99 for every blog banner.
        override val type: Int get() {
            return 99
        }
    }

    /**
     * catImageDektopUrl is filled from the "catImageDesktopUrl" field despite its own spelling.
     * catVideoBannerUrl overrides the property declared through VideoBanner, and
     * brightCoveResponse carries no annotation, so it starts as null and is never filled by the
     * transform.
     */
    @ContentfulEntryModel("categoryBanner")
    data class CategoryBannerCard(
        @ContentfulSystemField
        var id: String? = null,

        @ContentfulField
        var name: String? = null,

        @ContentfulField("catImageDesktopUrl")
        var catImageDektopUrl: String? = null,

        @ContentfulField("catImageMobileUrl")
        var catImageMobileUrl: String? = null,

        @ContentfulField
        override var catVideoBannerUrl: String? = null,

        @ContentfulField
        var imageHyperLink: String? = null,

        @ContentfulField
        var hyperLinkTracking: String? = null,

        @ContentfulField
        var pageTypeApp: String? = null,

        @ContentfulField
        var idDataApp: String? = null,

        @ContentfulField
        var bigTitle: String? = null,

        @ContentfulField
        var smallTitle: String? = null,

        @ContentfulField
        var ctaText: String? = null,

        var brightCoveResponse: ArrayList<BrightCoveResponse?>? = null,

        ) : VideoBanner, SubFloor {
        /**
         * Returns 2, the same code as most other cards, even though the class also implements
         * VideoBanner.
         */
        override val viewType: Int get() {
            return 2
        }
    }

    /**
     * Styling values such as paddings, border radii, colours and carouselInterval arrive as raw
     * strings, so any conversion to numbers or colours happens where they are read.
     * categoryBannerImgSection keeps untyped CDAEntry items, while categoryImageCards is mapped to
     * CategoryBannerCard.
     */
    @ContentfulEntryModel("categoryBannerfloor")
    data class CategoryBannerFloor(

        @ContentfulSystemField
        var id: String? = null,

        @ContentfulField("name")
        var floorHeading: String? = null,

        @ContentfulField
        var floorPosition: String? = null,

        @ContentfulField
        var carouselInterval: String? = null,

        @ContentfulField
        var androidApp: Boolean? = null,

        @ContentfulField
        var carouselIndicator: Boolean? = null,

        @ContentfulField
        var catBackgroundImageDesktop: String? = null,

        @ContentfulField
        var carouselIndicatorActive: String? = null,

        @ContentfulField
        var carouselIndicatorInactive: String? = null,

        @ContentfulField
        var catBackgroundColour: String? = null,

        @ContentfulField
        var borderRadiusTopLeft: String? = null,

        @ContentfulField
        var borderRadiusTopRight: String? = null,

        @ContentfulField
        var borderRadiusBottomLeft: String? = null,

        @ContentfulField
        var borderRadiusBottomRight: String? = null,

        @ContentfulField
        var paddingTop: String? = null,

        @ContentfulField
        var paddingRight: String? = null,

        @ContentfulField
        var paddingBottom: String? = null,

        @ContentfulField
        var paddingLeft: String? = null,

        @ContentfulField
        var categoryBannerImgSection: ArrayList<CDAEntry?>? = null,

        @ContentfulField
        var categoryImageCards: ArrayList<CategoryBannerCard>? = null,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) : Floor() {
        // floor type id of the category banner floor
        override val type get() = 258
    }

    /**
     * A category carousel holding ImageCard entries and its own unmapped trackedViews map.
     */
    @ContentfulEntryModel("categoryCarousel")
    data class CategoryCarousel(
        @ContentfulField var floorHeading: String? = null,
        @ContentfulField var categoryCarouselImageCards: ArrayList<ImageCard>? = null,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) : Floor() {

        /**
         * Returns 24 for every category carousel.
         */
        override val type: Int
            get() = 24
    }

    /**
     * description has no default and must be passed on construction, while title falls back to an
     * empty string. tableDta carries no annotation, so it stays null unless code builds it; the
     * same class also serves as the item type of PolicyFaqs.faqList.
     */
    @ContentfulEntryModel("categoryDescription")
    data class CategoryDescription(
        @ContentfulField val description: String?,
        @ContentfulField val title: String = "",
        @ContentfulField val richText: List<String>? = null,
        @ContentfulField val shouldChangFont: Boolean = false,
        val tableDta: ArrayList<TableRowUiData>? = null
    ) : Floor() {

        /**
         * Returns 275 for every category description.
         */
        override val type: Int
            get() = 275

    }

    /**
     * Neither a Floor nor a SubFloor; it appears only as an item of
     * CategoryListingBannerFloor.listing. isExpanded is unmapped UI state that starts false and,
     * as a constructor property, takes part in equals and hashCode.
     */
    @ContentfulEntryModel("categoryList")
    data class CategoryList(
        @ContentfulField var name: String? = null,
        @ContentfulField var title: String? = null,
        @ContentfulField var imageMediaUrl: String? = null,
        @ContentfulField val categoryListing: ArrayList<CategoryListing>? = null,
        @ContentfulSystemField var id: String? = null,
        var isExpanded: Boolean = false
    ) {

        /**
         * Mapped from the "textAndLink" entry id and parcelled by hand as five nullable strings.
         */
        @ContentfulEntryModel("textAndLink")
        data class CategoryListing(
            @ContentfulField var text: String? = null,
            @ContentfulField var pageTypeApp: String? = null,
            @ContentfulField var idDataApp: String? = null,
            @ContentfulField var display: String? = null,
            @ContentfulSystemField var id: String? = null
        ) : Parcelable {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CategoryListing> = object : Parcelable.Creator<CategoryListing> {
                    // Kotlin evaluates the arguments left to right, so the five readString calls
                    // take text, pageTypeApp, idDataApp, display and id in that order. The
                    // constructor's parameter order, this read order and writeToParcel's write
                    // order must all agree.
                    override fun createFromParcel(parcel: Parcel): CategoryListing {
                        return CategoryListing(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<CategoryListing?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Writes the five strings in constructor order; inserting a field means adding it at
             * the same position here and in createFromParcel.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
                parcel.writeString(pageTypeApp)
                parcel.writeString(idDataApp)
                parcel.writeString(display)
                parcel.writeString(id)
            }

            /**
             * Returns 0 because no file descriptors are written.
             */
            override fun describeContents(): Int {
                return 0
            }
        }

    }

    /**
     * A single rich-text description; TableCards uses it for its table cells.
     */
    @ContentfulEntryModel("description")
    data class Description(
        @ContentfulField
        val descriptionText: String?,
    ) : SubFloor {
        /**
         * Returns 2, like most other cards.
         */
        override val viewType: Int get() = 2
    }

    /**
     * Has no Contentful annotation, so the transform never produces it; instances come only from
     * code that constructs one with a floor name and a position.
     */
    data class DYFloor(
        val floorName: String,
        val position: Int
    ) : Floor(){
        /**
         * Returns 531 for every DYFloor.
         */
        override val type: Int get() = 531
    }

    /**
     * A single card of DualCardFloor; it has no ContentfulEntryModel annotation and all its fields
     * are non-null.
     */
    data class DualCardTextContent(
        val name: String,
        val dualCardLogo: String,
        val categoryTitle: String,
        val description: String,
        val changeFont: Boolean
    )

    /**
     * dualCardList is non-null and has no default, so any constructor call must supply a list,
     * possibly an empty one.
     */
    @ContentfulEntryModel("dualCardText")
    data class DualCardFloor(
        @ContentfulField
        val dualCardList: List<DualCardTextContent>
    ) : Floor() {
        /**
         * Returns 276 for every dual card floor.
         */
        override val type: Int get() = 276
    }

    /**
     * Maps "name" into floorName and "floorHeading" into heading, like BlogBanner; fourBannerCards
     * has no default and must be passed.
     */
    @ContentfulEntryModel("fourBanner")
    data class FourBanner(
        @ContentfulField("name")
        var floorName: String? = null,
        @ContentfulField("floorHeading")
        var heading: String? = null,
        @ContentfulField
        val fourBannerCards: ArrayList<ImageCard>?,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) : Floor() {
        /**
         * Returns 96, the same number WrapperCardType returns.
         */
        override val type: Int get() = 96
    }

    /**
     * Groups ModelCard entries under one dsmCode; id is filled from the entry's system id.
     */
    @ContentfulEntryModel("dsm")
    data class DSM(
        @ContentfulField
        var dsmModelCode: ArrayList<ModelCard>? = null,
        @ContentfulField
        var dsmCode: String? = null,
        @ContentfulSystemField
        var id: String? = null
    ) : SubFloor {
        /**
         * Returns 2, like most other cards.
         */
        override val viewType: Int get() = 2
    }

    /**
     * Uses the id "CategoryList", which differs only in letter case from CategoryList's
     * "categoryList". id is read from a content field of that name rather than the system id, and
     * subCategoryCode is non-nullable with no default.
     */
    @ContentfulEntryModel("CategoryList")
    data class ListedCategory(
        @ContentfulField
        val id: String?,
        @ContentfulField
        val categoryName: String?,
        @ContentfulField("categoryListTitle")
        val title: String?,
        @ContentfulField
        val subCategoryCode: ArrayList<String>,
    )

    /**
     * The entry id is "list", matching CATEGORY_BANNER_LISTING; listing nests CategoryList
     * entries.
     */
    @ContentfulEntryModel("list")
    data class CategoryListingBannerFloor(
        @ContentfulField("name")
        var floorName: String? = null,
        @ContentfulField
        var display: String? = null,
        @ContentfulField
        var bigTitle: String? = null,
        @ContentfulField
        var smallTitle: String? = null,
        @ContentfulField
        val listing: ArrayList<CategoryList>? = null,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) : Floor() {
        /**
         * Returns 52 for every category listing floor.
         */
        override val type: Int get() = 52
    }

  /**
   * Read from a content field named id on the page, not from the entry's system id, because it
   * uses ContentfulField.
   */
  @ContentfulField
  var id: String? = null

    @ContentfulField
    var name: String? = null

  /**
   * Unannotated, so the transform leaves it as an empty list; it is filled only by code that
   * assigns or adds to it.
   */
  var showFloor: ArrayList<Floor> = arrayListOf()

  /**
   * mainBannerCards has no default and must be passed; version selects the type code below.
   */
  @ContentfulEntryModel("mainBanner")
  data class MainBanner(
    @ContentfulField
    val mainBannerCards: ArrayList<BannerCard>?,
    @ContentfulField
    val version: String? = null,
    val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
  ) :
    Floor() {
    // Only the exact string "2" yields 97; "1", "02" or a null version yield 18.
    override val type: Int get() = if (version == "2") 97 else 18
  }

  /**
   * viewTypes is an unmapped, mutable field defaulting to 2, separate from the viewType property,
   * which always returns 2. The explicit value on pageTypeApp and idDataApp names the same field
   * as the property.
   */
  @ContentfulEntryModel("imageCard")
  data class ImageCard(
    @ContentfulField
    var name: String? = null,
    @ContentfulField
    var imageMediaUrl: String? = null,
    @ContentfulField(value = "pageTypeApp")
    var pageTypeApp: String? = null,
    @ContentfulField(value = "idDataApp")
    var idDataApp: String? = null,
    @ContentfulField
    var bigTitle: String? = null,
    @ContentfulField
    var smallTitle: String? = null,
    @ContentfulField
    var ctaText: String? = null,
    @ContentfulField
    var text: String? = null,
    var viewTypes: Int = 2,
    @ContentfulSystemField
    var id: String? = null,
    @ContentfulField
    var hyperLinkTracking: String? = null,
    @ContentfulField
    var price: String? = null,
    @ContentfulField
    var priceText: String? = null,
    @ContentfulField
    var cmpPrice: String? = null,
    @ContentfulField
    var cmpRatings: String? = null,
    @ContentfulField
    var cmpRateCount: String? = null
  ) : SubFloor {
    /**
     * Returns 2, the code shared by most cards.
     */
    override val viewType: Int get() = 2
  }

  /**
   * Wraps a single BannerCard plus a heading; version selects the type code below.
   */
  @ContentfulEntryModel("heroBanner")
  data class HeroProduct(
    @ContentfulField
    val heroBannerImageCard: BannerCard?,
    @ContentfulField val floorHeading: String?,
    @ContentfulField val version: String? = null,
    val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
  ) :
    Floor() {
    /**
     * Only the exact string "2" yields 100; any other value, or null, yields 21.
     */
    override val type: Int get() = if (version == "2") 100 else 21

  }

  /**
   * mainTitle is non-null with no default, so constructing one requires a title string.
   */
  @ContentfulEntryModel("headingMainTitle")
  data class HeadingMainTitle(
    @ContentfulField
    val mainTitle: String
  ) : Floor() {
    /**
     * Returns 274 for every heading floor.
     */
    override val type get() = 274
  }

    /**
     * Page-level list of Articles taken from the entry's articles field; it starts as null.
     */
    @ContentfulField
    var articles: ArrayList<Articles>? = null

    /**
     * Its elements are nullable, so readers have to skip null entries as well as handle a null
     * list.
     */
    @ContentfulField
    var floors: ArrayList<Floor?>? = null

    /**
     * Uses the same Articles type as articles, but is read from the separate stories field.
     */
    @ContentfulField
    var stories: ArrayList<Articles>? = null

    /**
     * miniBannerCards and floorHeading have no defaults, so both must be passed.
     */
    @ContentfulEntryModel("miniBanner")
    data class MiniBanner(

        @ContentfulField
        val miniBannerCards: ArrayList<ImageCard>?,

        @ContentfulField
        val floorHeading: String?,

        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) : Floor() {
        /**
         * Returns 20 for every mini banner.
         */
        override val type: Int get() {
            return 20
        }
    }

    /**
     * Not a data class: it overrides toString and hashCode by hand but not equals, so two cards
     * with identical fields still compare unequal. isEnabled (default true), rank and articles
     * carry no annotation, so the transform leaves them at their defaults.
     */
    @TransformQuery.ContentfulEntryModel("modelCard")
    class ModelCard(
        @TransformQuery.ContentfulField
        var modelcode: String? = null,
        @TransformQuery.ContentfulField
        var sticker: String? = null,
        @TransformQuery.ContentfulField
        var imageMediaUrl: String? = null,
        @TransformQuery.ContentfulField
        var productName: String? = null,
        @TransformQuery.ContentfulField
        val originalPrice: String? = null,
        @TransformQuery.ContentfulField
        val sellingPrice: String? = null,
        @TransformQuery.ContentfulField
        val discountPercentage: String? = null,
        @TransformQuery.ContentfulField
        var colourOptions: String? = null,
        @TransformQuery.ContentfulField
        val ratings: String? = null,
        @TransformQuery.ContentfulField
        val reviewCount: String? = null,
        @TransformQuery.ContentfulField
        var pageTypeApp: String? = null,
        @TransformQuery.ContentfulField
        var idDataApp: String? = null,
        @TransformQuery.ContentfulField
        val showSlash: Boolean? = false,
        @TransformQuery.ContentfulField
        var priceLabel: String? = null,
        @TransformQuery.ContentfulField
        var nature: String? = null,
        @TransformQuery.ContentfulField
        var lifeCycle: String? = null,

        var isEnabled: Boolean = true,
        @TransformQuery.ContentfulField
        var stickerImage: String? = null,
        var rank: Int = 0,

        @TransformQuery.ContentfulSystemField
        var id: String? = null,

        var articles: ArrayList<Articles>? = null,

        @TransformQuery.ContentfulField
        var brand: String? = null,

        @TransformQuery.ContentfulField
        var promiseDecatabs: ProductWebModel? = null,

        @TransformQuery.ContentfulField
        var frequentlyBrought: ComboOfferWebModel? = null,

        @TransformQuery.ContentfulField
        var questionAnswers: ArrayList<QAWebModel>? = null,
        @TransformQuery.ContentfulField
        var promotion: ArrayList<LinkedTreeMap<String, Any>>? = null
    ) : Parcelable, SubFloor {
        // The 2 returned here is the view type for a model card inside a floor, kept apart from
        // the Floor.type codes.
        override val viewType: Int get() {
            return 2
        }

        // Lists every constructor property except reviewCount, in declaration order.
        override fun toString(): String {
            return "modelcode=$modelcode, sticker=$sticker, imageMediaUrl=$imageMediaUrl, productName=$productName, originalPrice=$originalPrice, sellingPrice=$sellingPrice, discountPercentage=$discountPercentage, colourOptions=$colourOptions, ratings=$ratings, pageTypeApp=$pageTypeApp, idDataApp=$idDataApp, showSlash=$showSlash, priceLabel=$priceLabel, nature=$nature, lifeCycle=$lifeCycle, isEnabled=$isEnabled, stickerImage=$stickerImage, rank=$rank, id=$id, articles=$articles, brand=$brand, promiseDecatabs=$promiseDecatabs, frequentlyBrought=$frequentlyBrought, questionAnswers=$questionAnswers, promotion=$promotion"
        }

        // Folds all 26 constructor properties in declaration order: result = 31 * result + the
        // property's hash, with null counting as 0. For a card where only modelcode and sticker
        // are set, the result after two steps is 31 * modelcode.hashCode() + sticker.hashCode().
        // Because most fields are var, changing one after the card is placed in a hashed
        // collection changes its hash.
        override fun hashCode(): Int {
            var result = modelcode?.hashCode() ?: 0
            result = 31 * result + (sticker?.hashCode() ?: 0)
            result = 31 * result + (imageMediaUrl?.hashCode() ?: 0)
            result = 31 * result + (productName?.hashCode() ?: 0)
            result = 31 * result + (originalPrice?.hashCode() ?: 0)
            result = 31 * result + (sellingPrice?.hashCode() ?: 0)
            result = 31 * result + (discountPercentage?.hashCode() ?: 0)
            result = 31 * result + (colourOptions?.hashCode() ?: 0)
            result = 31 * result + (ratings?.hashCode() ?: 0)
            result = 31 * result + (reviewCount?.hashCode() ?: 0)
            result = 31 * result + (pageTypeApp?.hashCode() ?: 0)
            result = 31 * result + (idDataApp?.hashCode() ?: 0)
            result = 31 * result + (showSlash?.hashCode() ?: 0)
            result = 31 * result + (priceLabel?.hashCode() ?: 0)
            result = 31 * result + (nature?.hashCode() ?: 0)
            result = 31 * result + (lifeCycle?.hashCode() ?: 0)
            // isEnabled is non-nullable, so its Boolean hash always contributes a non-zero term.
            result = 31 * result + isEnabled.hashCode()
            result = 31 * result + (stickerImage?.hashCode() ?: 0)
            // rank is added as its raw Int value, without hashing.
            result = 31 * result + rank
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (articles?.hashCode() ?: 0)
            result = 31 * result + (brand?.hashCode() ?: 0)
            result = 31 * result + (promiseDecatabs?.hashCode() ?: 0)
            result = 31 * result + (frequentlyBrought?.hashCode() ?: 0)
            result = 31 * result + (questionAnswers?.hashCode() ?: 0)
            result = 31 * result + (promotion?.hashCode() ?: 0)
            return result
        }

        // Every value is written positionally, and Creator.createFromParcel reads them back in the
        // same order. promiseDecatabs is not written, so after a parcel round trip it comes back
        // as its default, null.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(modelcode)
            out.writeString(sticker)
            out.writeString(imageMediaUrl)
            out.writeString(productName)
            out.writeString(originalPrice)
            out.writeString(sellingPrice)
            out.writeString(discountPercentage)
            out.writeString(colourOptions)
            out.writeString(ratings)
            out.writeString(reviewCount)
            out.writeString(pageTypeApp)
            out.writeString(idDataApp)
            // A nullable Boolean takes a presence flag first: 0 for null, otherwise 1 followed by
            // 1 or 0 for the value. The reader mirrors this as two readInt calls.
            if (showSlash == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (showSlash) 1 else 0)
            }
            out.writeString(priceLabel)
            out.writeString(nature)
            out.writeString(lifeCycle)
            out.writeInt(if (isEnabled) 1 else 0)
            out.writeString(stickerImage)
            out.writeInt(rank)
            out.writeString(id)
            // Lists take a presence flag, then their size, then each element. Articles write
            // themselves, so this layout depends on Articles.CREATOR reading back exactly what
            // Articles.writeToParcel writes.
            if (articles == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(articles!!.size)
                articles!!.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            out.writeString(brand)
            // Presence flag, then the object's own parcel data; the reader uses the
            // parcelize-generated creator for ComboOfferWebModel.
            if (frequentlyBrought == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                frequentlyBrought!!.writeToParcel(out, flags)
            }
            if (questionAnswers == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(questionAnswers!!.size)
                questionAnswers!!.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            // Each promotion map is written with writeSerializable after the flag and size.
            if (promotion == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(promotion!!.size)
                promotion!!.forEach {
                    out.writeSerializable(it)
                }
            }
        }

        override fun describeContents(): Int = 0

        // Builds a ModelCard from the layout that writeToParcel produces. The first 22 arguments
        // are positional, so they must follow the constructor's parameter order. The last three
        // are named, which skips promiseDecatabs and leaves it at null.
        class Creator : Parcelable.Creator<ModelCard> {
            /**
             * Kotlin evaluates the arguments left to right, so each readString or readInt consumes
             * the next value in write order. For example, the readInt for showSlash's flag comes
             * right after the twelfth string, idDataApp.
             */
            override fun createFromParcel(parcel: Parcel) = ModelCard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // Read only after the presence flag is 1; a size of 0 produces an empty list
                    // rather than null.
                    val listSize = parcel.readInt()
                    val arrayList = ArrayList<Articles>(listSize)
                    for (i in 0 until listSize)
                        arrayList.add(Articles.CREATOR.createFromParcel(parcel))

                    arrayList
                },
                parcel.readString(),
                frequentlyBrought = if (parcel.readInt() == 0) null else parcelableCreator<ComboOfferWebModel>().createFromParcel(
                    parcel
                ),
                questionAnswers = if (parcel.readInt() == 0) null else {
                    val listSize = parcel.readInt()
                    val arrayList = ArrayList<QAWebModel>(listSize)
                    for (i in 0 until listSize)
                        arrayList.add(parcelableCreator<QAWebModel>().createFromParcel(parcel))

                    arrayList
                },
                promotion = if (parcel.readInt() == 0) null else {
                    val listSize = parcel.readInt()
                    // items are stored as read back, without a per-item type check
                    val arrayList = ArrayList<Any?>(listSize)
                    for (i in 0 until listSize)
                        arrayList.add(parcel.readSerializable())

                    @Suppress("UNCHECKED_CAST")
                    arrayList as ArrayList<LinkedTreeMap<String, Any>>
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<ModelCard>(size)
        }

        // Exposed through JvmField as a static CREATOR field, the name Android's Parcelable
        // machinery looks up.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ModelCard> = Creator()
        }
    }

    /**
     * One main ImageCard followed by a list of smaller ones; every mapped field is nullable and
     * has no default.
     */
    @TransformQuery.ContentfulEntryModel("multipleBanner")
    data class MultipleBanner(
        @TransformQuery.ContentfulField
        val floorHeading: String?,
        @TransformQuery.ContentfulField
        val mainMultipleBannerCard: ImageCard?,
        @TransformQuery.ContentfulField
        val subMultipleBannerCards: ArrayList<ImageCard>?,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) :
        Floor() {
        /**
         * Returns 22 for every multiple banner.
         */
        override val type: Int
            get() = 22

    }

    /**
     * Mapped from the "promiseSection" id, matching PROMISE_SECTION; all three fields default to
     * null.
     */
    @TransformQuery.ContentfulEntryModel("promiseSection")
    data class OurPromise(
        @TransformQuery.ContentfulField
        val smallTitle: String? = null,
        @TransformQuery.ContentfulField
        val bigTitle: String? = null,
        @TransformQuery.ContentfulField
        val ourPromiseCards: ArrayList<ImageCard>? = null
    ) : Floor() {
        /**
         * Returns 37 for every promise section.
         */
        override val type: Int
            get() = 37
    }

    /**
     * Carries CleverTap display units and has no Contentful annotation, so it is only ever built
     * in code.
     */
    data class NativeDisplayData(val content: ArrayList<CleverTapDisplayUnit>) : Floor() {
        override val type: Int
            get() = 103
    }

    /**
     * A lighter counterpart of ModelCard in which product data stays as raw maps in pimResponse.
     * isEnabled defaults to false here, while ModelCard's defaults to true, and isEnabled and rank
     * are not mapped.
     */
    @TransformQuery.ContentfulEntryModel("modelCardPim")
    data class PIMModelCard(

        @TransformQuery.ContentfulField
        var modelcode: String? = null,
        var isEnabled: Boolean = false,

        @TransformQuery.ContentfulField
        var sizeGuide: String? = null,
        var rank: Int = 0,

        @TransformQuery.ContentfulSystemField
        var id: String? = null,

        @TransformQuery.ContentfulField
        var pimResponse: ArrayList<LinkedTreeMap<String, Any>>? = null,

        @TransformQuery.ContentfulField
        var promotion: ArrayList<LinkedTreeMap<String, Any>>? = null,

        ) : Parcelable, SubFloor {

        // Each list is written as a presence flag, then its size, then its serialized entries;
        // entries are kept as read, without casting them to LinkedTreeMap
        @Suppress("UNCHECKED_CAST")
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null
            else {
                // Read only after a presence flag of 1; the same flag, size and items layout is
                // used for promotion below.
                val size = parcel.readInt()
                val pimEntries = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    pimEntries.add(parcel.readSerializable())
                }
                pimEntries as ArrayList<LinkedTreeMap<String, Any>>
            },
            if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                val promotionEntries = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    promotionEntries.add(parcel.readSerializable())
                }
                promotionEntries as ArrayList<LinkedTreeMap<String, Any>>
            }
        )

        /**
         * Writes modelcode, isEnabled, sizeGuide, rank and id, then the two lists; the private
         * Parcel constructor reads them in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(modelcode)
            parcel.writeInt(if (isEnabled) 1 else 0)
            parcel.writeString(sizeGuide)
            parcel.writeInt(rank)
            parcel.writeString(id)
            if (pimResponse == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(pimResponse!!.size)
                for (each in pimResponse!!) {
                    parcel.writeSerializable(each)
                }
            }
            if (promotion == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(promotion!!.size)
                for (each in promotion!!) {
                    parcel.writeSerializable(each)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A companion object named CREATOR is exposed as a static field with that name, which
         * Parcelable requires; createFromParcel delegates to the private constructor.
         */
        companion object CREATOR : Parcelable.Creator<PIMModelCard> {
            override fun createFromParcel(parcel: Parcel): PIMModelCard {
                return PIMModelCard(parcel)
            }

            override fun newArray(size: Int): Array<PIMModelCard?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns 2, like most other cards.
         */
        override val viewType: Int
            get() = 2
    }

    /**
     * Only the first eight fields are mapped. title, modelCards, trackedViews, isLoading (starts
     * true) and isViewAll (starts false) are runtime state that the transform leaves at their
     * defaults, and modelCards starts as an empty list, not null.
     */
    @TransformQuery.ContentfulEntryModel("persoZalteRix")
    data class PersoZalteRix(

        @TransformQuery.ContentfulField(value = "name")
        var floorName: String? = null,

        @TransformQuery.ContentfulField
        var slug: String? = null,

        @TransformQuery.ContentfulField
        var display: String? = null,

        @TransformQuery.ContentfulField(value = "floorHeading")
        var heading: String? = null,

        @TransformQuery.ContentfulField
        var bigTitle: String? = null,

        @TransformQuery.ContentfulField
        var smallTitle: String? = null,

        @TransformQuery.ContentfulField
        var pageType: String? = null,

        @TransformQuery.ContentfulField
        var floorType: String? = null,

        var title: String? = null,

        val modelCards: ArrayList<ModelCard> = ArrayList(),
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap(),

        var isLoading: Boolean = true,

        var isViewAll: Boolean = false

    ) : Floor() {

        /**
         * Every PersoZalteRix reports type 50 regardless of its floorType string.
         */
        override val type: Int
            get() = 50
    }

    /**
     * Holds DSM entries, each grouping ModelCards; every mapped field is nullable with no default.
     */
    @TransformQuery.ContentfulEntryModel("productCarousel")
    data class ProductCarousal(
        @TransformQuery.ContentfulField
        val smallTitle: String?,
        @TransformQuery.ContentfulField
        val bigTitle: String?,
        @TransformQuery.ContentfulField
        val floorHeading: String?,
        @TransformQuery.ContentfulField
        val productCarouselCards: ArrayList<DSM>?,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) : Floor() {
        /**
         * Returns 23 for every product carousel.
         */
        override val type: Int get() = 23
    }

    /**
     * A header BannerCard, a list of DSM product groups and a footer BannerCard, each of which may
     * be null.
     */
    @TransformQuery.ContentfulEntryModel("productCollage")
    data class ProductCollage(
        @TransformQuery.ContentfulField
        val productCollageHeader: BannerCard?,
        @TransformQuery.ContentfulField
        val productCollageProductCards: ArrayList<DSM>?,
        @TransformQuery.ContentfulField
        val productCollageFooter: BannerCard?,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) : Floor() {
        /**
         * Returns 19 for every product collage.
         */
        override val type: Int get() = 19
    }

    /**
     * allPageType and allDataType are plain strings next to the productRecallViewAll card; all
     * five mapped fields are nullable with no default.
     */
    @TransformQuery.ContentfulEntryModel("productRecall")
    data class ProductRecall(
        @TransformQuery.ContentfulField
        val floorHeading: String?,
        @TransformQuery.ContentfulField
        val productRecallContent: ArrayList<ImageCard>?,
        @TransformQuery.ContentfulField
        val productRecallViewAll: BannerCard?,
        @TransformQuery.ContentfulField
        val allPageType: String?,
        @TransformQuery.ContentfulField
        val allDataType: String?
    ) : Floor() {
        /**
         * Returns 25 for every product recall.
         */
        override val type: Int get() = 25
    }

    /**
     * Despite the entry model annotation, title and faqList carry no ContentfulField, so the
     * transform does not fill them; title is non-null with no default and must be passed on
     * construction.
     */
    @TransformQuery.ContentfulEntryModel("PolicyFaqs")
    data class PolicyFaqs(
        val title: String,
        val faqList: List<CategoryDescription>?,
        var isViewMoreEnabled: Boolean = false
    ) : Floor() {

        // Emits the full list when "view more" is enabled, otherwise at most the first three
        // entries (an empty list when faqList is null).
        fun faqSource(): Flow<List<CategoryDescription>> {
            // The flow is cold: its body runs each time it is collected, so isViewMoreEnabled is
            // read at collection time, not when faqSource is called.
            return flow {
                // When view-more is on but faqList is null, nothing is emitted and the flow
                // completes empty. When faqList is set, the list itself is emitted, not a copy.
                if (isViewMoreEnabled) faqList?.let { emit(it) }
                else {
                    // A fresh mutable list on every collection, so the emitted short list never
                    // shares storage with faqList.
                    val subFaqList = emptyList<CategoryDescription>().toMutableList()
                    faqList?.let {
                        // A list of three or fewer is emitted whole, while a longer one emits
                        // its first three.
                        if (it.isNotEmpty()) {
                            it.forEachIndexed { index: Int, value: CategoryDescription ->
                                if (index < 3) subFaqList.add(value)
                            }
                        }
                    }
                    // Always emitted in this branch, even when it is empty. For example, five
                    // entries give indices 0 to 2, and a null faqList gives an empty list.
                    emit(subFaqList)
                }
            }
        }

        /**
         * Returns 277 for every FAQ floor.
         */
        override val type: Int get() = 277
    }

    // region ---------------- Wrapper Types ----------------
    @TransformQuery.ContentfulEntryModel("wrapperHeader")
    data class WrapperHeader(
        @TransformQuery.ContentfulField
        val floorHeading: String?,
    ) : Floor() {
        /**
         * Returns 97, the same number MainBanner returns when its version is "2", so type alone
         * does not separate those two floors.
         */
        override val type: Int
            get() = 97
    }

    /**
     * Shares the "wrapperCard" entry id with WrapperCard below; this floor holds a list of those
     * cards and an unmapped trackedViews map.
     */
    @TransformQuery.ContentfulEntryModel("wrapperCard")
    data class WrapperCardType(
        @TransformQuery.ContentfulField
        val wrapperCards: ArrayList<WrapperCard>?,
        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
    ) : Floor() {
        /**
         * Returns 96, the same number FourBanner returns.
         */
        override val type: Int
            get() = 96
    }

    /**
     * imageUrl is non-null with no default, while the other text fields may be null;
     * isWrapperCardEnabled defaults to false.
     */
    @TransformQuery.ContentfulEntryModel("card")
    data class Card(
        @TransformQuery.ContentfulField
        val isWrapperCardEnabled: Boolean = false,

        @TransformQuery.ContentfulField
        val imageUrl: String,

        @TransformQuery.ContentfulField
        val header: String?,

        @TransformQuery.ContentfulField
        val buttonTitle: String?,

        @TransformQuery.ContentfulField
        val buttonUrl: String?,

        @TransformQuery.ContentfulField
        val subContent: String?
    ) : SubFloor {
        // The wrapper cards came with SubFloor as a bare marker; no adapter reads a view type of
        // theirs, so they report none.
        override val viewType: Int
            get() = -1
    }

    /**
     * numberOfColumns is a non-null Int with no default, so it must be supplied; card holds the
     * Card items laid out in that many columns.
     */
    @TransformQuery.ContentfulEntryModel("wrapperCard")
    data class WrapperCard(
        @TransformQuery.ContentfulField
        val title: String?,

        @TransformQuery.ContentfulField
        val headerContent: String?,

        @TransformQuery.ContentfulField
        val numberOfColumns: Int,

        @TransformQuery.ContentfulField
        val card: List<Card>?
    ) : SubFloor {
        /**
         * Returns -1, like Card.
         */
        override val viewType: Int
            get() = -1
    }

    // endregion ---------------- Wrapper Types ----------------

    @ContentfulEntryModel("productScroll")
    data class ProductScroll(

            @ContentfulField
            val smallTitle: String?,

            @ContentfulField
            val bigTitle: String?,

            @ContentfulField
            val floorHeading: String?,

            @ContentfulField
            val productCarouselCards: ArrayList<DSM>?,

            var isViewAll: Boolean = false,

            // Internal
            val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()

    ) : Floor() {

        /**
         * Same mapped fields as ProductCarousal plus an unmapped isViewAll flag; returns 98 for
         * every product scroll.
         */
        override val type: Int get() = 98

    }

    /**
     * Plain value pair of logo URL and title with no Contentful mapping.
     */
    data class PromiseCardV2(
            val imgLogoUrl: String,
            val title: String
    )

    /**
     * Neither field carries ContentfulField, so the transform leaves title empty and
     * promiseCardPair null; code builds the pair of card lists itself.
     */
    @ContentfulEntryModel("promiseV2")
    data class PromiseV2(
            val title: String = "",
            val promiseCardPair: Pair<List<PromiseCardV2>, List<PromiseCardV2>>? = null
    ) : Floor() {
        /**
         * Returns 278 for every PromiseV2 floor.
         */
        override val type: Int get() = 278

    }

    /**
     * Both fields default to empty values, so an absent title or content list reads as "" or
     * emptyList() rather than null.
     */
    @ContentfulEntryModel("quickGuideFloor")
    data class QuickGuideFloor(
            @ContentfulField
            val title: String = "",
            @ContentfulField
            val quickGuideContents: List<QuickGuideFloorContent> = emptyList()
    ) : Floor() {
        /**
         * Returns 279 for every quick guide floor.
         */
        override val type: Int get() = 279
    }

    /**
     * Has no ContentfulEntryModel annotation; each string defaults to empty.
     */
    data class QuickGuideFloorContent(
            val tickLogo: String = "",
            val imageUrl: String = "",
            val guideHeading: String = "",
            val guideDescription: String = ""
    )

    /**
     * Mapped by Gson through SerializedName rather than by the Contentful transform, yet it is a
     * Floor and can sit in the same lists as the Contentful floors.
     */
    data class SUIResponse(
            @SerializedName("identified_sports")
            var identifiedSports: ArrayList<IdentifiedSport>?,

            @SerializedName("is_user")
            var isUser: Boolean = false
    ) : Floor() {
        /**
         * Returns 38 for every SUIResponse.
         */
        override val type: Int get() = 38
    }

        /**
         * Maps "floorHeading" and a list of ImageCard under the "shopByCategory" id; both fields
         * default to null.
         */
        @ContentfulEntryModel("shopByCategory")
        data class ShopByCategory(
                        @ContentfulField var floorHeading: String? = null,
                        @ContentfulField var categoryImageCards: ArrayList<ImageCard>? = null,
                        val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
        ) : Floor() {
                /**
                 * Returns 117 for every shop-by-category floor.
                 */
                override val type: Int
                        get() =
                                117
        }

        /**
         * Its card list is read from the scrollableCategoryImageCards field, unlike
         * ShopByCategory's categoryImageCards.
         */
        @ContentfulEntryModel("shopByCategoryScroll")
        data class ShopByCategoryScroll(
                @ContentfulField var floorHeading: String? = null,
                @ContentfulField var scrollableCategoryImageCards: ArrayList<ImageCard>? = null,
                val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
        ) : Floor() {
                /**
                 * Returns 119 for every scrolling category floor.
                 */
                override val type: Int
                        get() =
                                119
        }

        /**
         * Mapped from "shopByCategoryScrollv2" and reads categoryImageCards, the same field name
         * ShopByCategory uses.
         */
        @ContentfulEntryModel("shopByCategoryScrollv2")
        data class ShopByCategoryScrollableComponent(
                @ContentfulField var floorHeading: String? = null,
                @ContentfulField var categoryImageCards: ArrayList<ImageCard>? = null,
                val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
        ) : Floor() {
                /**
                 * Returns 120 for every v2 scrolling category floor.
                 */
                override val type: Int
                        get() =
                                120
        }

        /**
         * Shares the "bannerCard" id with BannerCard but maps fewer fields, none of the countdown
         * ones; it also returns viewType 1.
         */
        @ContentfulEntryModel("bannerCard")
        data class SportsBannerCard(
                @ContentfulField var name: String? = null,
                @ContentfulField var imageMediaUrlMobile: String? = null,
                @ContentfulField var pageTypeApp: String? = null,
                @ContentfulField var idDataApp: String? = null,
                @ContentfulField var bigTitle: String? = null,
                @ContentfulField var smallTitle: String? = null,
                @ContentfulField var ctaText: String? = null,
                @ContentfulSystemField var id: String? = null,
                @ContentfulField var price: String? = null,
                @ContentfulField var priceText: String? = null,
                @ContentfulField var hyperLinkTracking: String? = null
        ) : SubFloor {
                override val viewType: Int
                        get() =
                                1
        }

    /**
     * Maps "name" into floorName and "floorHeading" into heading; trackedViews and isLoading
     * (starts true) are runtime state that the transform leaves untouched.
     */
    @ContentfulEntryModel("storily")
    data class PeltedorFloor(
            @ContentfulField("name")
            var floorName: String? = null,
            @ContentfulField("floorHeading")
            var heading: String? = null,
            val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap(),
            var isLoading: Boolean = true
    ) : Floor() {

        /**
         * Each floor subclass returns a distinct constant from type, so a new subclass needs a
         * value no other floor uses.
         */
        override val type: Int get() = 85
    }

    /**
     * Holds TableCards, each a head string plus Description cells.
     */
    @ContentfulEntryModel("table")
    data class Table(
            @ContentfulField
            val tableCardData: ArrayList<TableCards>?
    ) : Floor() {
        /**
         * Returns 273 for every table floor.
         */
        override val type: Int get() = 273
    }

    /**
     * tableHead and tableData are both nullable with no default, so both must be passed on
     * construction.
     */
    @ContentfulEntryModel("tableCards")
    data class TableCards(
        @ContentfulField
        val tableHead: String?,
        @ContentfulField
        val tableData: ArrayList<Description>?
    ) : SubFloor {
        /**
         * Returns 2, like most other cards.
         */
        override val viewType: Int get() = 2
    }

    /**
     * A single cell for display, with a fixed default colour and empty text when constructed
     * without arguments.
     */
    data class TableUiData(val color: Color = Color(0xFF505050), val text: String = "")

    /**
     * One table row: its ContentType says whether it is a header or a body row, and data holds its
     * cells in order.
     */
    data class TableRowUiData(val type: ContentType, val data: List<TableUiData>)

    /**
     * Unlike the other floors, its type is whatever viewType the creator passes, so
     * TableUiView(273, rows).type is 273; nothing here checks that the value differs from the
     * other floors' codes.
     */
    data class TableUiView(val viewType: Int, val tableData: List<TableRowUiData>) : Floor() {
        override val type get() = viewType
    }

    // The types below are only passed along by their callers, which read none of their members.
    class IconDetail

    class Section

    class ProductCollageProduct

    class ProductRecallCard

    class CmsBannerCard

    class HomeItem

    class FloorItem

    /**
     * The home page's video banners, the same video URL as the package's VideoBanner.
     */
    interface VideoBanner : com.zalrador.evacustomer.common.data.dto.wcms.VideoBanner
}
