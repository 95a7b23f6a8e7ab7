/*
 * A BaseViewModel whose getRepository always returns the constructor's CustomerRepository.
 */
package com.zalrador.evacustomer

import app.checkout.CustomerRepository

class RepositoryHolder(private val repository: CustomerRepository) : BaseViewModel() {

    override fun getRepository(): CustomerRepository? {
        return repository
    }
}
