package com.zalrador.evacustomer

/**
 * What BaseViewModel's memberEvents carries (as a list); no screen emits or collects one yet, so it
 * has no members.
 */
class MemberInfo
