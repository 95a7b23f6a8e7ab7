package com.zalrador.evacustomer.home.productDetails

import app.session.BasePresenter
import app.session.BasePresenter.LoadState
import com.zalrador.evacustomer.common.data.dto.cart.CartLine
import com.zalrador.evacustomer.common.data.dto.cart.Catchment
import com.zalrador.evacustomer.common.data.dto.cart.CreateCart
import com.zalrador.evacustomer.common.data.dto.weldeVex.DyManager
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdVm
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse.ModelCard
import io.reactivex.Single
import javax.inject.Inject
import app.checkout.CustomerRepository
import rx.SchedulerProvider
import timber.log.Timber
import utils.buildPersoRecoFloors

class ProductDetailsPresenter
@Inject
constructor(private val schedulers: SchedulerProvider, private val dyManager: DyManager) : BasePresenter(), ProductDetailsRecoView {

	private var ean: String? = null
	private var modelId: String? = null
	private var product: PdVm? = null
	private var productList: ArrayList<ModelCard>? = null
	private var modelCardCache: HashMap<String, ModelCard>? = null
	private var cache: HashMap<String, ModelCard>? = null
	private var articles: ArrayList<PdArticleVm>? = null
	private var persoRecoResponse: PersoRecoResponse? = null
	private var isLoading: Boolean = false

	// Returns null until a product has loaded. The cart always holds one line of quantity 1; z3
	// chooses TAKEAWAY over DELIVERY.
	private fun createCart(vm: PdArticleVm, z3: Boolean): CreateCart? {
		val basicDetailsVm = product ?: return null
		var catchment:Catchment? = null
		// A catchment is sent only for a known user; a userId of -1 or below leaves it null.
		if (userId > -1) {
			catchment = Catchment(userId.toString(), customerId)
		}
		val basicDetails = basicDetailsVm.basicDetails
		// A missing basicDetails counts as a Decathlon product, so the line then uses itemId,
		// falls back to the "Decathlon" seller and keeps legacy fulfillment.
		val isDecathlonArticle = basicDetails?.isDecathlonProduct ?: true
		val id = if(isDecathlonArticle) vm.itemId else vm.skuArticleId
		val userPincode =  (repository as CustomerRepository).settingsStore.getPreference("userPincode")
		val list = listOf(
			CartLine(
				itemId = id,
				deliveryMode =  if (z3) "TAKEAWAY" else "DELIVERY",
				modelId = basicDetails?.modelId,
				quantity =  1.toLong(),
				analytics = (view as ProductDetailsView).analytics,
				sellerId = basicDetails?.sellerDetail?.sellerId ?: "Decathlon",
				legacyFulfillment = isDecathlonArticle
			)
		)
		val cart = CreateCart(
			apiVersion = "3.30.3",
			lines = list,
			catchment = catchment,
			platformType =  "ANDROID",
			deliveryAddressReference= userPincode,
			actualPrice = vm.actualPrice,
			title= basicDetails?.productName,
			description = vm.itemLabel
		)
		return cart
	}

	private fun buildSectionList(vm: PdVm,
		isVariantSwitched: Boolean = false) {
		addRecentView(vm)
		// View type ids of the sections shown on the product page, in display order
		val sections = ArrayList<Int>()
		vm.imageHeader?.let {
			sections.add(65)
		}
		// The color picker likewise needs at least two colors.
		if (vm.colors != null && vm.colors.size > 1) {
			sections.add(7)
		}
		vm.basicDetails?.let {
			sections.add(66)
		}
		vm.promotions?.let {
			sections.add(102)
		}
		// The article selector is shown only when there is more than one article to choose from; a
		// single article needs no choice.
		if ((vm.articles != null) && (vm.articles.size > 1)) {
			sections.add(113)
		}
		vm.addOnPromises?.let {
			sections.add(67)
		}
		vm.deliveryService?.let {
			sections.add(68)
		}
		vm.sellerPromises?.let {
			sections.add(37)
		}
		sections.add(83)
		// Section 105 is added when advantagesVm has entries, or else when technicalInfo has
		// entries; it is added at most once and skipped only when both are null or empty.
		if((vm.moreDetails?.advantagesVm == null || vm.moreDetails.advantagesVm.isEmpty())){
			if(!(vm.moreDetails?.technicalInfo == null || vm.moreDetails.technicalInfo.isEmpty())){
				sections.add(105)
			}
		}else{
			sections.add(105)
		}

		vm.moreDetails?.let {
			sections.add(69)
		}
		sections.add(50)
		sections.add(144)
 		sections.add(104)

		vm.queAndAnsList?.let {
			sections.add(112)
		}

		vm.moreDetails?.decaTabs3Model?.let{
			sections.add(114)
		}
		sections.add(115)
		sections.add(131)
		sections.add(116)
		sections.add(130)
		sections.add(121)
		sections.add(72)


		// Articles are filtered before the view gets the section list, and recommendations are
		// requested last.
		filterArticlesByEan(vm)
		view.showVariantOptions(vm , sections)
		// Seller promises come with the product; only when they are absent are promise labels
		// fetched separately.
		vm.sellerPromises?.let {
			view.showAttributes(products = vm.sellerPromises)
		} ?: run {
			loadPromiseLabels()
		}
		loadRecommendations(isVariantSwitched = isVariantSwitched)
	}



	private fun subscribeOnIo(state: LoadState) {
		// Despite the name, this only moves the state to the main thread; nothing is scheduled on
		// io.
		val disposable = Single.just(state).observeOn(schedulers.main()).subscribe(getState2(),
			{ Timber.e(it) })
		addDisposables(disposable)
	}

	private fun loadPersoReco(
		productWithPersoReco: String?,
		persoReco: PersoRecoResponse?
	) {
		// With perso reco turned off or no model codes to ask for, this falls back to the bottom
		// sheet at once. Recently viewed products load on every path, including a failed query.
		if (!view.isPersoRecoEnabled() || productWithPersoReco.isNullOrEmpty()) {
			view.showBottomSheet()
			loadRecentlyViewed()
			return
		}

		val disposable = (repository as CustomerRepository).cdaClient
			.observeAndTransform(ModelCard::class.java)
			.where("content_type", "modelCard")
			.where("fields.modelcode[in]", productWithPersoReco)
			.include(10)
			.all()
			.map {
				// Floors are built from modelCardCache, while recently viewed floors use cache;
				// the two maps are kept apart.
				buildPersoRecoFloors(modelCardCache, it as ArrayList<ModelCard>, persoReco)
			}.subscribeOn(schedulers.io())
			.observeOn(schedulers.main())
			.subscribe({
				if (it.isNullOrEmpty()) {
					view.showBottomSheet()
				} else {
					product?.persoReco = it
					view.showBanners(it)
				}
				loadRecentlyViewed()
			}, {
				// If error call, simply showBottom and recent products.
				view.showBottomSheet()
				loadRecentlyViewed()
				Timber.tag("ProductDetailsPresenter").e(it, "L:562")
			})
		addDisposables(disposable)
	}

	private fun loadModelCards() {
		val disposable = (repository as CustomerRepository).cdaClient
			.observeAndTransform(ModelCard::class.java)
			.where("content_type", "modelCard")
			.where("fields.modelcode[in]", modelId)
			.include(10)
			.all()
			.map { it.firstOrNull { item -> item.referredCategories.isNullOrEmpty().not() } }
			.subscribeOn(schedulers.io())
			.observeOn(schedulers.main())
			.subscribe({
				showModelCard(it)
			}, {
				// On failure the frequently bought section is cleared rather than left loading.
				view.showFrequentlyBought(null)
				Timber.d(it)
			})
		addDisposables(disposable)
	}

	private fun loadRecentlyViewedProducts(productWithPersoReco: String?, persoReco: PersoRecoResponse? = null) {
		// This mirrors loadPersoReco, but empty or failed results show the no internet state.
		if (!view.isPersoRecoEnabled() || productWithPersoReco.isNullOrEmpty()) {
			view.showNoInternet()
			return
		}
		val disposable = (repository as CustomerRepository).cdaClient
			.observeAndTransform(ModelCard::class.java)
			.where("content_type", "modelCard")
			.where("fields.modelcode[in]", productWithPersoReco)
			.include(10)
			.all()
			.map {
				buildPersoRecoFloors(cache, it as ArrayList<ModelCard>, persoReco)
			}.subscribeOn(schedulers.io())
			.observeOn(schedulers.main())
			.subscribe({
				if (it.isNullOrEmpty()) {
					view.showNoInternet()
				} else {
					product?.recentlyViewed = it
					view.showSpecs(it)
				}
			}, {
				view.showNoInternet()
				Timber.tag("ProductDetailsPresenter").e(it, "L:562")
			})
		addDisposables(disposable)
	}

	companion object

}
