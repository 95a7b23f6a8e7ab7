/*
 * Checks that Dagger's Android injection fills in each screen's dependencies. Activities are built
 * with Robolectric and injected through AndroidInjection. Fragments and sheets are handed to the
 * injector of the activity that hosts them, or to the application's injector when their activity
 * has none. Presenters kept in BaseFragment's private presenter field are read by reflection.
 * View-model screens are checked by asking their injected factory for each view model class. A
 * last test shows the recommendation sheet over a home activity that has gone through its full
 * lifecycle.
 */
package app.di4

import address.pincode.AddressSelectionFragment
import address.pincode.PincodePresenter
import address2.ManageAddressViewModel
import app.cart.state.AddToCartBottomSheet
import app.cart.state.ProductDetailViewModel
import app.data.NotifyBottomSheet
import app.data.NotifyMeViewModel
import app.feedback.DeliveryFeedbackPresenter
import app.purchase.history.PurchaseHistoryViewModel
import app.productcart.WishlistItemDialog
import com.zalrador.evacustomer.home.algoliaProducts.AlgoliaProductsFragment
import app.mimedex.MiniProductDetailsSheet
import com.zalrador.evacustomer.home.solvovan.SolvovanPageFragment
import app.voucher.flow.StorePresenter
import app.wishlist.WishlistViewModel
import app.cartdialog.CartAddedDialog
import app.articleselect.ArticleSelectDialog
import app.giftcard.AddGiftCardDialog
import app.multiadd.ComboDialog
import app.productdetail.ProductSizeSheet
import app.sort.GenderFilterDialog
import app.sort.SortOptionsDialog
import app.videodialog.VideoDialogFragment
import bottomsheet.AxioBottomSheetV2
import com.zalrador.evacustomer.BaseBottomSheetFragment
import com.zalrador.evacustomer.home.filter.FilterFragment
import app.postreview.PostReviewPresenter
import com.zalrador.evacustomer.home.returnSelected.ReturnSelectedFragment
import com.zalrador.evacustomer.home.sport.SportFragment
import com.zalrador.evacustomer.home.sportCategory.SportCategoryFragment
import com.zalrador.evacustomer.purchaseflow.phOrderTrack.PhOrderTrackFragment
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.StoreChoiceFragment
import com.zalrador.evacustomer.purchaseflow.viewBilledItems.ViewBilledItemsFragment
import dagger.android.HasAndroidInjector
import org.robolectric.RuntimeEnvironment
import review.PostReviewFirstFragment
import com.zalrador.evacustomer.home.accountDetails.UserAccountDetailsFragment
import com.zalrador.evacustomer.home.orderCancel.CancelReasonFragment
import com.zalrador.evacustomer.home.purchaseHistory.exchange_cancellation.ExchangeCancelFragment
import com.zalrador.evacustomer.home.purchaseHistory.phSubOrderDetails.PhSubOrderDetailsFragment
import com.zalrador.evacustomer.home.returnDetails.ReturnDetailsFragment
import com.zalrador.evacustomer.home.returnReason.ReturnReasonFragment
import com.zalrador.evacustomer.home.returnResult.ReturnsResultFragment
import com.zalrador.evacustomer.home.returnTracking.ReturnTrackingFragment
import com.zalrador.evacustomer.purchaseflow.editcart.EditCartFragment
import com.zalrador.evacustomer.wishlist.NewWishListFragment
import com.zalrador.evacustomer.purchaseflow.voucher.VoucherListFragment
import editcart.EditCartPresenter
import com.zalrador.evacustomer.BaseFragment
import com.zalrador.evacustomer.allStoreStock.ViewAllStoreStockActivity
import com.zalrador.evacustomer.home.HomeActivity
import com.zalrador.evacustomer.home.manageAddress.ManageAddressFragment
import com.zalrador.evacustomer.home.purchaseHistory.PurchaseHistoryFragment
import com.zalrador.evacustomer.home.purchaseHistory.deliveryFeedback.DeliveryFeedbackActivity
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowActivity
import com.zalrador.evacustomer.purchaseflow.PurchaseFlowPresenter
import com.zalrador.evacustomer.purchaseflow.cart.CartFragment
import com.zalrador.evacustomer.purchaseflow.cart.CartPresenter
import com.zalrador.evacustomer.purchaseflow.shippingAndBilling.SelectStoreLockerFragment
import dagger.android.AndroidInjection
import evvinix.EvviNixBottomSheet
import evvinix.EvviNixViewModel
import android.os.Looper
import com.zalrador.evacustomer.common.data.dto.persoReco.PersoRecoResponse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stock.StoreStockPresenter
import useraccount.HomeUserAccountViewModel

