/*
 * Response envelope with a message, a status and a data payload typed as T.
 */
package net.brileria.app.brileria.helper

data class KtJsonHttpResponseWithObject<T>(
        var message: String,
        var status: String,
        var data: T
)
