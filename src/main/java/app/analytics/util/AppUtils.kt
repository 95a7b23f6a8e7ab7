/*
 * Collects helpers that the app's screens call directly: formatting for prices, durations and
 * dates, input checks, mapping of server codes to labels and resource ids, intent launches, span
 * building and small view styling. Most date helpers parse the server's ISO pattern with
 * milliseconds and an offset through SimpleDateFormat in the default locale, and return an empty
 * string, null or false on failure rather than throwing. Promotion data goes from raw Gson maps
 * through buildPromotions, which filters it with filterActivePromotions, before bindPromotionCount
 * counts it. Lists are stored as JSON in SharedPreferences: each save method writes a whole list,
 * and its load method reads it back through a TypeToken subclass, with an empty list as the
 * default. The only in-memory state is two flags, one of them the ribbon dismissal kept for the
 * life of the process.
 */
package app.analytics.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.Typeface
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Pair
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.res.AppConfig
import app.res.ColorIds
import app.res.DimenIds
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ResourceIds2
import app.textstyle.NormalBoldText
import app.ui.binding.OrderCardBinding
import com.zalrador.evacustomer.common.data.dto.FacetName
import com.zalrador.evacustomer.common.data.dto.FacetValue
import com.zalrador.evacustomer.common.data.dto.ModelCode
import com.zalrador.evacustomer.common.data.dto.PromotionData
import com.zalrador.evacustomer.common.data.dto.payment_summery.ViewDataModel
import com.zalrador.evacustomer.common.data.dto.product.PdArticleVm
import com.zalrador.evacustomer.common.data.dto.product.PdColorVm
import com.zalrador.evacustomer.common.data.dto.wcms.HomePageResponse
import com.zalrador.evacustomer.common.data.dto.wcms.VideoBanner
import com.zalrador.evacustomer.extras.WebActivity
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.math.RoundingMode
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.abs
import timber.log.Timber
import app.model.types.SortKeyProvider
import logging.AppLogger

object AppUtils {
    var debugEnabled = false


