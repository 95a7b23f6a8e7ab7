/*
 * Key-value pair of strings; both are required and neither may be null.
 */
package com.zalrador.evacustomer.common.data.entity

class UserCache(var userKey:String,var userValue:String)
