/*
 * Shows the AlgoliaSearchResponse held in a shared Ref on the presenter's view, reading it when
 * update runs rather than at construction.
 */
package app.search3

import com.zalrador.evacustomer.common.data.dto.AlgoliaSearchResponse
import kotlin.jvm.internal.Ref

private class SearchResponseUpdater(
    private val presenter: SearchPresenter,
    private val response: Ref.ObjectRef<AlgoliaSearchResponse>
) {
    fun update() {
        presenter.view.showSearchResponse(response.element)
    }
}
