package com.zalrador.evacustomer

/**
 * What BaseViewModel's dialogEvents carries; no screen emits or collects one yet, so it has no
 * members.
 */
class AlertDialogModel
