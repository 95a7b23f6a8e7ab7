package com.zalrador.evacustomer.home

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.e0_2
import androidx.navigation.d_2
import androidx.navigation.m_2
import com.zalrador.evacustomer.BaseActivity
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel
import com.zalrador.evacustomer.common.data.dto.PincodeZoneViewModel
import com.zalrador.evacustomer.common.data.dto.cart.Analytics
import com.zalrador.evacustomer.home.homePage.youtubePlayer.YoutubeActivity
import com.zalrador.evacustomer.home.manageAddress.ManageAddressFragment
import app.ui.binding.MainActivityBinding
import events.HomeEventListener
import app.home.ImageViewerDialogFragment
import qw.e_2
import app.checkout.CustomerRepository
import app.res.ColorIds
import app.res.DrawableIds
import res.Ids
import app.res.ResourceIds2
import app.analytics.tracker.ReviewListDialog
import tracking.EventFactory
import app.analytics.util.AppUtils
import app.analytics.util.NavigationHelper
import app.ui2.HomeView

/**
 * Screen that hosts the home navigation graph and answers HomeView and HomeEventListener requests,
 * mostly by navigating the current nav controller or opening dialogs and activities.
 */
class HomeActivity : BaseActivity(), HomeView, e_2, HomeEventListener {

	private var binding: MainActivityBinding? = null

	private lateinit var currentNavController: e0_2<d_2>

	override fun showPincodeZone(zoneViewModel: PincodeZoneViewModel?, pincode: String) {
		var zoneType = zoneViewModel?.zoneType
		var colorCode = zoneViewModel?.colorCode
		// Zone styling needs both a non-blank zone type and a non-blank colour code; if either is
		// missing or blank, the plain black fallback is shown instead.
		if (zoneViewModel != null && zoneType != null && !zoneType.isBlank()
				&& colorCode != null && !colorCode.isBlank()
		) {
			var zoneText = getString(ResourceIds2.deliver_to_pincode, pincode)
			// parseColor throws IllegalArgumentException on a colour string it cannot read, so a
			// malformed colorCode from the zone data stops this method here.
			val colorInt = android.graphics.Color.parseColor(colorCode)

			// Determine zone status text based on zone type
			when (zoneViewModel.zoneType) {
				"GREEN" -> zoneText =
					"$zoneText " + getString(ResourceIds2.green_zone)
				"RED" -> zoneText =
					"$zoneText " + getString(ResourceIds2.red_zone)
				"ORANGE" -> zoneText =
					"$zoneText " + getString(ResourceIds2.orange_zone)
			}
			// A zone type other than GREEN, RED or ORANGE keeps the plain "deliver to" text but is
			// still drawn in the zone colour.
			updateSubtitle(zoneText, colorInt, View.VISIBLE)
			binding?.secondIcon?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
			if ((presenter as HomePresenter).featureEnabled) {
				updateZoneBanner(zoneText, colorInt, View.VISIBLE)
			}
		} else {
			// Fallback: no zone data, show "Deliver to {pincode}" in black
			val fallbackText = getString(ResourceIds2.deliver_to_pincode, pincode)
			// The fallback passes INVISIBLE rather than GONE, so whatever that visibility is
			// applied to keeps its layout space.
			updateSubtitle(fallbackText, Color.BLACK, View.INVISIBLE)
			if ((getPresenter() as HomePresenter).featureEnabled) {
				updateZoneBanner(
					fallbackText,
					ContextCompat.getColor(this, ColorIds.zone_banner_default),
					View.INVISIBLE
				)
			}
		}
		// The title is only made visible when the feature is enabled, while the subtitle below is
		// made visible on every path.
		if ((getPresenter() as HomePresenter).featureEnabled) {
			binding?.titleText?.visibility = View.VISIBLE
		}
		binding?.subtitleText?.visibility = View.VISIBLE
	}

	override fun openAbout(data: Bundle) {
		val modelCode = data.getString("extra_model_code")
		val selectedTitle = data.getString("extra_selected_review_title")
		ReviewListDialog.newInstance(bundle = data).show(supportFragmentManager, "HomeActivity")
	}

