package com.zalrador.evacustomer.home.productDetails

import com.contentful.java.cda.CDAArray
import com.zalrador.evacustomer.common.data.SellerInformation
import gx.f_2
import u00.a_2
import app.home2.parseSellerInformation

/**
 * Wraps seller-information parsing in an a_2 built by f_2.m.
 */
private class SellerInformationMapper : (CDAArray) -> a_2<SellerInformation> {
    companion object {
        val INSTANCE = SellerInformationMapper()
    }

    override fun invoke(array: CDAArray): a_2<SellerInformation> {
        // Parsing runs inside the lambda, so it is deferred to f_2.m rather than run here.
        return f_2.m { mapSellerInformation(array) }
    }

    private fun mapSellerInformation(array: CDAArray): SellerInformation = parseSellerInformation(array)
}
