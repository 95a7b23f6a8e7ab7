/*
 * Marks a table row as HEADER or BODY for TableRowUiData.
 */
package com.zalrador.evacustomer.common.data.dto.wcms

enum class ContentType {
    HEADER,
    BODY
}