/**
 * Screens reach their injectors through DaggerAppComponent's maps, as AndroidInjection and
 * AndroidSupportInjection do once they are created or attached: an activity through the app's map,
 * a screen the home activity hosts through the home component's map.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenInjectionTest {

    @Test
    fun activitiesGetTheirPresenters() {
        // get() returns the activity without running onCreate. The explicit inject calls below are
        // therefore the only injection these activities get.
        val feedback = Robolectric.buildActivity(DeliveryFeedbackActivity::class.java).get()
        val stock = Robolectric.buildActivity(ViewAllStoreStockActivity::class.java).get()
        AndroidInjection.inject(feedback)
        AndroidInjection.inject(stock)
        // An is-check on a null value is false, so this fails both when nothing was injected and
        // when the wrong type was.
        assertTrue(feedback.presenter is DeliveryFeedbackPresenter)
        assertTrue(stock.presenter is StoreStockPresenter)
        // PostReviewActivity hosts no injector of its own, so its pages reach the app's map.
        val review = PostReviewFirstFragment()
        (RuntimeEnvironment.getApplication() as HasAndroidInjector).androidInjector().inject(review)
        // presenter is declared private in BaseFragment. So it is looked up on BaseFragment
        // itself, not on the fragment's subclass, and made accessible.
        val presenter = BaseFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }
        assertTrue(presenter.get(review) is PostReviewPresenter)
    }

    @Test
    fun homeHostedScreensGetAFactoryForTheirViewModels() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).get()
        // The home activity is injected first, because each fragment below goes through
        // home.androidInjector().
        AndroidInjection.inject(home)
        val history = PurchaseHistoryFragment()
        val address = ManageAddressFragment()
        home.androidInjector().inject(history)
        home.androidInjector().inject(address)
        // create is given a class. Getting back an instance of that class shows the factory can
        // build it.
        assertTrue(history.viewModelFactory.create(PurchaseHistoryViewModel::class.java) is PurchaseHistoryViewModel)
        assertTrue(address.viewModelFactory.create(ManageAddressViewModel::class.java) is ManageAddressViewModel)
        // The history fragment's factory also builds the account and wishlist view models. That
        // shows one factory covers view models beyond the fragment's own.
        assertTrue(history.viewModelFactory.create(HomeUserAccountViewModel::class.java) is HomeUserAccountViewModel)
        assertTrue(history.viewModelFactory.create(WishlistViewModel::class.java) is WishlistViewModel)
    }

    @Test
    fun sheetsOverTheHomeActivityGetAFactoryForTheirViewModels() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).get()
        AndroidInjection.inject(home)
        val addToCart = AddToCartBottomSheet()
        val evviNix = EvviNixBottomSheet()
        val notify = NotifyBottomSheet()
        // The sheets are hosted by the home activity, so, like its fragments, they go through the
        // home injector rather than the application's.
        listOf(addToCart, evviNix, notify).forEach { home.androidInjector().inject(it) }
        assertTrue(addToCart.viewModelFactory.create(ProductDetailViewModel::class.java) is ProductDetailViewModel)
        assertTrue(evviNix.viewModelFactory.create(EvviNixViewModel::class.java) is EvviNixViewModel)
        assertTrue(notify.viewModelFactory.create(NotifyMeViewModel::class.java) is NotifyMeViewModel)
    }

    @Test
    fun purchaseFlowAndItsScreensGetTheirPresenters() {
        val flow = Robolectric.buildActivity(PurchaseFlowActivity::class.java).get()
        AndroidInjection.inject(flow)
        // The purchase flow is injected before its own androidInjector serves the five screens
        // below.
        assertTrue(flow.presenter is PurchaseFlowPresenter)
        val cart = CartFragment()
        val locker = SelectStoreLockerFragment()
        val address = AddressSelectionFragment()
        val editCart = EditCartFragment()
        val vouchers = VoucherListFragment()
        listOf(cart, locker, address, editCart, vouchers).forEach { flow.androidInjector().inject(it) }
        val presenter = BaseFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }
        assertTrue(presenter.get(cart) is CartPresenter)
        // The locker screen expects cart.presenter.CartPresenter, a different class from the
        // CartPresenter imported for the cart screen, so its name is written out in full.
        assertTrue(presenter.get(locker) is cart.presenter.CartPresenter)
        // AddressSelectionFragment exposes its presenter directly, so it is read without
        // reflection.
        assertTrue(address.presenter is PincodePresenter)
        assertTrue(presenter.get(editCart) is EditCartPresenter)
        assertTrue(presenter.get(vouchers) is StorePresenter)
    }

    @Test
    fun homeHostedPresenterScreensGetTheirPresenters() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).get()
        AndroidInjection.inject(home)
        // One accessible field handle is made once and reused for every fragment in the list.
        val presenter = BaseFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }
        listOf(PhSubOrderDetailsFragment(), CancelReasonFragment(), ExchangeCancelFragment(), ReturnReasonFragment(),
            ReturnsResultFragment(), ReturnTrackingFragment(), ReturnDetailsFragment(),
            com.zalrador.evacustomer.home.returns.ReturnsModeFragment(),
            com.zalrador.evacustomer.home.exchange.ReplacementThankYouFragment(),
            com.zalrador.evacustomer.home.dropAtStore.SelectStoreFragment(),
            com.zalrador.evacustomer.home.purchaseHistory.selectStore.SelectStoreListFragment(),
            SolvovanPageFragment(), AlgoliaProductsFragment(), ViewBilledItemsFragment(), PhOrderTrackFragment(),
            ReturnSelectedFragment(), SportFragment(), SportCategoryFragment(), StoreChoiceFragment(),
            FilterFragment(), app.analytics.tracker.ReviewListFragment(),
            com.zalrador.evacustomer.home.wallet.WalletFragment(),
            com.zalrador.evacustomer.home.purchaseHistory.orderProductDetails.OrderProductFragment(),
            com.zalrador.evacustomer.home.productDetails.ProductDetailsFragment()).forEach {
            home.androidInjector().inject(it)
            // assertNotNull checks only that something was injected into presenter, not which
            // presenter type it is.
            assertNotNull(presenter.get(it))
        }
        val mini = MiniProductDetailsSheet()
        home.androidInjector().inject(mini)
        // The mini product sheet keeps presenter as a property that can be read directly, without
        // reflection.
        assertNotNull(mini.presenter)
        val gender = GenderFilterDialog()
        // The list is typed as BaseBottomSheetFragment<*> so one loop can read presenter from
        // every sheet. gender is kept in its own variable so its second injected field can be
        // checked after the loop.
        listOf<BaseBottomSheetFragment<*>>(CartAddedDialog(), VideoDialogFragment(), AxioBottomSheetV2(),
            ArticleSelectDialog(), ComboDialog(), ProductSizeSheet(), SortOptionsDialog(), gender,
            AddGiftCardDialog(), wallet.TransactionSheet(), app.obdera.ObdeRaFragment(), app.wallet.terms.WalletTermsDialog(),
            app.bag.BagSheetFragment(), app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment()).forEach {
            home.androidInjector().inject(it)
            assertNotNull(it.presenter)
        }
        // The gender dialog gets a second injected field beyond its presenter, and it must be set
        // too.
        assertNotNull(gender.algoliaManager)
        val details = UserAccountDetailsFragment()
        home.androidInjector().inject(details)
        // This account screen only needs its view model factory to be injected.
        assertNotNull(details.viewModelFactory)
        val wishlist = NewWishListFragment()
        home.androidInjector().inject(wishlist)
        // The wishlist screen is checked by its impression tracker, the field it gets from
        // injection.
        assertNotNull(wishlist.impressionTracker)
        val item = WishlistItemDialog()
        home.androidInjector().inject(item)
        // The wishlist item dialog also goes through the home injector and must come out with a
        // presenter.
        assertNotNull(item.presenter)
    }

    @Test
    fun recoSheetWithNoRecommendationShowsOverHome() {
        // Backend.start runs before the app's preferences are touched or the activity is created.
        standin.Backend.start()
        // The skipped-login preference is set before setup() runs the home activity's lifecycle,
        // which may read it.
        androidx.test.core.app.ApplicationProvider.getApplicationContext<com.zalrador.evacustomer.App>().appPreferences.setSkippedLogin()
        // setup() runs create, start, resume and visible, unlike get() in the other tests. That
        // gives the sheet a live fragment manager to be shown on.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // An empty recommendation list has no first entry to take the title from.
        val sheet = app.wishlist.ui.ZalteRixAddToCartBottomSheetDialogFragment.newInstance(
            PersoRecoResponse(arrayListOf()), null, null, null, arrayListOf())
        sheet.show(home.supportFragmentManager, "reco")
        // Idling the main looper runs the fragment transaction that show queued, which creates the
        // sheet's view.
        shadowOf(Looper.getMainLooper()).idle()
        // A non-null view means the sheet finished creating its view with no recommendation in the
        // list.
        assertNotNull(sheet.view)
    }
}
