/*
 * Captures the List<ProductResponseData> type so Gson keeps its element type.
 */
package com.zalrador.evacustomer.home.productDetails

import com.zalrador.evacustomer.common.data.dto.product.ProductResponseData
import com.google.gson.reflect.TypeToken

class ProductListTypeToken : TypeToken<List<ProductResponseData>>()
