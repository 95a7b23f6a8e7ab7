/*
 * Loads story groups for the configured peltedorId: it reads the local cache first, then sends a
 * POST to the API, and falls back to a CDN GET when the API fails and no cached data parsed.
 * Callers enqueue requests through loadData, and one queued request is served at a time; the next
 * starts after the current one gets final data or fails. Each successful parse drops expired
 * stories, restores seen flags from shared preferences, fills templated groups from
 * peltedorUserTemplateData and sorts the result into storyGroups, which onGroupsChanged receives.
 * Seen flags are written back before each fetch so that the re-parse keeps them.
 */
package peltedor.loader

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.PeltedorInit
import com.fentavio.peltedor.data.ImageComponent
import com.fentavio.peltedor.data.LinkLayer
import com.fentavio.peltedor.data.SdkCore
import com.fentavio.peltedor.data.StoryDataRoot
import com.fentavio.peltedor.data.PeltedorGroupItem as StoryGroup
import com.fentavio.peltedor.data.PeltedorItem
import com.fentavio.peltedor.data.TextLayer
import com.fentavio.peltedor.data.StorySdkMediaComponent
import kotlin.math.min
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.json.JSONObject
import peltedor.cache.CacheManager
import analytics.StoryEventTracker
import analytics.StoryEventType
import app.analytics.util.DebugLog

/**
 * The ad callbacks are only handed to AdLoadState, and peltedorTracker receives the API, CDN and
 * parse failure events raised below.
 */
