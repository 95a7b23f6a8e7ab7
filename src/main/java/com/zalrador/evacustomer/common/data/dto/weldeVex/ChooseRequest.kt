package com.zalrador.evacustomer.common.data.dto.weldeVex

/**
 * Request parameters for Dynamic Yield Choose API
 * 
 * @param selector selector to filter specific dcp slot/placement
 * @param user settings for the current user
 * @param session settings for the current session
 * @param context page/device related settings
 * @param options extra settings for the choose endpoint
 */
data class ChooseRequest(
    val selector: Selector? = null,
    val user: User,
    val session: Session,
    val context: ContextPage? = null,
    val options: Options? = null,
    val events: List<DyEvents>? = null
)
