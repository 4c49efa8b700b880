/*
 * Generic response envelope holding a message, a status string and a typed payload.
 */
package net.brileria.app.brileria

data class GsonHttpResponseWithObject<T> (
        // 说明
        var message: String,
        var status: String,
        // 返回的数据
        var data: T
)