	override fun openPrivacy(data: Bundle?) {
		ImageViewerDialogFragment.newInstance(data).show(
			supportFragmentManager,
			"AllImageViewDialogFragment"
		)
	}

	override fun openTerms(data: Bundle?) {
		// Offline, only a snackbar is shown, plus a no-network event for a logged-in member, and
		// the video screen is not opened.
		if (!AppUtils.isNetworkConnected(this)) {
			showSnackbar2(getString(ResourceIds2.no_internet_connection))
			if ((presenter as HomePresenter).isLoggedIn()) reportEvent(
				EventFactory.noNetworkEvent((presenter as HomePresenter).memberName, null)
			)
			return
		}
		val intent = Intent(this, YoutubeActivity::class.java)
		intent.putExtra(
			"extra_youtube_url",
			data?.getString("extra_youtube_url")
		)
		intent.putExtra(
			"extra_youtube_key",
			((presenter as HomePresenter).repository as CustomerRepository).getYoutubeKey()
		)
		startActivity(intent)
	}

	override fun refresh() {
		val navController = currentNavController.f()
		// When there is no nav controller or it cannot go back any further, the fragment manager
		// handles the refresh instead.
		if (navController == null || !navController.W()) {
			supportFragmentManager.i1()
		}
	}

	override fun openSizeGuide(args: Bundle?) {
		// The source marker is written into the caller's own bundle, and nothing is added when
		// args is null.
		args?.putString("extra_src", "From_exchange")
		NavigationHelper.navigateWithArgs(currentNavController.f(), Ids.size_guide, args)
	}

	// Address related
	override fun showAddress(commonAddressViewModel: CommonAddressViewModel?) {
		val bundle = Bundle()
		// Pick the address screen based on the current destination
		val currentDestination = currentNavController.f()
		val currentDest = currentDestination?.D()

		// Coming from the change-address dialog, the given address is handed to the add-address
		// screen for editing; from anywhere else the change-address sheet opens with no address.
		if (currentDest != null && currentDest.r() == Ids.mohcChangeAddressDialogFragment) {

			bundle.putString("source", ManageAddressFragment.ADDRESS_MANAGE)
			bundle.putParcelable("extra_address", commonAddressViewModel)
			NavigationHelper.navigateWithArgs(currentNavController.f(), Ids.addAddressFragment, bundle)
		} else {

			bundle.putString("source", "LocationBottomSheet")
			NavigationHelper.navigateWithArgs(currentNavController.f(), Ids.changeAddressDialogFragment, bundle)
		}
	}

	override fun openWallet(data: Bundle?) {
		NavigationHelper.navigateWithArgs(currentNavController.f(), Ids.evaCoinWalletFragment, data)
	}

	override fun openGiftCards(args: Bundle?) {
		// Store data is refreshed only when the flag is present and true; a missing key and false
		// are treated the same.
		if (args?.containsKey("extra_self_logout") == true && args.getBoolean("extra_self_logout")) {
			(presenter as HomePresenter).refreshStoreData()
		}
	}

	override fun openSubscriptions(args: Bundle?) {
		NavigationHelper.navigateWithArgs(currentNavController.f(), Ids.subscriptionFragment, args)
		showMessageDialog(showSecondaryAction = false)
	}

	override fun showNoNetwork() {
		showMessageDialog(
			iconRes = DrawableIds.ic_no_network,
			message = getString(ResourceIds2.no_network_message)
		)
	}

	override fun openBrandStore(data: Bundle?) {
		NavigationHelper.navigateWithArgs(currentNavController.f(), Ids.brands_fragment, data)
	}

	override fun showDialog(query: String?, source: String?, isVoiceSearch: Boolean) {
		val args = Bundle()
		args.putString("extra_search_query", query)
		args.putString("source", source)
		args.putBoolean("IS_VOICE_SEARCH_CLICKED", isVoiceSearch)
		// If the voice search screen cannot be reached from here, the back stack is popped to
		// navigation_root, which stays on the stack, and home opens with the same search args.
		if (!NavigationHelper.navigateWithArgs(currentNavController.f(),
				Ids.voice_search_fragment, args)) {
			val navOptions = m_2.a_2().i(Ids.navigation_root, false).a()
			NavigationHelper.navigateWithOptions(
				currentNavController.f(), Ids.home_fragment, args, navOptions)
		}
	}

