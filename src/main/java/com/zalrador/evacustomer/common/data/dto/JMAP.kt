/*
 * Groups a fixed set of string values, several named as keys, tokens, client ids or secrets, into
 * one immutable record with no logic of its own.
 */
package com.zalrador.evacustomer.common.data.dto

/**
 * Every property is a non-null String with no default, so a caller must supply all of them when
 * constructing it. As a data class it gets value-based equals, hashCode, toString and copy.
 */
data class JMAP(
    val address: String,
    val cart: String,
    val cdaSpace: String,
    val cdaTok: String,
    val comm: String,
    val fulfiller: String,
    val mystore: String,
    val nebula: String,
    val notify: String,
    val oms: String,
    val pim: String,
    val purch: String,
    val pymt: String,
    val reco: String,
    val revPd: String,
    val revUn: String,
    val sui: String,
    val yellowBotId: String,
    val vouch: String,
    val ytub: String,
    val returnHistory: String,
    val clientId: String,
    val ident: String,
    val mcClientId: String,
    val mcClientSec: String,
    val identClient: String,
    val consentMgmt: String,
    val promiseMapper: String,
    val wishkey: String,
    val invockey: String,
    val amiReturnKey: String,
    val graviteePortalKey: String,
    val graviteePortalToken: String,
    val empDiscountKey: String,
    val walletKey: String,
    val amplitudeKey: String,
    val weldeVex: String,
    val rsaEncryptionKeyPod: String
)
