/*
 * Declares serializable shapes for a version-check response: a status string, plus optional app
 * version details whose every field is nullable.
 */
package net.brileria.app.brileria

import kotlinx.serialization.Serializable

interface CheckVersionService {
    @Serializable
    data class KtJsonAppVersion(
        var version: String?,
        var forceUpdate: Boolean?,
        var createdAt: String?,
        var url: String?,
        var content: List<String>?
    )

    /**
     * Only status is non-null; data may be null.
     */
    @Serializable
    data class KtJsonCheckVersionResponse(
        var status: String, var data: KtJsonAppVersion?
    )
}
