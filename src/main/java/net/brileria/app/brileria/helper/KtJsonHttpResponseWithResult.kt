/*
 * Response envelope whose data wraps a list of T items in result, together with an integer total.
 */
package net.brileria.app.brileria.helper

data class KtJsonHttpResponseWithResult<T>(
        var status: String,
        var data: Result<T>
) {
    data class Result<T>(
            var result: List<T>,
            var total: Int
    )
}
