/*
 * Turns a Contentful CDAArray into an Observable that emits the category info parsed from it.
 */
package com.zalrador.evacustomer.home

import com.contentful.java.cda.CDAArray
import com.zalrador.evacustomer.home.categories.CategoryDataInfo
import app.home2.parseCategoryDataInfo
import io.reactivex.ObservableSource
import io.reactivex.Observable

internal object CategoryMapperFunction : (CDAArray) -> ObservableSource<CategoryDataInfo> {
    private fun categoryDataInfoOf(source: CDAArray): CategoryDataInfo =
        parseCategoryDataInfo(source)

    /**
     * fromCallable delays parsing until subscription, and a parse exception reaches subscribers as
     * onError instead of being thrown here.
     */
    override fun invoke(array: CDAArray): ObservableSource<CategoryDataInfo> =
        Observable.fromCallable { categoryDataInfoOf(array) }
}
