/*
 * Response envelope with a status string and a data payload kept as a raw string.
 */
package net.brileria.app.brileria.helper

data class KtJsonHttpResponse(
        var status: String,
        var data: String
)
