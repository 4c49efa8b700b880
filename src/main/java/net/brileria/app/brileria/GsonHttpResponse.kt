/*
 * Pairs a response status with its payload, kept as a plain string.
 */
package net.brileria.app.brileria

data class GsonHttpResponse(var status: String, var data: String)
