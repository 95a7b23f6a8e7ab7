package com.zalrador.evacustomer.home

import com.contentful.java.cda.CDAArray
import com.zalrador.evacustomer.home.categories.CategoryDataInfo
import home2.parseCategoryDataInfo
import reactive.Source
import io.reactivex.Observable

internal object CategoryMapperFunction : (CDAArray) -> Source<CategoryDataInfo> {
    private fun categoryDataInfoOf(source: CDAArray): CategoryDataInfo =
        parseCategoryDataInfo(source)

    /**
     * Parsing runs inside fromCallable, so it happens only on subscription and any parse exception
     * reaches the stream as an error.
     */
    override fun invoke(arg: CDAArray): Source<CategoryDataInfo> =
        Observable.fromCallable { categoryDataInfoOf(arg) }
}
