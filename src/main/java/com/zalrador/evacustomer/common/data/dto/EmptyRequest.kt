/*
 * Body with no fields; INSTANCE is one shared object that callers can reuse instead of creating
 * new ones.
 */
package com.zalrador.evacustomer.common.data.dto

class EmptyRequest {
    companion object {
        var INSTANCE = EmptyRequest()}
}
