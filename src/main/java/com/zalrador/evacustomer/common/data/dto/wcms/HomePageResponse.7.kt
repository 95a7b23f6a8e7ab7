package com.zalrador.evacustomer.common.data.dto.wcms

import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField
import com.contentful.java.cda.TransformQuery.ContentfulSystemField
import java.util.WeakHashMap

// Contentful model of the home page: its floors (sections) and the cards they display.
@ContentfulEntryModel("page")
class HomePageResponse {
  @ContentfulField
  var id: String? = null
  @ContentfulField
  var name: String? = null
  @ContentfulField
  var floor: ArrayList<Floor>? = null
  /**
   * Not a Contentful field, so it starts empty and is filled only by code that assigns it; it is
   * separate from floor.
   */
  var showFloor: ArrayList<Floor> = arrayListOf()

  /**
   * viewType is what this model exposes to code that needs a view type for a card.
   */
  interface SubFloor {
    val viewType: Int
  }

  @ContentfulEntryModel("bannerCard")
  data class BannerCard(
    @ContentfulField
    var id: String? = null,
    @ContentfulField
    var bigTitle: String? = null,
    @ContentfulField
    var smallTitle: String? = null,
    @ContentfulField
    var text: String? = null,
    @ContentfulField
    var ctaText: String? = null,
    @ContentfulField
    var imageMediaUrl: String? = null,
    @ContentfulField
    var pageTypeApp: String? = null,
    @ContentfulField
    var idDataApp: String? = null,
    @ContentfulField
    var urlFirebase: String? = null,
    @ContentfulField
    var isGrantedResponse: Boolean? = null,
    var viewTypes: Int? = if (isGrantedResponse == true) 14 else 10,
    @ContentfulField
    var productTitle: String? = null,
    @ContentfulField
    var productImageMediaUrl: String? = null,
    @ContentfulField
    var productPrice: String? = null,
    @ContentfulField
    var productActionIds: Int? = 0,
    @ContentfulField
    var staff: String? = null
  ) : SubFloor {
    /**
     * Falls back to 14 only when viewTypes has been set to null explicitly, since its default is
     * never null.
     */
    override val viewType: Int
      get() = viewTypes ?: 14
  }

  /**
   * Subclasses are data classes, but name is declared here, so it takes no part in their equals,
   * hashCode or copy.
   */
  @ContentfulEntryModel("floor")
  abstract class Floor {
    @ContentfulField
    var name: String? = null

    abstract val type: Int
  }

  @ContentfulEntryModel("mainBanner")
  data class MainBanner(
    @ContentfulField
    val mainBannerCards: ArrayList<BannerCard>?,
    @ContentfulField
    val version: String? = null,
    val trackedViews: WeakHashMap<Int, Boolean> = WeakHashMap()
  ) :
    Floor() {
    /**
     * Only the exact string "2" selects 97; null or any other version gives 18.
     */
    override val type: Int get() = if (version == "2") 97 else 18
  }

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
     * Always 2, whatever is later stored in viewTypes.
     */
    override val viewType: Int get() = 2
  }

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
     * Only the exact string "2" selects 100; null or any other version gives 21.
     */
    override val type: Int get() = if (version == "2") 100 else 21

  }
  @ContentfulEntryModel("headingMainTitle")
  data class HeadingMainTitle(
    @ContentfulField
    val mainTitle: String
  ) : Floor() {
    /**
     * The type is inferred as Int from the literal and must stay Int to override Floor.type.
     */
    override val type get() = 274
  }
}
