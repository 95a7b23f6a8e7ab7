/*
 * Zero-argument callback that asks the fragment to open a link.
 */
package com.zalrador.evacustomer.home.purchaseHistory

import com.zalrador.evacustomer.common.data.dto.purchaseHistoryNew.viewModels.PhOrderPartViewModelNew
import kotlin.jvm.internal.Ref

private class DecathlonLinkAction(
    private val fragment: PurchaseHistoryFragment,
    private val orderPart: PhOrderPartViewModelNew?,
    private val textRef: Ref.ObjectRef<String>
) : () -> Unit {

    override fun invoke() {
        // The text is read from the reference only when invoked, and a null orderPart passes null
        // for isDecathlon.
        fragment.onOpenLink(orderPart?.isDecathlon, textRef.element)
    }
}
