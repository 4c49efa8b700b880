/*
 * Response envelope whose payload is a page of typed results plus a total count.
 */
package net.brileria.app.brileria

/**
 * 网络请求后的响应
 */
data class GsonHttpResponseWithResult<T> (
        var status: String,
        var data: Result<T>
) {
    data class Result<T> (
            var result: List<T>,
            var total: Int
    )
}
