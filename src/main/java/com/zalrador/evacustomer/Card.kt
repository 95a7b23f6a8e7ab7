package com.zalrador.evacustomer

/**
 * What BaseViewModel's cardEvents carries (as a list); no screen emits or collects one yet, so it
 * has no members.
 */
class Card