internal class StoryDataLoader(
    private val context: Context,
    peltedorInit: PeltedorInit,
    private var peltedorTracker: StoryEventTracker,
    onAdRequest: (Any?) -> Unit,
    onAdLoad: (Any?, Any?) -> Unit
) {
    /**
     * The current visible, sorted list; it is replaced on every successful parse and changed in
     * place by updateUserTemplates when templated groups are filled.
     */
    private var storyGroups: MutableList<StoryGroup>? = null
    /**
     * The last successfully decoded root; a decode failure leaves it unchanged because the
     * exception is thrown before the assignment.
     */
    private var parsedData: StoryDataRoot? = null
    /**
     * The groups from the last parse that have a config; they are the unmodified source that is
     * cloned each time templating runs.
     */
    private var pendingGroups: List<StoryGroup>? = null
    /**
     * Receives the group list after templating and after sorting, so one parse can invoke it more
     * than once.
     */
    var onGroupsChanged: ((groups: List<StoryGroup>?) -> Unit)? = null

    /**
     * Stores one boolean per seen story, keyed "groupId_storyId", and only true values are ever
     * written.
     */
    private val seenStateSharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("stryly-seen-state", Context.MODE_PRIVATE)
    }

    /**
     * Shared by all loadData calls; its list is read and changed only while synchronized on this
     * instance.
     */
    private val networkQueue: NetworkQueue by lazy {
        NetworkQueue()
    }

    private val requestQueue: RequestQueue by lazy {
        Volley.newRequestQueue(context)
    }

    /**
     * Built on first access from the two ad callbacks passed to the constructor.
     */
    internal val adLoader: AdLoadState by lazy {
        AdLoadState(onAdRequest, onAdLoad)
    }

    /**
     * Created lazily with the constructor's peltedorInit; later changes reach it through the
     * observable below, and setting peltedorInit also forces its creation.
     */
    internal val cacheManager: CacheManager by lazy {
        CacheManager(context, peltedorInit)
    }

    /**
     * Changing peltedorInit also updates the cache manager, so cache reads and writes follow the
     * new settings.
     */
    private val peltedorInitProperty: ReadWriteProperty<StoryDataLoader, PeltedorInit> = Delegates.observable(peltedorInit) { _, _, newValue ->
        cacheManager.peltedorInit = newValue
    }

    internal var peltedorInit: PeltedorInit by peltedorInitProperty

    /**
     * Filters items in place on each group, then drops groups that are expired or left without
     * items. A null endTime never expires. For example, a group whose only item ended in the past
     * is removed entirely, and a null input yields an empty list.
     */
    private fun removeExpired(input: List<StoryGroup>?): List<StoryGroup> {
        input?.forEach { group ->
            group.items = group.items.filter {
                (it.endTime?.let { date -> date > System.currentTimeMillis() } ?: true)
            }
        }

        return input?.filter {
            (it.endTime?.let { date -> date > System.currentTimeMillis() } ?: true) && it.items.isNotEmpty()
        } ?: emptyList()
    }

    // For peltedorUserTemplateData
    private val userTemplateDataProperty: ReadWriteProperty<StoryDataLoader, List<Map<String, Any?>>> =
        Delegates.observable<List<Map<String, Any?>>>(ArrayList()) { _, _, _ ->
            updateUserTemplates()
        }
    /**
     * Assigning a new list reruns templating at once against the pending groups from the last
     * parse.
     */
    internal var peltedorUserTemplateData: List<Map<String, Any?>> by userTemplateDataProperty

    /**
     * Concurrent calls from the setter and from parseData are serialized by the lock on this
     * loader.
     */
    @Synchronized
    private fun updateUserTemplates() {
        // If there are no pending groups yet, return
        val currentStoryGroups = pendingGroups ?: return

        // Clone the pending templates to update them with new data
        val clonedStoryGroups = currentStoryGroups.map { it.copy() }
        // An empty clone list returns without notifying onGroupsChanged.
        if (clonedStoryGroups.isEmpty()) {
            return
        }

        // Templated groups are re-added below only when they could be filled
        storyGroups?.removeAll {
            it.config != null
        }

        // If there isn't any incoming data, reset template
        if (peltedorUserTemplateData.isEmpty()) {
            storyGroups?.let { newStoryGroups -> onGroupsChanged?.invoke(newStoryGroups) }
            return
        }

        // Filled items get negative story ids of -1, -2 and so on, counted across all groups in
        // this run, so they are distinct from one another.
        var sdkOrder: Int = -1

        clonedStoryGroups.forEach { clonedStoryGroup ->
            val groupConfig = clonedStoryGroup.config ?: return
            var userTemplatedCorrectlyCountForGroup = 0
            val userTemplatedItems = mutableListOf<PeltedorItem>()

            // Number of group fields that must be filled from template data
            var groupTemplatedCount = if (clonedStoryGroup.isNameTemplated) 1 else 0
            groupTemplatedCount += if (clonedStoryGroup.isIdTemplated) 1 else 0
            // Groups with no items were dropped by removeExpired during the parse, so index 0
            // exists for pending groups that come from parseData.
            val firstStory = clonedStoryGroup.items[0].copy()

            // Max number of count is decided by minimum of incoming data count
            // and count field defined in story config
            val storyGroupInstanceNumber = min(peltedorUserTemplateData.size, groupConfig.maxStoryCount)

            if (storyGroupInstanceNumber > 0) {
                // Create one PeltedorItem for each template data entry
                for (groupItemIndex in 0 until storyGroupInstanceNumber) {
                    // Counts the templated layers of this item that were filled; it is compared
                    // with numberOfTemplatedComponents below.
                    var userTemplatedCorrectlyCountForGroupItem = 0

                    // Clone the template PeltedorItem
                    val clonedPeltedorItem = firstStory.copy().also { clonedPeltedorItem ->
                        clonedPeltedorItem.order = groupItemIndex
                    }

                    // Set name of the group
                    val upcomingDataGroupName =
                        peltedorUserTemplateData[groupItemIndex][clonedStoryGroup.nameKey] as? String
                    if (clonedStoryGroup.isNameTemplated && upcomingDataGroupName != null) {
                        clonedStoryGroup.nameKey = upcomingDataGroupName
                        userTemplatedCorrectlyCountForGroup++
                    }

                    // Get upcoming id data for group
                    val upcomingDataGroupId =
                        peltedorUserTemplateData[groupItemIndex][clonedStoryGroup.idKey] as? String
                    if (clonedStoryGroup.isIdTemplated && upcomingDataGroupId != null) {
                        clonedStoryGroup.idKey = upcomingDataGroupId
                        userTemplatedCorrectlyCountForGroup++
                    }

                    // Set title of PeltedorItem
                    val upcomingDataStoryTitle =
                        peltedorUserTemplateData[groupItemIndex][clonedPeltedorItem.name] as? String

                    // A templated title without a matching string skips the item entirely; a
                    // non-templated title may instead take the templated group id.
                    if (clonedPeltedorItem.isTemplateStoryTitle && upcomingDataStoryTitle != null) {
                        // Title has updated successfully
                        clonedPeltedorItem.title = upcomingDataStoryTitle
                    } else if (clonedPeltedorItem.isTemplateStoryTitle) {
                        // Templated title without data: skip this item
                        continue
                    } else if (!clonedPeltedorItem.isTemplateStoryTitle && clonedStoryGroup.isIdTemplated && upcomingDataGroupId != null) {
                        // Remaining story titles placed with story ids
                        // User didn't provide story title, set story id as story title
                        firstStory.title = upcomingDataGroupId
                        clonedPeltedorItem.title = upcomingDataGroupId
                        userTemplatedItems.onEachIndexed { _, item ->
                            item.title = upcomingDataGroupId
                        }
                    }

                    // Set component info
                    val numberOfTemplatedComponents = clonedPeltedorItem.media.layers?.filterNotNull()?.count {
                        it.isTemplated
                    } ?: 0
                    clonedPeltedorItem.media.layers?.forEach { mediaComponent ->
                        when (val component = mediaComponent?.storyBase) {
                            is ImageComponent -> {
                                val imageUrl =
                                    peltedorUserTemplateData[groupItemIndex][component.url] as? String
                                if (mediaComponent?.isTemplated == true && imageUrl != null) {
                                    userTemplatedCorrectlyCountForGroupItem++
                                    component.url = imageUrl
                                }
                            }

                            is SdkCore -> {
                                // This layer counts as filled only when both the text and the icon
                                // key resolve to strings.
                                val textKey =
                                    peltedorUserTemplateData[groupItemIndex][component.text] as? String
                                val imageKey =
                                    peltedorUserTemplateData[groupItemIndex][component.iconKey] as? String
                                if (mediaComponent?.isTemplated == true && textKey != null && imageKey != null) {
                                    userTemplatedCorrectlyCountForGroupItem++
                                    component.text = textKey
                                    component.iconKey = imageKey
                                }
                            }
                            is LinkLayer -> {
                                val linkUrl =
                                    peltedorUserTemplateData[groupItemIndex][component.link] as? String
                                if (mediaComponent?.isTemplated == true && linkUrl != null) {
                                    userTemplatedCorrectlyCountForGroupItem++
                                    component.link = linkUrl
                                }
                            }
                            is StorySdkMediaComponent -> {
                                // Only image-URL media is templated; other media types never add
                                // to the count.
                                if (component.type == StorySdkMediaComponent.UrlType.ImageUrl) {
                                    val mediaUrl =
                                        peltedorUserTemplateData[groupItemIndex][component.url] as? String
                                    if (mediaComponent?.isTemplated == true && mediaUrl != null) {
                                        userTemplatedCorrectlyCountForGroupItem++
                                        component.url = mediaUrl
                                    }
                                }
                            }
                            is TextLayer -> {
                                val layerText =
                                    peltedorUserTemplateData[groupItemIndex][component.text] as? String
                                if (mediaComponent?.isTemplated == true && layerText != null) {
                                    userTemplatedCorrectlyCountForGroupItem++
                                    component.text = layerText
                                }
                            }
                            else -> {
                                // no-op
                            }
                        }
                    }  // end of components loop
                    // Accepted items get the next negative id and are collected for the group.
                    if (userTemplatedCorrectlyCountForGroupItem == numberOfTemplatedComponents) {
                        clonedPeltedorItem.storyId = sdkOrder
                        sdkOrder--
                        userTemplatedItems.add(clonedPeltedorItem)
                    }
                }
            }

            // The group is placed only when its name and id checks matched and at least one item
            // survived.
            if (userTemplatedCorrectlyCountForGroup == groupTemplatedCount &&
                userTemplatedItems.isNotEmpty()) {
                clonedStoryGroup.items = userTemplatedItems
                // Marking the group placed and not pending moves it ahead of unplaced groups in
                // sortGroups.
                clonedStoryGroup.isPending = false
                clonedStoryGroup.isPlaced = true

                // The clone goes before the first group with a higher order or before the first
                // unplaced group, otherwise at the end. For example, with placed orders 1 and 4, a
                // clone of order 2 lands between them.
                storyGroups?.let { newStoryGroups ->
                    for ((index, newStoryGroup) in newStoryGroups.withIndex()) {
                        if (newStoryGroup.order > clonedStoryGroup.order) {
                            newStoryGroups.add(index, clonedStoryGroup)
                            break
                        } else if (!newStoryGroup.isPlaced) {
                            newStoryGroups.add(index, clonedStoryGroup)
                            break
                        } else if (index + 1 == newStoryGroups.size) {
                            newStoryGroups.add(index + 1, clonedStoryGroup)
                            break
                        }
                    }
                }

                // An empty list never enters the loop above, so the clone is added here as the
                // only group.
                if (storyGroups?.isEmpty() == true) {
                    storyGroups?.add(0, clonedStoryGroup)
                }
            }
        } // end of StoryGroup loop

        // After handling all data and pending stories, inform the host app
        storyGroups?.let { newStoryGroups -> onGroupsChanged?.invoke(newStoryGroups) }
    }

    /**
     * Adds the request under the queue lock and starts processing only when it is the only entry;
     * later requests wait for the chain in processQueuedItem.
     */
    internal fun loadData(onDataLoaded: (groups: List<StoryGroup>, fromLocalMemory: Boolean) -> Unit, onDataLoadFailed: (String) -> Unit) {
        val firstQueuedItem = synchronized(networkQueue) {
            val queueItem = NetworkQueueItem(
                onDataLoaded,
                onDataLoadFailed
            )
            networkQueue.items.add(queueItem)
            if (networkQueue.items.size == 1) networkQueue.items.first() else null
        }

        if (firstQueuedItem != null) {
            // Processing starts on the main thread; Volley also delivers responses there, so the
            // chain continues on the main thread.
            Handler(context.mainLooper).post {
                processQueuedItem(firstQueuedItem)
            }
        }
    }

    /**
     * The JSON response is turned back into text so that the same string can be parsed and stored
     * in the cache.
     */
    private fun onApiLoaded(onDataLoaded: (groups: List<StoryGroup>, isFinalData: Boolean, dataSource: PeltedorDataSource) -> Unit, onDataLoadFailed: (String) -> Unit, response: JSONObject) {
        val stringResponse = response.toString()
        if (parseData(stringResponse)) {
            cacheManager.saveData(stringResponse)
            onDataLoaded(storyGroups ?: emptyList(), true, PeltedorDataSource.API)
        } else {
            onDataLoadFailed("Unexpected error has occurred. Data couldn't be decoded.")
        }
    }

    /**
     * When no network response exists, the logged and tracked status falls back to 500.
     */
    private fun onApiLoadFailed(onDataLoaded: (groups: List<StoryGroup>, isFinalData: Boolean, dataSource: PeltedorDataSource) -> Unit, onDataLoadFailed: (String) -> Unit, error: VolleyError, hasLocalData: Boolean) {
        DebugLog.w("API data load failed:$error:${error.networkResponse?.statusCode ?: 500}")
        peltedorTracker.track(
            StoryEventType.ApiLoadFailed,
            null,
            null,
            optionalData = buildJsonObject {
                put("error", "$error:${error.networkResponse?.statusCode ?: 500}")
            }
        )
        // When cached data parsed earlier, the cached groups become the final result and the CDN
        // is not tried.
        if (hasLocalData) {
            onDataLoaded(storyGroups ?: emptyList(), true, PeltedorDataSource.Local)
        } else {
            fetchCdnData(onDataLoaded, onDataLoadFailed)
        }
    }

    private fun onCdnLoaded(onDataLoaded: (groups: List<StoryGroup>, isFinalData: Boolean, dataSource: PeltedorDataSource) -> Unit, onDataLoadFailed: (String) -> Unit, response: String) {
        if (parseData(response)) {
            cacheManager.saveData(response)
            onDataLoaded(storyGroups ?: emptyList(), true, PeltedorDataSource.CDN)
        } else {
            onDataLoadFailed("Unexpected error has occurred. Data from CDN couldn't be decoded.")
        }
    }

    /**
     * onDataLoaded may fire twice for one request: once with non-final cached data, marked
     * fromLocalMemory, and again with the final result.
     */
    private fun processQueuedItem(item: NetworkQueueItem?) {
        if (item == null) return
        fetchFromApi(
            { groups, isFinalData, dataSource ->
                item.onDataLoaded(groups, dataSource == PeltedorDataSource.Local)
                // The queued request is done once final data has arrived
                if (isFinalData) {
                    // Removing the item and reading the next one under the same lock ensures that
                    // a concurrent loadData either sees a non-empty queue or starts a new chain
                    // itself.
                    val nextItem = synchronized(networkQueue) {
                        networkQueue.items.remove(item)
                        networkQueue.items.firstOrNull()
                    }
                    // Returns immediately when the queue is empty, which ends the chain.
                    processQueuedItem(nextItem)
                }
            },
            { message ->
                item.onDataLoadFailed(message)
                // A failure also releases the queue, so later requests still run.
                val nextItem = synchronized(networkQueue) {
                    networkQueue.items.remove(item)
                    networkQueue.items.firstOrNull()
                }
                processQueuedItem(nextItem)
            }
        )
    }

    private fun fetchFromApi(onDataLoaded: (groups: List<StoryGroup>, isFinalData: Boolean, dataSource: PeltedorDataSource) -> Unit, onDataLoadFailed: (String) -> Unit) {
        // A blank id fails the request at once without touching the cache or the network.
        if (peltedorInit.peltedorId.isBlank()) {
            onDataLoadFailed("Please set peltedorId to a valid value. peltedorId is ${peltedorInit.peltedorId}")
            return
        }

        // Seen flags are saved before the cache is re-parsed, because parseData rebuilds the
        // groups and reloads the flags from preferences.
        saveSeenState()

        val storedData = cacheManager.readData()
        val storedDataParsed = parseData(storedData)
        if (storedDataParsed) {
            // Cached groups are reported as non-final, so the queue keeps the request active until
            // the API or CDN result arrives.
            onDataLoaded(storyGroups ?: emptyList(), false, PeltedorDataSource.Local)
        }

        // The API endpoint is formed by replacing {token} with the peltedor id.
        val url = ENDPOINT_API.replace("{token}", peltedorInit.peltedorId)
        val successListener = { jsonResponse: JSONObject ->
            onApiLoaded(onDataLoaded, onDataLoadFailed, jsonResponse)
        }
        val errorListener = { error: VolleyError ->
            onApiLoadFailed(onDataLoaded, onDataLoadFailed, error, storedDataParsed)
        }

        val jsonObjectRequest = object : JsonObjectRequest(
            Request.Method.POST, url, null,
            successListener, errorListener
        ) {
            // The body is built when Volley sends the request, so it reflects peltedorInit as it is
            // at send time.
            override fun getBody(): ByteArray {
                val body = RequestBodyBuilder.build(
                    this@StoryDataLoader.context,
                    peltedorInit,
                    null,
                    null,
                    null
                )
                return body.toString()
                    .toByteArray()
            }

            // Both headers declare JSON for the POST body and for the expected response.
            override fun getHeaders(): Map<String, String> {
                return mutableMapOf(
                    "Content-Type" to "application/json",
                    "Accept" to "application/json"
                )
            }
        }

        jsonObjectRequest.apply {
            // Uses a 10000 ms timeout, up to 3 retries and a backoff multiplier of 1, so every
            // retry waits the same timeout.
            setRetryPolicy(DefaultRetryPolicy(10000, 3, 1f))
            // Volley's own HTTP cache is bypassed; persistence goes through cacheManager instead.
            setShouldCache(false)
        }

        // One Volley request queue is shared by all fetches.
        requestQueue.add(jsonObjectRequest)
    }

    private fun fetchCdnData(
        onDataLoaded: (List<StoryGroup>, Boolean, PeltedorDataSource) -> Unit,
        onDataLoadFailed: (String) -> Unit
    ) {
        // The CDN URL takes the same {token} substitution as the API URL and is fetched as plain
        // text with GET.
        val url = ENDPOINT_CDN
            .replace("{token}", peltedorInit.peltedorId)
        val successListener = { response: String ->
            onCdnLoaded(onDataLoaded, onDataLoadFailed, response)
        }

        val errorListener = { error: VolleyError ->
            onCdnLoadFailed(onDataLoadFailed, error)
        }

        // An anonymous subclass with no overrides, so the request uses StringRequest defaults
        // apart from the policy set below.
        val jsonObjectRequest = object : StringRequest(
            Request.Method.GET,
            url,
            successListener,
            errorListener
        ) {}
        jsonObjectRequest.apply {
            setRetryPolicy(DefaultRetryPolicy(10000, 3, 1f))
            setShouldCache(false)
        }

        requestQueue.add(jsonObjectRequest)
    }

    /**
     * Ends the request with a generic message; the detailed error goes only to the log and the
     * tracker.
     */
    private fun onCdnLoadFailed(onDataLoadFailed: (String) -> Unit, error: VolleyError?) {
        DebugLog.w("CDN data load failed:$error")
        peltedorTracker.track(
            StoryEventType.CDNLoadFailed,
            null,
            null,
            optionalData = buildJsonObject {
                put("error", error.toString())
            }
        )
        onDataLoadFailed("Network error has occurred.")
    }

    /**
     * Returns true only after decoding, expiry filtering, seen-state restore, templating and
     * sorting all ran. A null input or a decode failure returns false and leaves storyGroups
     * unchanged.
     */
    internal fun parseData(data: String?): Boolean {
        if (data == null) {
            return false
        }

        try {
            parsedData = Json {
                // Unknown keys in the payload are ignored instead of failing the decode.
                ignoreUnknownKeys = true
            }.decodeFromString(StoryDataRoot.serializer(), data)

            storyGroups = removeExpired(parsedData?.groups).toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
            peltedorTracker.track(
                StoryEventType.ParseFailed,
                null,
                null,
                optionalData = buildJsonObject {
                    put("error", e.localizedMessage)
                }
            )
            return false
        }
        // Stored flags are matched by "groupId_storyId"; a missing or non-boolean entry means
        // unseen.
        val seenMap = seenStateSharedPreferences.all
        storyGroups?.forEach { group ->
            group.items.forEach { story ->
                story.hasSeen = seenMap["${group.id}_${story.storyId}"] as? Boolean ?: false
            }
            // The group's seen state is recomputed after its items' flags are set.
            group.refreshSeenState()
        }

        // Filter pending groups
        pendingGroups = storyGroups?.filter { group ->
            group.config != null
        }

        // Check incoming and pending data for placing new User Story Groups
        updateUserTemplates()

        // Sorting runs after templating, so placed clones are ordered together with the other
        // groups.
        sortGroups()

        return true
    }

    /**
     * Placed groups come first and are sorted by order. They are followed by unplaced, non-pending
     * groups and then by unplaced, pending groups. For example, an unplaced pending group of order
     * 0 sorts after a placed group of order 9. Each group's sortIndex records its final position.
     */
    private fun sortGroups() {
        // Refresh seen state of groups
        // Place not-placed and pending groups after the placed ones
        val sortedStoryGroups =
            storyGroups?.also { stories ->
                stories.forEach { story ->
                    story.refreshSeenState()
                }
            }
                ?.sortedWith(
                    compareBy<StoryGroup>(
                        { !it.isPlaced },
                        { !it.isPlaced && it.isPending },
                        { it.order }
                    )
                )
                ?.onEachIndexed { index, storyGroup ->
                    storyGroup.sortIndex = index
                }
                ?.toMutableList()

        storyGroups = sortedStoryGroups
        sortedStoryGroups?.let { stories -> onGroupsChanged?.invoke(stories) }
    }

    /**
     * Writes only true flags; a story that is no longer seen keeps any flag stored earlier. apply
     * commits the change asynchronously.
     */
    private fun saveSeenState() {
        val seenSharedPreferencesEditor = seenStateSharedPreferences.edit()
        storyGroups?.forEach { group ->
            group.items.forEach { story ->
                if (story.hasSeen) {
                    seenSharedPreferencesEditor.putBoolean("${group.id}_${story.storyId}", true)
                }
            }
        }
        seenSharedPreferencesEditor.apply()
        seenSharedPreferencesEditor.apply()
    }

    inner class NetworkQueue {
        val items = mutableListOf<NetworkQueueItem>()
    }

    /**
     * Equality is generated from the two callbacks, so removing an item drops the first entry
     * holding the same callback instances.
     */
    data class NetworkQueueItem(
        val onDataLoaded: (groups: List<StoryGroup>, fromLocalMemory: Boolean) -> Unit,
        val onDataLoadFailed: (String) -> Unit
    )
}
