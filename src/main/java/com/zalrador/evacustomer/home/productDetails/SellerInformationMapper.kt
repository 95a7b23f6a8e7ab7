package com.zalrador.evacustomer.home.productDetails

import com.contentful.java.cda.CDAArray
import com.zalrador.evacustomer.common.data.SellerInformation
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import app.home2.parseSellerInformation

/**
 * Wraps seller-information parsing in an Publisher built by Flowable.m.
 */
private class SellerInformationMapper : (CDAArray) -> Publisher<SellerInformation> {
    companion object {
        val INSTANCE = SellerInformationMapper()
    }

    override fun invoke(array: CDAArray): Publisher<SellerInformation> {
        // Parsing runs inside the lambda, so it is deferred to Flowable.m rather than run here.
        return Flowable.fromCallable { mapSellerInformation(array) }
    }

    private fun mapSellerInformation(array: CDAArray): SellerInformation = parseSellerInformation(array)
}