    /**
     * Reads a duration shaped like "2h:30m". The part before the first colon, with every "h"
     * removed, is the hours; the part after it, with every "m" removed, is the minutes. Both must
     * parse as Long, and a colon must be present. The total is then split again, so "1h:75m"
     * becomes 135 minutes and renders as the hours string for 2 followed by the minutes string for
     * 15. Zero leftover minutes add nothing, so "1h:0m" yields only the hours text.
     */
    fun formatDuration(context: Context?,input: String): String {
        val parts = input.split(":")
        val hours = parts[0].replace("h", "").toLong()
        val minutes = parts[1].replace("m", "").toLong()

        val totalMinutes = TimeUnit.HOURS.toMinutes(hours) + minutes
        // Hours text appears only once the total reaches 60 minutes, so "0h:45m" gives just the
        // minutes part.
        val hourPart = if (totalMinutes >= 60)  context?.getString(ResourceIds2.durationHours,(totalMinutes / 60).toString()) else ""
        val minutePart = totalMinutes % 60
        val minutePartStr = if (minutePart > 0)  context?.getString(ResourceIds2.durationMinutes,minutePart.toString()) else ""

        return hourPart + minutePartStr
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline: at 480 dpi the factor is 3.0, so 10 dp
     * becomes 30 px. dpToPxDensity uses the platform's own density factor instead.
     */
    fun dpToPx(dp: Float, context: Context): Float {
        val density = context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        return dp * density
    }

    fun dpToPxDensity(dp: Float, context: Context): Float {
        val density: Float = context.resources.displayMetrics.density
        return dp * density
    }

    /**
     * Maps the density bucket to a fixed scale instead of reading displayMetrics.density. 120 dpi
     * gives 0.75, 160 gives 1.0, 213 and 240 give 1.5, 360, 400, 420 and 480 give 3, and 560 and
     * 640 give 4. Any unlisted value, such as 320 or 440, falls to 2, and a null context gives 0.
     */
    fun getDensity(context: Context?): Float {
        if(context == null) return 0f
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        return when (displayMetrics.densityDpi) {

            DisplayMetrics.DENSITY_LOW -> .75f

            DisplayMetrics.DENSITY_MEDIUM -> 1.0f

            DisplayMetrics.DENSITY_TV, DisplayMetrics.DENSITY_HIGH -> 1.5f

            DisplayMetrics.DENSITY_360, DisplayMetrics.DENSITY_400, DisplayMetrics.DENSITY_420,
            DisplayMetrics.DENSITY_XXHIGH-> 3f

            DisplayMetrics.DENSITY_XXXHIGH, DisplayMetrics.DENSITY_560 -> 4f

            else -> 2f
        }
    }

    /**
     * Debug builds take the index name from SortKeyProvider. Release builds use fixed index names,
     * one for the all-products listing and one for category listings.
     */
    fun getSortKey(allProducts: Boolean) : String{
        return if(allProducts){
            if(AppConfig.DEBUG_BUILD){
                SortKeyProvider.getIndexName()
            } else{
                "India_prod_dosav2"
            }
        } else{
            if(AppConfig.DEBUG_BUILD){
                SortKeyProvider.getCategoryIndexName()
            } else{
                "India_prod_dosav2_category"
            }
        }
    }

    /**
     * Matches the sort label exactly, including the text "Price (low -> high)", and picks the
     * product or category variant of that index. A null or unknown label gives the base index of
     * the chosen family. Unlike getSortKey, this ignores the build type.
     */
    fun getSearchSortKey(sortingKey: String?, isProductTab: Boolean) : String{
        return if(isProductTab){
            when(sortingKey){
                "Rating" ->  "India_prod_dosav2_rating"
                "Price (low -> high)" -> "India_prod_dosav2_price_asc"
                "Popular" -> "India_prod_dosav2_popular"
                "Price (high -> low)" -> "India_prod_dosav2_price_desc"
                else -> "India_prod_dosav2"
            }

        } else{
            when(sortingKey){
                "Rating" ->  "India_prod_dosav2_category_rating"
                "Price (low -> high)" -> "India_prod_dosav2_category_price_asc"
                "Popular" -> "India_prod_dosav2_category_popular"
                "Price (high -> low)" -> "India_prod_dosav2_category_price_desc"
                else -> "India_prod_dosav2_category"
            }
        }
    }

    fun getSuggestionIndex() : String{
        return "India_prod_dosav2_suggestion"
    }

    /**
     * Yields one entry per banner, in input order. An entry is true for a non-empty URL, false for
     * an empty one and null when the URL itself is null. A null list gives an empty result.
     */
    fun getVideoBannerFlags(videoList : List<VideoBanner>?): List<Boolean?> {

        var list = mutableListOf<Boolean?>()

        videoList?.forEach {
            list.add(it.catVideoBannerUrl?.isNotEmpty())
        }
        return list

    }
    /**
     * Takes the text between "videoId=ref:" and the next "&" in each banner URL and places it into
     * the playback URL template; for example, "...?videoId=ref:abc12&x=1" gives "abc12". Banners
     * without a match are skipped, so positions here need not line up with getVideoBannerFlags.
     */
    fun extractVideoUrls(inputList: List<VideoBanner>?): List<String> {
        val outputList = mutableListOf<String>()
        val pattern = Regex("videoId=ref:([^&]+)")
        inputList?.forEach { videoObject ->
            val matchResult = videoObject.catVideoBannerUrl?.let { pattern.find(it) }
            val videoId = matchResult?.groupValues?.get(1) ?: ""
            if (videoId.isNotEmpty()) {
                val url = "https://edge.api.brightcove.com/playback/v1/accounts/ACCOUNT_ID/videos/ref:$videoId"
                outputList.add(url)
            }
        }
        return outputList
    }

    /**
     * Always makes the icon visible. It then shows the filled drawable and selected state when
     * position equals any entry in the list, and the empty drawable otherwise. A null position
     * never matches.
     */
    fun updateWishlistIcon(imvWishlistAdd : AppCompatImageView, wishlistAdded  :ArrayList<String>, position : String?){
        imvWishlistAdd.visibility = View.VISIBLE
        val check = wishlistAdded.filter { it == position }

        if(check.isNotEmpty()){
            imvWishlistAdd.setBackgroundResource(DrawableIds.wishlistFilled)
            imvWishlistAdd.isSelected = true
        } else{
            imvWishlistAdd.setBackgroundResource(DrawableIds.wishlistEmpty)
            imvWishlistAdd.isSelected = false
        }
    }

    /**
     * The list must hold at least one element, because a single entry is read at index 0. Two or
     * more entries are joined with commas and no spaces, so ["a","b"] gives "a,b".
     */
    fun joinModelIds(wishlistModelID : ArrayList<String>) : String{
        return if(wishlistModelID.size > 1){
            wishlistModelID.joinToString(",")
        } else{
            wishlistModelID[0]
        }
    }

    /**
     * A null context makes getDensity return 0, so the size is 0.
     */
    fun getIconSizePx(context: Context?): Int {
        val density =  getDensity(context)
        // The density is multiplied before truncating, so 0.75 gives 72 and 1.5 gives 144.
        return (density * 96).toInt()
    }

    /**
     * Keeps, in their original order, the promotions whose active and autoApply fields are both
     * exactly "1" and whose dateFrom and dateTo pass DateFactory.isWithinRange. buildPromotions
     * returns this result.
     */
    fun filterActivePromotions(list : ArrayList<PromotionData>) : ArrayList<PromotionData>{
        val activePromotions = ArrayList<PromotionData>()
        list.forEach {
            if(it.active == "1" && it.autoApply == "1" && DateFactory.isWithinRange(it.dateFrom, it.dateTo)) {
                activePromotions.add(it)
            }
        }

        return activePromotions
    }

    /* Builds the size information string of an article */
    fun getSizeInfo(size : PdArticleVm?): String{
        return size?.information + " " + size?.sizeMeasure + size?.sizeFormat
    }

    /**
     * The raw promotion maps go through buildPromotions, so only active, auto-applied promotions
     * are counted. Missing promotion data, or zero active promotions, leaves the label INVISIBLE
     * but keeps its layout space. One promotion uses the singular string and more use the plural;
     * both receive the count.
     */
    fun bindPromotionCount(model : HomePageResponse.ModelCard, binding: OrderCardBinding, context: Context){

        val promotions = model.promotion?.let { buildPromotions(it) }
        if(promotions == null){
             binding.txvNoOfOffer.visibility = View.INVISIBLE
            return
        }

        if(promotions.size > 0){
            binding.txvNoOfOffer.visibility = View.VISIBLE
            val offersText = if(promotions.size == 1) context.getString(ResourceIds2.offerCountSingular, promotions.size.toString()) else context.getString(ResourceIds2.offerCountPlural, promotions.size.toString())
            binding.txvNoOfOffer.text = offersText
        } else {
             binding.txvNoOfOffer.visibility = View.INVISIBLE
        }
    }

    /**
     * A blank string, including one of only spaces, hides the label but keeps its space. Any other
     * text is wrapped in the promotion format string.
     */
    fun bindPromotionText(
        promotion: String,
        binding: OrderCardBinding,
        context: Context
    ) {
        if (promotion.isNotBlank()) {
            binding.txvNoOfOffer.visibility = View.VISIBLE
            binding.txvNoOfOffer.text = context.getString(ResourceIds2.promotionTextFormat, promotion)
        } else {
            binding.txvNoOfOffer.visibility = View.INVISIBLE
        }
    }


    /**
     * The pattern allows zero digits, so an empty sequence counts as numeric, while "12.5" and
     * "-3" do not.
     */
    fun isNumeric(text : CharSequence) : Boolean{
        val pattern = Pattern.compile("^[0-9]*$")
        return pattern.matcher(text).matches()
    }

    /**
     * True unless the name is 0 to 25 characters of ASCII letters, digits, whitespace and dots. An
     * empty name counts as valid, while a hyphen or an accented letter makes it invalid.
     */
    fun isInvalidName(name : CharSequence) : Boolean{
        return !Pattern.compile("^[\\sa-z0-9A-Z.]{0,25}$").matcher(name).matches()
    }

    /**
     * Formats with the en-IN currency formatter at no more than fractionDigits decimals, then
     * strips the whitespace matched by \s so the symbol touches the number. Any exception falls
     * back to the amount truncated toward zero with no symbol, so 99.9 gives "99".
     */
    fun formatRupeesNoSpaces(amount: Double, fractionDigits: Int): String {
        return try {
            val indianLocale = Locale("en", "in")
            val formatter = NumberFormat.getCurrencyInstance(indianLocale).apply {
                maximumFractionDigits = fractionDigits
            }

            val formatted = formatter.format(amount)
            formatted.replace("""\s+""".toRegex(), "")
        } catch (e: Exception) {
            amount.toInt().toString()
        }
    }


    /**
     * Grouping comes from the "#,##0" pattern rather than the locale, so digits are grouped in
     * threes: 1234567 gives "1,234,567". Optional "#" fraction digits drop trailing zeros, so with
     * 2 digits 12.50 gives "12.5" and 12.00 gives "12". The currency symbol, as the default locale
     * displays it, is joined to the number with one space.
     */
    fun formatRupees(amount: Double, fractionDigits: Int = 0): String {
        return try {
            val indianLocale = Locale("en", "in")
            val pattern = buildString {
                append("#,##0")
                if (fractionDigits > 0) {
                    append(".")
                    append("#".repeat(fractionDigits))
                }
            }
            val symbols = DecimalFormatSymbols(indianLocale)
            val decimalFormat = DecimalFormat(pattern, symbols)
            val formattedAmount = decimalFormat.format(amount)
            val currency = Currency.getInstance(indianLocale)
            val currencySymbol = currency.symbol
            "$currencySymbol $formattedAmount"
        } catch (e: Exception) {
            amount.toInt().toString()
        }
    }

    /**
     * True only for a non-empty facet map together with a non-zero even position, such as 2 or 4.
     * A null map or position, position 0 and odd positions all give false.
     */
    fun isEvenPositiveEntry(
        facetValues: LinkedHashMap<FacetName, ArrayList<FacetValue>>?,
        position: Int?
    ): Boolean {
        return facetValues != null && facetValues.isNotEmpty() && position != null && position != 0 && position % 2 == 0
    }

    /**
     * A null or blank price yields the price format string filled with "0.00". Otherwise the text
     * must parse as a Double, and the result has at most two decimals and no spaces.
     */
    fun formatPriceOrDefault(context: Context, price: String?): String {
        return if (price.isNullOrBlank()) {
            context.getString(ResourceIds2.priceFormat, "0.00")
        } else {
            formatRupeesNoSpaces(price.toDouble(), 2)
        }
    }

    /**
     * Null or blank input is returned unchanged. Digit-only text goes through formatRupees with no
     * decimals, while anything else, such as "12.5", is only wrapped in the price format string
     * without being formatted.
     */
    fun formatPrice(context: Context, price: String?): String? {
        return if (price.isNullOrBlank()) {
            price
        } else {
            if (isNumeric(price!!)) {
                formatRupees(price.toDouble())
            } else {
                context.getString(ResourceIds2.priceFormat, price)
            }
        }
    }

    /* Formatting date for the user */
    fun formatDateTime(dateTime: String?, dateFormat: String): String {
        if (dateTime.isNullOrBlank()) return ""
        // The pattern has no offset, so the input is read in the default time zone. parse(String)
        // stops at the end of the pattern and ignores trailing text, so a string that also carries
        // milliseconds and an offset still parses, with both dropped. A parse failure, or a null
        // date, yields "".
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        var outputFormat: SimpleDateFormat

        return try {
            val date = inputFormat.parse(dateTime)
            if (date != null) {
                outputFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
                outputFormat.format(date)
            } else "" // Return empty string if the date is null
        } catch (e: ParseException) {
            e.printStackTrace()
            Timber.Forest.tag("AppUtils").d(e)
            "" // Return empty string if no format matches
        }
    }

    /**
     * Tries the pattern with an offset first. When that throws, the second pattern reads up to the
     * milliseconds and treats the time as local, ignoring any trailing text. Both failures are
     * logged, and the result is "".
     */
    fun formatDateFlexible(dateTime: String?, dateFormat: String): String {
        if (dateTime.isNullOrBlank()) return ""
        val inputFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
        val inputFormat2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()) // Additional format
        var outputFormat: SimpleDateFormat

        return try {
            // Try parsing with the first format
            val date = inputFormat1.parse(dateTime)
            if (date != null) {
                outputFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
                outputFormat.format(date)
            } else "" // Return empty string if the date is null
        } catch (e: ParseException) {
           Timber.Forest.tag("AppUtils").d(e)
            try {
                // If the first format fails, try parsing with the second format
                val date = inputFormat2.parse(dateTime)
                if (date != null) {
                    outputFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
                    outputFormat.format(date)
                } else "" // Return empty string if the date is null
            } catch (e: ParseException) {
                // If both formats fail, log and return empty string
                Timber.Forest.tag("AppUtils").d(e)
                "" // Return empty string if no format matches
            }
        }
    }

