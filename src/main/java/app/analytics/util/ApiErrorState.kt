/*
 * Packages a status code, an optional Throwable and optional BaseView data into one ApiErrorState
 * built through a fluent Builder. Each setter stores its value and returns the same Builder so
 * calls chain, and build() passes that Builder to the constructor, which copies the three values
 * into read-only fields.
 */
package app.analytics.util

import app.session.BaseView

class ApiErrorState(builder: Builder) {
    private val builder: Builder
    private val statusCode: Int
    private val error: Throwable?
    private val data: BaseView?
    private var position = -1

    /**
     * The values are copied once here, so later setter calls on the same Builder leave this
     * instance's statusCode, error and data unchanged.
     */
    init {
        this.builder = builder
        statusCode = builder.getStatusCode()
        error = builder.getError()
        data = builder.getData()
    }

    class Builder {
        private var statusCode = 0
        private var error: Throwable? = null
        private var data: BaseView? = null

        @JvmName("setStatusCode")
        fun setStatusCode(i: Int): Builder {
            statusCode = i
            return this
        }

        @JvmName("setError")
        fun setError(th: Throwable?): Builder {
            error = th
            return this
        }

        @JvmName("setData")
        fun setData(baseView: BaseView?): Builder {
            data = baseView
            return this
        }

        fun getStatusCode(): Int {
            return statusCode
        }

        fun getError(): Throwable? {
            return error
        }

        fun getData(): BaseView? {
            return data
        }

        @JvmName("build")
        fun build(): ApiErrorState {
            return ApiErrorState(this)
        }
    }
}