	override fun openReturns(data: Bundle?) {
		NavigationHelper.navigateWithArgs(currentNavController.f(), Ids.return_history, data)
	}

	override fun openCompare(args: Bundle?) {
		NavigationHelper.navigateWithArgs(currentNavController.f(), Ids.compare, args)
	}

	// Activity Result
	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		if (resultCode == RESULT_OK) {
			when (requestCode) {

				9 -> {
					openWhatsappTracking()
				}

				16 -> {
					HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("ACTION_CONTACT_VERIFIED", null))
				}

				18 -> {
					var getExtraBundle =
						data?.getStringExtra("extra_model_code")
					// Without a model code the wishlist is not opened, and the shopping-tool
					// extras are ignored.
					if (getExtraBundle != null && data != null) {
						val wishlistArgs = Bundle().apply {
							putString("extra_model_code", getExtraBundle)
							putBoolean("extra_clear_stack", true)
							putString(
								"EXTRA_SHOPPING_TOOL_TYPE",
								data.getStringExtra("EXTRA_SHOPPING_TOOL_TYPE")
							)
							putString(
								"EXTRA_SHOPPING_TOOL_VALUE",
								data.getStringExtra("EXTRA_SHOPPING_TOOL_VALUE")
							)
							putString(
								"EXTRA_SHOPPING_TOOL_SUB_VALUE",
								data.getStringExtra("EXTRA_SHOPPING_TOOL_SUB_VALUE")
							)
						}
						openWishlist(wishlistArgs)

						val shoppingToolType = data.getStringExtra("EXTRA_SHOPPING_TOOL_TYPE")
						val shoppingToolValue = data.getStringExtra("EXTRA_SHOPPING_TOOL_VALUE")
						val shoppingToolSubType =
							data.getStringExtra("EXTRA_SHOPPING_TOOL_SUB_VALUE")
						// This analytics parcel is added after openWishlist has already received
						// wishlistArgs, so it only shows up if that bundle is read again later.
						wishlistArgs.putParcelable(
							"EXTRA_ST_ANALYTICS", Analytics(
								shoppingToolType = shoppingToolType,
								shoppingToolSubType = shoppingToolSubType,
								shoppingToolValue = shoppingToolValue
							))
					}
				}

				19 -> {
					HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("ACTION_EMAIL_VERIFIED", null))
				}
			}
		}
	}

	// Back Press
	override fun onBackPressed() {
		// When isLoggedIn() returns true, back is swallowed here: no event is reported and nothing
		// is popped.
		if (isLoggedIn()) return

		reportEvent(
			EventFactory.backEvent("Back")
		)

		val currentDest = currentNavController.f()?.D()
		// Category detail and exchange screens post an event and handle back themselves instead of
		// popping the stack here.
		if (currentDest?.r() == Ids.categoryDetailFragment) {
			HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("CATEGORY_NAV_BACK", null))
		} else if (currentDest?.r() == Ids.compare) {
			// Compare and shopping-tool screens go back to check_delivery and pop any existing
			// check_delivery entry, inclusive, so only one copy is left on the stack.
			NavigationHelper.navigateWithOptions(
				currentNavController.f(),
				Ids.check_delivery,
				null,
				m_2.a_2().i(Ids.check_delivery, true).a()
			)
		} else if (currentDest?.r() == Ids.exchange) {
			HomeEventBus.getInstance().post(HomeEventBus.HomeEvent("EXCHANGE_NAV_BACK", null))
		} else if (currentDest?.r() == Ids.shopping_tool_fragment) {
			NavigationHelper.navigateWithOptions(
				currentNavController.f(),
				Ids.check_delivery,
				null,
				m_2.a_2().i(Ids.check_delivery, true).a()
			)
		} else if (currentNavController.f()?.W() != true) {
			super.onBackPressed()
		}
	}
}