    /**
     * The input needs an offset after the milliseconds, such as "+0530". The output is formatted
     * in the default time zone, because no zone is set on outputFormat. Unparseable input is
     * logged and yields "".
     */
    fun formatDateTimeUtc(dateTime: String?, dateFormat: String): String {
        if (dateTime.isNullOrBlank()) return ""
        val inputFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())


        var outputFormat: SimpleDateFormat

        return try {
           val date = inputFormat1.parse(dateTime)
            if (date != null) {
                outputFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
                outputFormat.format(date)
            } else ""
        } catch (e: ParseException) {
            e.printStackTrace()
            Timber.Forest.tag("AppUtils").d(e)
            ""
        }

    }


    /**
     * Reads 24-hour "HH:mm:ss" text; for example, "14:05:00" formatted with "hh:mm a" gives "02:05
     * PM" in an English locale. Blank input or a parse failure yields "". The output format is
     * built before the try, so an invalid timeFormat pattern throws to the caller.
     */
    fun formatTime(time: String?, timeFormat: String): String {
        if (time.isNullOrBlank()) return ""
        val inputFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat(timeFormat, Locale.getDefault())
        return try {
            val date = inputFormat.parse(time) ?: return "" // Return empty string or default value
            outputFormat.format(date)
        } catch (e: ParseException) {
            "" // Return empty string or default value
        }
    }


    /**
     * Returns null for a missing context, blank text or unparseable input. The date half is always
     * "dd-MM-yyyy", and the time half follows the device's 24-hour setting, using "HH:mm" or
     * "hh:mm a". The return inside let leaves the whole function, so the null after the let block
     * is reached only when parse returned null.
     */
    fun splitDateAndTime(dateTimeString: String?, context: Context?): Pair<String?, String?>? {
        if(context == null || dateTimeString.isNullOrBlank()) return null
        val is24HourFormat = android.text.format.DateFormat.is24HourFormat(context)
        val inputFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())

        return try {
            val date = inputFormatter.parse(dateTimeString)
            date?.let {
                val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                val timeFormat = if (is24HourFormat)
                    SimpleDateFormat("HH:mm", Locale.getDefault())
                else
                    SimpleDateFormat("hh:mm a", Locale.getDefault())

                val formattedDate = dateFormat.format(it)
                val formattedTime = timeFormat.format(it)
                return Pair(formattedDate, formattedTime)
            }
            null
        } catch (e: ParseException) {
            Timber.Forest.tag("AppUtils").d(e)
            null
        }
    }

    /**
     * Works like splitDateAndTime but with caller-supplied patterns. An invalid pattern throws
     * IllegalArgumentException, which the ParseException handler does not catch.
     */
    fun splitDateTimeFormats(dateTimeString: String?, dateFormatString: String, timeFormatString: String): Pair<String?, String?>? {
        if (dateTimeString.isNullOrBlank()) return null
        val inputFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())

        return try {
            val date = inputFormatter.parse(dateTimeString)
            date?.let {
                val dateFormat = SimpleDateFormat(dateFormatString, Locale.getDefault())
                val timeFormat = SimpleDateFormat(timeFormatString, Locale.getDefault())

                val formattedDate = dateFormat.format(it)
                val formattedTime = timeFormat.format(it)
                return Pair(formattedDate, formattedTime)
            }
            null
        } catch (e: ParseException) {
            Timber.Forest.tag("AppUtils").d(e)
            null
        }
    }


    /**
     * Works like splitDateAndTime, but the input has no milliseconds or offset and is read in the
     * default time zone.
     */
    fun splitLocalDateTime(dateTimeString: String?, context: Context?): Pair<String?, String?>? {
        if(context == null || dateTimeString.isNullOrBlank()) return null
        val is24HourFormat = android.text.format.DateFormat.is24HourFormat(context)
        val inputFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

        return try {
            val date = inputFormatter.parse(dateTimeString)
            date?.let {
                val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                val timeFormat = if (is24HourFormat)
                    SimpleDateFormat("HH:mm", Locale.getDefault())
                else
                    SimpleDateFormat("hh:mm a", Locale.getDefault())

                val formattedDate = dateFormat.format(it)
                val formattedTime = timeFormat.format(it)
                return Pair(formattedDate, formattedTime)
            }
            null
        } catch (e: ParseException) {
            Timber.Forest.tag("AppUtils").d(e)
            null
        }
    }

    /**
     * Rewrites text in "dd MMMM yyyy" form so the full month name becomes its abbreviation,
     * keeping the day and year as they are.
     */
    fun shortenMonthDate(longMonthDate: String?): String {
        // Both formats use the default locale, so month names must match the device language. A
        // null input is passed to parse, and the exception it throws yields an empty string.
        val longMonthFormat = SimpleDateFormat("dd MMMM yyyy")
        val shortMonthFormat = SimpleDateFormat("dd MMM yyyy")
        return try {
            val parsedDate = longMonthFormat.parse(longMonthDate)
            shortMonthFormat.format(parsedDate)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * True unless the line is 0 to 50 characters drawn from ASCII letters, digits, whitespace and
     * the marks . , # / _ -. An empty line counts as valid, while a 51st character, an apostrophe
     * or a colon makes it invalid.
     */
    fun isInvalidAddress(addressLine: CharSequence) : Boolean{
        val validAddress = Regex("^[\\sa-z0-9A-Z.,#/_-]{0,50}\$")
        return !validAddress.matches(addressLine)
    }

    /**
     * Compares the absolute difference, so a time more than an hour after currentDate counts too,
     * while times exactly one hour apart do not. Null or blank inputs and unparseable text give
     * false.
     */
    fun isTimeDifferenceOverHour(currentDate: Date?, givenDate: String?): Boolean{
        if (givenDate.isNullOrBlank() || currentDate == null) return false
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())

        val isDateTimeDiffOverOneHour : Boolean? = try {
            val givenDateObj: Date? = inputFormat.parse(givenDate)
            if (givenDateObj != null) {
                val diffInMillis = abs(currentDate.time - givenDateObj.time)
                val oneHour = TimeUnit.HOURS.toMillis(1)
                diffInMillis > oneHour
            } else false
        } catch (e: ParseException) {
            Timber.Forest.tag("AppUtils").d(e)
            false
        }

        return isDateTimeDiffOverOneHour == true;
    }

    /**
     * Returns the first run of digits: "25% off" gives 25 and "12.5%" gives 12. Text with no
     * digits, or a run too large for Int, gives 0.
     */
    fun parsePercentage(percentageString: String): Int {
        val regex = Regex("""\d+""")
        val matchResult = regex.find(percentageString)
        val number = matchResult?.value

        return number?.toIntOrNull() ?: 0
    }

    /* Parses an ISO date-time, adds the given days and formats it as dd MMM yyyy */
    fun formatIsoDateShort(isoDate: String?, extraDays: Int): String {
        // A negative extraDays moves the date back. Calendar rolls over month and year ends, so
        // adding 3 days near the end of a month lands in the next month. Any exception, including
        // one from a null input, yields "".
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
            val date: Date = inputFormat.parse(isoDate)
            val calendar = Calendar.getInstance().apply {
                time = date
                add(Calendar.DAY_OF_MONTH, extraDays)
            }
            val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            outputFormat.format(calendar.time)
        } catch (e: Exception) {
            Timber.Forest.tag("AppUtils").d(e)
            ""
        }
    }

    /**
     * Opens the app-details settings screen for the package fixed in the URI and sends the result
     * to the fragment's onActivityResult with requestCode. Any failure to start is silently
     * dropped.
     */
    fun openAppSettings(activity : Fragment, requestCode : Int){
        try {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.example.storeapp")
            )
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
        }
    }

    /**
     * Tries the market: URI first so a store app can open the listing. If no activity handles it,
     * the same listing opens as a web page; only ActivityNotFoundException triggers that fallback.
     */
    fun openPlayStore(context: Context?) {
        if(context == null) return
        val packageName = context.packageName
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                )
            )
        }
    }

    /**
     * Builds a tab with the app's toolbar colour. It pins the tab to one browser package when
     * hasPackage finds that package installed, and otherwise lets the system choose. Any
     * exception, including a missing handler, falls back to the in-app WebActivity. A null context
     * does nothing.
     */
    fun openInCustomTab(context: Context?, url: String?) {
        if (context == null) return
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(context, ColorIds.customTabToolbar))
            val customTabsIntent = builder.build()
            val packageManager = context.packageManager
            if (hasPackage(packageManager, "com.android.chrome")) {
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.launchUrl(context, Uri.parse(url))
            } else {
                customTabsIntent.launchUrl(context, Uri.parse(url))
            }
        } catch (e: Exception) {
            context.startActivity(WebActivity.createIntent(context, url))
        }
    }

    /**
     * Does not pin a browser. On any exception, the URL opens through
     * WebActivity.createIntentWithJs with the given flag.
     */
    fun openUrlInCustomTab(context: Context, url: String?, flag: Boolean) {
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(context, ColorIds.customTabToolbar))
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: Exception) {
            context.startActivity(WebActivity.createIntentWithJs(context, url, flag))
        }
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the handlers to mail apps. resolveActivity guards
     * the start, so when no handler exists nothing happens and the user gets no feedback.
     */
    fun sendSupportEmail(context: Context) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:care@shop.example")
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(ResourceIds2.supportEmailSubject))
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /* Function to toggle the soft keyboard */
    fun toggleKeyboard(context : Context?){
        if(context == null) return
        val inputMethodManager: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps a keyboard shown this way on screen until it is hidden explicitly.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
    }
    /* Function to hide key board */
    fun hideKeyboard(context : Context?, view : View?){
        // The view only supplies the window token for the hide call. A null context or a null view
        // does nothing.
        if(view == null || context == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Keeps one decimal, rounded up with CEILING: 2.01 gives "2.1", 3.0 gives "3" and -2.05 gives
     * "-2". A null value gives "0.0", a different shape from the "3" produced for whole numbers.
     */
    fun formatDecimal(value: Double?): String {
        return try {
            if(value == null) return "0.0"
            val df = DecimalFormat("#.#")
            df.roundingMode = RoundingMode.CEILING
            df.format(value).toString()
        } catch (e: Exception) {
            value.toString()
        }

    }

    /**
     * Non-list input gives null. Each element goes through clazz.cast, so null elements are
     * dropped by mapNotNull and an element of another type throws ClassCastException.
     */
    fun <T> castList(value: Any?, clazz: Class<T>): List<T>? = when {
            value is List<*> -> value.mapNotNull { clazz.cast(it) }
            else -> null
    }

    /**
     * Applies the platform's EMAIL_ADDRESS pattern to the whole sequence, not to a part of it.
     */
    fun isValidEmail(emailText: CharSequence): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(emailText).matches()
    }

    /**
     * Probes with getPackageInfo. A missing package throws NameNotFoundException, which becomes
     * false.
     */
    fun hasPackage(pm: PackageManager, packageName: String): Boolean {
        return try {
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun getUpiApps(pm: PackageManager): ArrayList<String> {
        val uPiApps = ArrayList<String>()

        val installedUpiApps = arrayListOf(
            "com.google.android.apps.nbu.paisa.user",
            "com.phonepe.app",
            "net.one97.paytm",
            "in.org.npci.upiapp",
            "in.amazon.mShop.android.shopping",
            "com.mobikwik_new",
            "com.dreamplug.androidapp"
        ).filter { isPackageInstalled(pm, it) }
        val uri = Uri.parse("upi://pay")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val resolveInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        resolveInfoList.forEach {
            uPiApps.add(it.activityInfo.applicationInfo.packageName)
        }
        uPiApps.addAll(installedUpiApps.filter { !uPiApps.contains(it) })

        return uPiApps
    }

    /**
     * Uses the same probe as hasPackage, but with no extra flags.
     */
    private fun isPackageInstalled(pm: PackageManager, packageName: String): Boolean {
        return try {
            pm.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The filter receives the inserted text as one sequence: returning "" drops it and returning
     * null accepts it. A blocked character typed on its own is therefore removed.
     */
    fun blockingInputFilter(): InputFilter {
        // Characters blocked from user input
        val blockCharacterSet = "~#^|\$%&*!"
        return InputFilter { source, _, _, _, _, _ ->
            if (source != null && blockCharacterSet.contains("" + source)) {
                ""
            } else {
                null
            }
        }
    }


    /**
     * Works on the reversed text. Characters with code 32 or below are skipped from the front and
     * then from the back, and the remaining middle is UTF-8 encoded to Base64 with DEFAULT flags,
     * which end the output with a newline. For example, " 1234 " reverses to " 4321 ", trims to
     * "4321", and that string is encoded, so decoding gives back the digits in reverse order.
     */
    fun encodeTrimmedBase64(cardNumber: String): String {
        var leadingSpaces = true
        val reversedCardNumber = StringBuilder(cardNumber).reverse().toString()
        var start = 0
        var last: Int = reversedCardNumber.length - 1
        // Trims control and whitespace characters from both ends
        while(start <= last) {
            // leadingSpaces decides which end is inspected: the front until a printable character
            // is found, and then the back until one is found.
            val contition = if(leadingSpaces) reversedCardNumber[start].code else reversedCardNumber[last].code
            val status = (contition <= 32)
           if(leadingSpaces){
               if(!status){
                   leadingSpaces = false
               } else{ start += 1}
           } else if(!status){
               break
           } else {
               last -= 1
           }
        }
        // An input made only of whitespace leaves start past last, so an empty string is encoded.
        val rawstr = reversedCardNumber.subSequence(start,last + 1).toString()

        // Convert user input to Byte Array for Base64 encoding
        val data: ByteArray = rawstr.toByteArray(Charsets.UTF_8)

        return Base64.encodeToString(data, Base64.DEFAULT)
    }

    /**
     * N_MR1 is API 25, so this is true on API 24 as well as on older releases.
     */
    fun isBelowNougat() : Boolean{
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1
    }

    fun isOreoOrAbove() : Boolean{
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

  /**
   * Converts Gson's untyped maps into PromotionData. Each promotion must carry a "modelCode" list
   * of string maps, or the unchecked cast fails. The other fields are converted with toString, so
   * a missing key becomes the text "null". A JSON number arrives as a Double, so 1 becomes "1.0"
   * and fails the "1" checks in filterActivePromotions. Only the filtered list is returned.
   */
  fun buildPromotions(promotions: ArrayList<LinkedTreeMap<String, Any>>): ArrayList<PromotionData> {
        val daoPromotions = ArrayList<PromotionData>()

        for (promotion in promotions) {
            val modelCodeList = promotion["modelCode"] as ArrayList<LinkedTreeMap<String,String>>

            val modelCodes = ArrayList<ModelCode>()
            for(modal in modelCodeList) {
                // Each model entry keeps its own modelCode and productQuantity, both read as
                // nullable strings.
                modelCodes.add(ModelCode(modal["modelCode"] as String?,modal["productQuantity"] as String?))
            }

            val promo = PromotionData(
                promotion["idCartRule"].toString(),
                promotion["promotionTitle"].toString(),
                promotion["promotionDescription"].toString(),
                null,
                promotion["discountAmount"].toString(),
                promotion["discountPercent"].toString(),
                promotion["isFreeShipping"].toString(),
                promotion["promotionCount"].toString(),
                promotion["dateFrom"].toString(),
                promotion["dateTo"].toString(),
                promotion["active"].toString(),
                promotion["autoApply"].toString(),
                promotion["productQuantity"].toString(),
                null,
                modelCodes
            )
            daoPromotions.add(promo)
        }

        return filterActivePromotions(daoPromotions)
    }

    /**
     * Parses and formats with the same "dd MMMM yyyy" pattern, so month names follow the default
     * locale. A parse failure prints the stack trace and yields "".
     */
    private fun addDaysToDate(dateString: String, days: Long): String {
        val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")
        return try {
            val date = LocalDate.parse(dateString, formatter)
            val newDate = date.plusDays(days)
            newDate.format(formatter)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns "" for future dates and for text that does not parse, and the marker "Date_is_equal"
     * for today. All three shifted dates are computed up front, even though at most one is used.
     */
    fun getRelativeDateLabel(dateTime: String): String {
        return try {
            val afterMinTwoDays = addDaysToDate(dateTime, 2)
            val afterMinFourDays = addDaysToDate(dateTime, 4)
            val afterMinSixDays = addDaysToDate(dateTime, 6)

            val orderDate = LocalDate.parse(dateTime, DateTimeFormatter.ofPattern("dd MMMM yyyy"))
            val today = LocalDate.now()
            val daysBetween = ChronoUnit.DAYS.between(orderDate, today)

            if (orderDate.isBefore(today)) {
                val days = daysBetween.toInt()
                // Example: an order 3 days ago yields the order date plus 4 days, and 5 or more
                // days yields the order date plus 6.
                return when (days) {
                    in 1..2 -> afterMinTwoDays
                    in 3..4 -> afterMinFourDays
                    else -> if (days >= 5) afterMinSixDays else ""
                }
            } else if (orderDate == today) {
                return "Date_is_equal"
            }
            ""
        } catch (e: Exception) {
            Timber.Forest.d(e)
            ""
        }
    }

    /**
     * The TypeToken subclass keeps the ArrayList<ViewDataModel> element type at runtime, so Gson
     * rebuilds typed objects instead of maps.
     */
    class DataModelListToken : TypeToken<ArrayList<ViewDataModel>>()

    /**
     * Stores the list as one JSON string. apply writes asynchronously, and a later save replaces
     * the stored value.
     */
    fun saveAmiData(list: List<ViewDataModel>, context : Context) {
        val prefs = context.getSharedPreferences("AMI", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("AMI_DATA", Gson().toJson(list))
        editor.apply()
    }

    /**
     * When the key is absent, the "[]" default gives an empty list.
     */
    fun loadAmiData(context : Context): ArrayList<ViewDataModel> {
        val prefs = context.getSharedPreferences("AMI", Context.MODE_PRIVATE)
        val data = prefs.getString("AMI_DATA", "[]")
        return Gson().fromJson(data, DataModelListToken().type)
    }

    /**
     * Plays the same role as DataModelListToken for a list of strings.
     */
    class StringListToken : TypeToken<ArrayList<String>>()

    /**
     * Replaces the whole stored list rather than merging with it.
     */
    fun saveWishlistModels(list: ArrayList<String>, context : Context) {
        val prefs = context.getSharedPreferences("WISHLIST_PREFRENCE", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("WishlistModelCodeList", Gson().toJson(list))
        editor.apply()
    }

    /**
     * Clears every key in this preferences file, not only the model-code list.
     */
    fun clearWishlist(context : Context) {
        val prefs = context.getSharedPreferences("WISHLIST_PREFRENCE", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * Reads what saveWishlistModels wrote; when nothing is stored, the "[]" default gives an empty
     * list.
     */
    fun loadWishlistModelCodes(context : Context): ArrayList<String> {
        val prefs = context.getSharedPreferences("WISHLIST_PREFRENCE", Context.MODE_PRIVATE)
        val data = prefs.getString("WishlistModelCodeList", "[]")
        return Gson().fromJson(data, StringListToken().type)
    }

    fun isInWishlist(wishlistAdded: ArrayList<String>, modelCode: String?): Boolean {
        return wishlistAdded.contains(modelCode)
    }

    /**
     * True when the first list holds every element of the second. An empty second list always
     * gives true, and the number of duplicates is not compared.
     */
    fun containsAllItems(wishlistAdded: ArrayList<String>, wishlistAdded1: ArrayList<String>): Boolean {
        return wishlistAdded.containsAll(wishlistAdded1)
    }

    /**
     * Reads activeNetworkInfo and counts a network that is still connecting as connected. A null
     * context, or any exception such as a missing permission, yields false.
     */
    fun isNetworkConnected(context: Context?): Boolean {
        if (context == null) return false;
        var isConnected = false
        try {
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? =
                cm.activeNetworkInfo
            isConnected = (activeNetwork != null
                    && activeNetwork.isConnectedOrConnecting())

        } catch (ignored: Exception) {}
        return isConnected
    }

    /**
     * Plays the same role as DataModelListToken for a list of PdColorVm.
     */
    class ColorListToken : TypeToken<ArrayList<PdColorVm>>()

    fun saveSelectedColors(list: ArrayList<PdColorVm>, context : Context) {
        val prefs = context.getSharedPreferences("selected_color_preference", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("SelectedColorList", Gson().toJson(list))
        editor.apply()
    }

    /**
     * When the key is absent, the "[]" default gives an empty list.
     */
    fun loadSelectedColors(context : Context): ArrayList<PdColorVm> {
        val prefs = context.getSharedPreferences("selected_color_preference", Context.MODE_PRIVATE)
        val data = prefs.getString("SelectedColorList", "[]")
        return Gson().fromJson(data, ColorListToken().type)
    }

    /**
     * Chooses a duration rather than counting elapsed days. A date before the dateWithIn cutoff,
     * read as "yyyy-MM-dd" at local midnight, gives shortDuration as an Int. A date on or after
     * the cutoff gives customDuration. Blank input or a ParseException gives 30.
     */
    fun daysSince(
        isoDate: String?,
        shortDuration: Long,
        customDuration: Int,
        dateWithIn: String
    ): Int {
        if (isoDate.isNullOrBlank()) return 30
        return try {
            val inputFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                Locale.getDefault()
            )
            val selectedDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val customDate = selectedDateFormat.parse(dateWithIn)

            val parsedDate: Date? = inputFormat.parse(isoDate)
            if (parsedDate != null) {
                if (parsedDate.time < customDate.time) {
                    shortDuration.toInt()
                } else {
                    customDuration
                }
            } else {
                30
            }
        } catch (e: ParseException) {
            Timber.Forest.e(e)
            30
        }
    }

    /* Dates before dateWithIn are checked against shortDuration days, later ones against customDuration days */
    fun isBeyondDayLimit(
        isoDate: String?,
        shortDuration: Long,
        customDuration: Int,
        dateWithIn: String
    ): Boolean {
        // For example, a shortDuration of 7 sets the limit to now minus 7 × 86,400,000 ms, so a
        // date ten days old is beyond it and gives true, while one three days old gives false. The
        // Long constant keeps the product from overflowing Int. Blank or unparseable input gives
        // false.
        if (isoDate.isNullOrBlank()) return false
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
            val withInDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateWithIn)
            val parsedDate: Date = inputFormat.parse(isoDate) ?: return false
            val customLimit = System.currentTimeMillis() - customDuration * 86400000L
            val shortLimit = System.currentTimeMillis() - shortDuration * 86400000L
            if (parsedDate.time < withInDate.time) {
                parsedDate.time < shortLimit
            } else {
                parsedDate.time < customLimit
            }
        } catch (e: ParseException) {
            Timber.Forest.e(e)
            false
        }
    }

    /**
     * Compares against the current time with the whole days truncated, so 30.9 days still counts
     * as within. A future date gives a negative count and also counts as within. Null, blank or
     * unparseable input gives false.
     */
    fun isWithinThirtyDays(isoDate: String?): Boolean {
        var isWithin = false
        if (isoDate != null) {
            try {
                if (!isoDate.isBlank()) {
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
                    val date = inputFormat.parse(isoDate)
                    // Formats and re-parses the current time with the same pattern, which keeps
                    // the milliseconds, so today holds the current instant.
                    val today = inputFormat.parse(inputFormat.format(Calendar.getInstance().time))
                    if (((today.time - date.time) / 86400000L).toString().toInt() <= 30) {
                        isWithin = true
                    }
                }
            } catch (e: Exception) {}
        }
        return isWithin
    }

    fun getBoldCondensedTypeface(): Typeface {
        return Typeface.create("sans-serif-condensed", Typeface.BOLD)
    }

    fun getCondensedTypeface(): Typeface {
        return Typeface.create("sans-serif-condensed", Typeface.NORMAL)
    }

    /**
     * Maps facet keys to localized labels. "priceGroup" and "price" share one label, and an
     * unknown key is shown as the raw key.
     */
    fun getFacetLabel(context: Context, name: String): String {
        return when (name) {
            "business_color" -> context.getString(ResourceIds2.facetBusinessColor)
            "size" -> context.getString(ResourceIds2.facetSize)
            "priceGroup" -> context.getString(ResourceIds2.facetPrice)
            "price" -> context.getString(ResourceIds2.facetPrice)
            "rating" -> context.getString(ResourceIds2.facetRating)
            "gender_id_en" -> context.getString(ResourceIds2.facetGender)
            "manufacturer_en" -> context.getString(ResourceIds2.facetManufacturer)
            "nature_id_en" -> context.getString(ResourceIds2.facetNature)
            "stickertype" -> context.getString(ResourceIds2.facetStickerType)
            "clearance_id" -> context.getString(ResourceIds2.facetClearance)
            "sport_pratice_en" -> context.getString(ResourceIds2.facetSportPractice)
            else -> name
        }
    }

    /**
     * Reads the default display's size through WindowManager, in pixels, for the current
     * orientation.
     */
    fun getScreenWidth(c: Context): Int {
        val wm = c.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }

    /**
     * Bolds text wrapped in double asterisks and then strips the markers. Each span first covers
     * its markers too, and removing the markers afterwards makes the span shrink with the text.
     * For example, "a **b** c" gets a span over 2..7; removing 2..4 gives "a b** c" with the span
     * over 2..5, and removing 3..5 gives "a b c" with "b" bold.
     */
    fun boldMarkdown(message: String): SpannableStringBuilder {

        // Apply bold style using Regex
        val boldPattern = Pattern.compile("(\\*\\*)(.*?)(\\*\\*)")
        // The lazy group stops at the first closing pair, so "**x** and **y**" yields two spans
        // rather than one.
        val matcher = boldPattern.matcher(message)
        val spannable = SpannableStringBuilder(message)

        // Collect all bold spans separately
        val boldSpans = mutableListOf<StyleSpan>()

        while (matcher.find()) {
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannable.setSpan(boldSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            boldSpans.add(boldSpan)
        }

        // Remove asterisks
        for (span in boldSpans) {
            // Positions are read again from each span at every edit, because earlier removals have
            // shifted the spans that follow.
            spannable.replace(spannable.getSpanStart(span), spannable.getSpanStart(span) + 2, "")
            spannable.replace(spannable.getSpanEnd(span) - 2, spannable.getSpanEnd(span), "")
        }

        return spannable
    }


    /**
     * Returns the name of the first entry with the largest value; a null list gives null.
     */
    fun getHighestValueFacetName(facetValues: ArrayList<FacetValue>?): String? {
        return facetValues?.maxBy { it.value }?.name
    }

    /**
     * Matches the label against the daysRangeEntries array, using its last occurrence. Index 0, an
     * index above 6 or a missing label gives null, and indexes 1 to 6 map to fixed range keys, so
     * index 2 gives "14_56". The order of the array must stay aligned with this table.
     */
    fun getDaysRangeKey(context: Context, selected: String): String? {
        val entriesArray = context.resources.getStringArray(LayoutIds.daysRangeEntries)
        val selectedIndex = entriesArray.indexOfLast { it == selected }
        return when (selectedIndex) {
            1 -> "0_7"
            2 -> "14_56"
            3 -> "90_180"
            4 -> "210_365"
            5 -> "365"
            6 -> "730"
            else -> null
        }
    }

    /**
     * Does the same lookup over ageRangeEntries, so index 3 gives "30_39".
     */
    fun getAgeRangeKey(context: Context, selected: String): String? {
        val entriesArray = context.resources.getStringArray(LayoutIds.ageRangeEntries)
        val selectedIndex = entriesArray.indexOfLast { it == selected }
        return when (selectedIndex) {
            1 -> "0_19"
            2 -> "20_29"
            3 -> "30_39"
            4 -> "40_49"
            5 -> "50_59"
            6 -> "60"
            else -> null
        }
    }

    /**
     * Puts the first three map entries in the first group, the next three in the second and the
     * next three in the third; entries beyond the ninth are dropped. The order comes from HashMap
     * iteration, which the map does not define, so which facet lands in which group is not fixed.
     * Each group is copied before it is returned.
     */
    fun splitFacetsIntoGroups(allFacets: HashMap<FacetName, ArrayList<FacetValue>>): FacetsData {
        val auidanceFacets = LinkedHashMap<FacetName, ArrayList<FacetValue>>()
        val usageFacets = LinkedHashMap<FacetName, ArrayList<FacetValue>>()
        val commercialFacets = LinkedHashMap<FacetName, ArrayList<FacetValue>>()

        val facetsList = allFacets.toList()
        facetsList.forEachIndexed { index, entry ->
            when (index) {
                in 0..2 -> auidanceFacets[entry.first] = entry.second
                in 3..5 -> usageFacets[entry.first] = entry.second
                in 6..8 -> commercialFacets[entry.first] = entry.second
            }
        }

        return FacetsData(
            firstRowFacets = copyLinkedFacetMap(auidanceFacets),
            secondRawFacets = copyLinkedFacetMap(usageFacets),
            thirdRowFacets = copyLinkedFacetMap(commercialFacets)
        )
    }

    /**
     * Rebuilds each key through the FacetName constructor and copies each value list into a new
     * ArrayList. The FacetValue objects themselves stay shared with the original.
     */
    fun copyFacetMap(original: HashMap<FacetName, ArrayList<FacetValue>>): HashMap<FacetName, ArrayList<FacetValue>> {
        val copy = HashMap<FacetName, ArrayList<FacetValue>>()
        for ((key, originalList) in original) {
            copy[FacetName(key)] = ArrayList(originalList)
        }
        return copy
    }


    /**
     * Makes the same copy while keeping the insertion order.
     */
    fun copyLinkedFacetMap(original: LinkedHashMap<FacetName, ArrayList<FacetValue>>): LinkedHashMap<FacetName, ArrayList<FacetValue>> {
        val copy = LinkedHashMap<FacetName, ArrayList<FacetValue>>()
        for ((key, originalList) in original) {
            copy[FacetName(key)] = ArrayList(originalList)
        }
        return copy
    }

    /**
     * Returns the first run of digits, so "Size 42 to 44" gives "42"; text without digits gives
     * null.
     */
    fun extractFirstNumber(displayValue: String): String? {
        val pattern = Pattern.compile("\\d+")
        val matcher = pattern.matcher(displayValue)
        return if (matcher.find()) matcher.group() else null
    }

    /**
     * Returns the second run of digits, not the first: "10 - 20" gives "20", while text with only
     * one number gives null.
     */
    fun extractNumberIfTwoMatches(displayValue: String): String? {
        val pattern = Pattern.compile("\\d+")
        val matcher = pattern.matcher(displayValue)
        val firstMatchFound = matcher.find()
        val secondMatchFound = matcher.find()

        return if (firstMatchFound && secondMatchFound) matcher.group() else null
    }


    /**
     * Both formats use the default locale. Only ParseException is handled: unparseable text prints
     * the stack trace and yields "".
     */
    fun reformatDateWithPattern(originalDate: String?, dateFormat: String): String {
        val originalFormat = SimpleDateFormat(dateFormat)
        val targetFormat = SimpleDateFormat("dd MMM yyyy")
        return try {
            val parsedDate = originalFormat.parse(originalDate)
            targetFormat.format(parsedDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }



    /**
     * Reformats into "HH'h':mm'm'", so "14:05" read with "HH:mm" gives "14h:05m", the shape that
     * formatDuration reads. Blank input gives null, and unparseable input is returned unchanged.
     */
    fun reformatTime(originalTime: String?, strReadFormat: String): String?  {
        if (originalTime.isNullOrBlank()) return null
        val originalFormat = SimpleDateFormat(strReadFormat, Locale.getDefault())
        val targetFormat = SimpleDateFormat("HH'h':mm'm'", Locale.getDefault())

        return try {
            val parsedTime = originalFormat.parse(originalTime)
            if (parsedTime != null) {
                targetFormat.format(parsedTime)
            } else {
                originalTime
            }
        } catch (e: ParseException) {
            originalTime
        }
    }

    /**
     * Location.distanceTo gives metres, which are converted to kilometres: 2500 m gives 2.5, and
     * identical points give 0.
     */
    fun distanceKm(
        lat: Double,
        lng: Double,
        locationLatitude: Double,
        locationLongitude: Double
    ): Float {
        val locationA = Location("A")
        locationA.latitude = lat
        locationA.longitude = lng
        val locationB = Location("B")
        locationB.latitude = locationLatitude
        locationB.longitude = locationLongitude
        val distanceMeter = locationA.distanceTo(locationB)
        return if (distanceMeter > 0.0f) distanceMeter / 1000 else 0.0f
    }

    /**
     * Replaces the layout params outright with a new FrameLayout.LayoutParams that takes the card
     * width from the dimension resource, truncated to whole pixels, and uses wrap-content height,
     * so any earlier margins are lost. The padding of 2 is in raw pixels, not dp.
     */
    fun styleProductsLayout(lytProducts: FrameLayout, setVisible: Boolean, context : Context) {
        if(setVisible) {
            val layoutParams = FrameLayout.LayoutParams(
                context.resources.getDimension(DimenIds.productCardWidth)
                    .toInt(),
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            lytProducts.layoutParams = layoutParams

        }
        lytProducts.setBackgroundResource(DrawableIds.productsBackground)
        lytProducts.setPadding(2, 2, 2, 2)

    }

    /**
     * Does the same as styleProductsLayout without setting the background.
     */
    fun styleProductsLayoutNoMargin(
        lytProducts: FrameLayout,
        setVisible: Boolean,
        context : Context
    ) {
        if(setVisible) {
            val layoutParams = FrameLayout.LayoutParams(
                context.resources.getDimension(DimenIds.productCardWidth)
                    .toInt(),
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            lytProducts.layoutParams = layoutParams

        }

        lytProducts.setPadding(2, 2, 2, 2)

    }

    /**
     * Gives transactionTxt the bold weight, the transaction colour and 14 sp, and gives expiredTxt
     * the medium weight and the expired colour; styleExpiredTexts swaps the colours. The weight
     * ints are passed to Typeface.create as its style argument.
     */
    fun styleTransactionTexts(
        transactionTxt: AppCompatTextView,
        expiredTxt: AppCompatTextView,
        mediumWeight: Int,
        boldWeight: Int,
        context : Context
    ) {
        expiredTxt.typeface = Typeface.create("sans-serif", mediumWeight)
        expiredTxt.setTextColor(
            ContextCompat.getColor(
                context,
                ColorIds.expiredTextColor
            )
        )
        expiredTxt.text =  context.getText(ResourceIds2.expiredText)
        transactionTxt.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            14f
        )
        transactionTxt.typeface = Typeface.create("sans-serif", boldWeight)
        transactionTxt.setTextColor(
            ContextCompat.getColor(
                context,
                ColorIds.transactionTextColor
            )
        )
        transactionTxt.text = context.getText(ResourceIds2.transactionText)
    }

    /**
     * Mirrors styleTransactionTexts. transactionTxt takes the medium weight and the expired
     * colour, and expiredTxt takes the normal weight and the transaction colour. Only
     * transactionTxt gets the 14 sp size.
     */
    fun styleExpiredTexts(
        transactionTxt: AppCompatTextView,
        expiredTxt: AppCompatTextView,
        mediumWeight: Int,
        normalWeight: Int,
        context : Context
    ) {
        transactionTxt.typeface = Typeface.create("sans-serif", mediumWeight)
        transactionTxt.setTextColor(
            ContextCompat.getColor(
                context,
                ColorIds.expiredTextColor
            )
        )
        transactionTxt.text = context.getText(ResourceIds2.transactionText)
        transactionTxt.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            14f
        )
        expiredTxt.typeface = Typeface.create("sans-serif", normalWeight)
        expiredTxt.setTextColor(
            ContextCompat.getColor(
                context,
                ColorIds.transactionTextColor
            )
        )
        expiredTxt.text = context.getText(ResourceIds2.expiredText)
    }

    /**
     * Null or empty text leaves the previous text in place rather than clearing it.
     */
    fun setTextIfNotEmpty(textView: TextView, text: String?) {
        if (!text.isNullOrEmpty()) {
            textView.text = text
        }
    }

    /* Mode 0 fades the view in, any other value fades it out */
    fun fadeView(view: View?, duration: Long, mode: Int) {
        val animation: Animation = if (mode == 0) {
            AlphaAnimation(0.0f, 1.0f)
        } else {
            AlphaAnimation(1.0f, 0.0f)
        }
        animation.duration = duration
        // fillAfter keeps the final alpha after the animation ends. The visibility is not changed,
        // so a view that has faded out still takes up its space.
        animation.fillAfter = true
        view?.startAnimation(animation)
    }

    /**
     * Returns an empty builder when context is null, or when both builder and text are missing,
     * because && binds before ||. Otherwise it styles the given builder, or a new one built from
     * text, over start..end with a colour span and a style span. The inclusive flags let text
     * inserted at either edge take the style. If setSpan throws, for example for a range outside
     * the text, the result is rebuilt from text alone.
     */
    fun applyColorAndStyle(
        context: Context?,
        builder: SpannableStringBuilder?,
        text: String?,
        start: Int,
        end: Int,
        colorRes: Int,
        style: Int
    ): SpannableStringBuilder {
        if (builder == null && text.isNullOrBlank() || context == null) {
            return SpannableStringBuilder("")
        }
        var result = builder ?: SpannableStringBuilder(text)
        try {
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, colorRes))
            val styleSpan = StyleSpan(style)
            result.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            result.setSpan(styleSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        } catch (e: RuntimeException) {
            result = SpannableStringBuilder(text)
        }
        return result
    }

    fun splitUrlHostAndPath(url: String?): Pair<String, String> {
        if (url.isNullOrEmpty()) {
            return Pair("", "")
        }

        val hostStart = url.indexOf("://") + 3
        val afterScheme = url.substring(hostStart)

        val pathStart = afterScheme.indexOf("/")

        val host = if (pathStart >= 0) {
            afterScheme.substring(0, pathStart)
        } else {
            afterScheme
        }

        val path = afterScheme.substring(pathStart + 1)

        return Pair(host, path)
    }

    /**
     * Maps short deep-link channel codes to screen names. "page" and "shop" lead to the same
     * screen, and null, empty or unknown codes give "".
     */
    fun getDeepLinkScreen(channel: String?): String {
        if (channel.isNullOrEmpty()) {
            return ""
        }
        return when (channel) {
            "c" -> "Category_Products_Page"
            "p" -> "Product_Details"
            "web" -> "WEBChromeFragment"
            "cart" -> "Shopping_Cart_View"
            "multiaddtocart" -> "MultiProductAddToCart"
            "youtube" -> "YoutubeActivity"
            "page" -> "Solvovan"
            "shop" -> "Solvovan"
            else -> ""
        }
    }

    /**
     * Returns 700 whatever the context.
     */
    fun getDefaultWidth(context: Context?): Int {
        if (context == null) return 700
        val density = context.resources.displayMetrics.densityDpi
        return 700
    }

    /**
     * Uses half-open bands: below 2, 2 up to 3, 3 up to 4, 4 up to 5, and 5 or more, so 3.5 gives
     * the "good" string. Exactly 0 or a null context gives "", while a negative rating falls into
     * the lowest band.
     */
    fun getRatingLabel(
        rating: Float,
        context: Context?
    ): String {
        if (context == null || rating == 0f) {
            return ""
        }

        return when {
            rating < 2 -> context.getString(ResourceIds2.ratingPoor)
            rating < 3 -> context.getString(ResourceIds2.ratingFair)
            rating < 4 -> context.getString(ResourceIds2.ratingGood)
            rating < 5 -> context.getString(ResourceIds2.ratingVeryGood)
            else -> context.getString(ResourceIds2.ratingExcellent)
        }
    }

    /**
     * True only when both the GPS and network providers are enabled and the fine-location
     * permission check passes. A provider query that throws counts as disabled. The three values
     * are logged before the result is returned.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gpsEnabled = false
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {}
        var networkEnabled = false
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {}
        AppLogger.log("$gpsEnabled $networkEnabled ${PermissionUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")}")
        return gpsEnabled && networkEnabled && PermissionUtils.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")
    }

    /**
     * The four home-delivery codes share one active and inactive icon pair, and takeaway has one
     * icon whatever the selection. Every other code, including "LOCKER", uses the default pair.
     */
    fun getDeliveryIcon(deliveryType: String?, isSelected: Boolean): Int {
        return when (deliveryType) {
            "WH_HOME_DELIVERY" -> {
               if (isSelected) ResourceIds2.deliveryIconActive
               else  ResourceIds2.deliveryIconInactive
            }
            "TAKEAWAY" -> {
                ResourceIds2.takeawayIcon
            }
            "HUB_HOME_DELIVERY" -> {
                if (isSelected) ResourceIds2.deliveryIconActive
               else  ResourceIds2.deliveryIconInactive
            }
            "STORE_HOME_DELIVERY" -> {
                if (isSelected) ResourceIds2.deliveryIconActive
                else ResourceIds2.deliveryIconInactive
            }
            "DELIVERY" -> {
                if (isSelected) ResourceIds2.deliveryIconActive
               else  ResourceIds2.deliveryIconInactive
            }
            else -> {
                if (isSelected) ResourceIds2.defaultIconActive
               else  ResourceIds2.defaultIconInactive
            }
        }
    }

    /**
     * The four home-delivery codes share the home label, while "LOCKER" and "TAKEAWAY" each have
     * their own. Null or unknown codes get the default label.
     */
    fun getDeliveryLabel(context: Context,deliveryType: String?): String {
        return when (deliveryType) {
            "WH_HOME_DELIVERY" -> context.getString(ResourceIds2.deliveryHome)
            "LOCKER" -> context.getString(ResourceIds2.deliveryLocker)
            "TAKEAWAY" -> context.getString(ResourceIds2.deliveryTakeaway)
            "HUB_HOME_DELIVERY" -> context.getString(ResourceIds2.deliveryHome)
            "STORE_HOME_DELIVERY" -> context.getString(ResourceIds2.deliveryHome)
            "DELIVERY" -> context.getString(ResourceIds2.deliveryHome)
            else ->  context.getString(ResourceIds2.deliveryDefault)
        }
    }

    /**
     * The status line of an order part: delivered, or the date it is to be delivered by. The
     * order type does not change the wording.
     */
    fun getDeliveryStatusRes(orderType: String?, isDelivered: Boolean): Int =
        if (isDelivered) ResourceIds2.deliveredOnText else ResourceIds2.estimatedDeliveryLabel


    /**
     * Both ranges come from the NormalBoldText and must lie within its text, or setSpan throws.
     * The exclusive flags leave text inserted at the edges unstyled.
     */
    fun buildBoldSpannable(
        context: Context,
        normalBoldText: NormalBoldText
    ): SpannableStringBuilder {
        val boldSpan = TextAppearanceSpan(context, normalBoldText.boldStyle)
        val normalSpan = TextAppearanceSpan(context, normalBoldText.normalStyle)

        return SpannableStringBuilder(normalBoldText.text).apply {
            setSpan(normalSpan, normalBoldText.startIndexNrml, normalBoldText.endIndexNrml, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(boldSpan, normalBoldText.startIndexBold, normalBoldText.endIndexBold, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Appends the path to the fixed API base exactly as given, so the path must start with "/".
     * buildApiUrlWithPath and getApiUrl build the same string.
     */
    fun buildApiUrl(path: String, id : Int = 0) : String{
        return "https://api.shop.example${path}"
    }

    fun buildApiUrlWithPath(path: String, id : Int = 0) : String{
        return "https://api.shop.example${path}"
    }

    fun getApiUrl(path: String, id : Int) : String{
        return "https://api.shop.example${path}"
    }

    /**
     * Places the model code in the QR path without encoding, followed by a fixed "-1" segment.
     */
    fun getQrCodeUrl(modelCode: String): String {
        return "https://www.shop.example/qr/$modelCode/-1"
    }

    /**
     * Form-encodes the page URL with UTF-8 into the query, so spaces become "+" and "&" or "?" are
     * escaped. The guide id is inserted as it is.
     */
    fun getSizeGuideUrl(sizeGuideId: String?, url: String?): String {
        return "https://www.shop.example/product-size-guide/" + sizeGuideId + "?url=" + URLEncoder.encode(url.toString(), "UTF-8")
    }

    /**
     * Underlines start..end, which defaults to the whole text. A range outside the text makes
     * setSpan throw.
     */
    fun underlineText(text: String?, start: Int = 0, end: Int = text?.length ?: 0): SpannableString {
        return SpannableString(text).apply {
            setSpan(UnderlineSpan(), start, end, 0)
        }
    }

    /**
     * Set when the user closes the sticky ribbon; held for the process, so the ribbon stays hidden
     * on the other screens too.
     */
    private var ribbonDismissed = false

    fun isRibbonDismissed(): Boolean = ribbonDismissed

    /**
     * Passing false clears the dismissal, so the ribbon shows again on the screens that check it.
     */
    fun setRibbonDismissed(dismissed: Boolean) {
        ribbonDismissed = dismissed
    }
}
