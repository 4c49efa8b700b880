/*
 * Holds mutable app-wide settings and the signed-in user in a companion object;
 * CustomDataBindingAdapter reads DOMAINNAME from here.
 */
package net.brileria.app.brileria.helper

import net.brileria.app.brileria.user.Service

class ApplicationService {
    companion object {
        var JWT_TOKEN: String = ""
        var DOMAINNAME: String = "https://app.example"
        var SERVICE_ENDPOINT: String = "https://app.example:44383/api/v2/"
        /**
         * Computed once when the class initializes, so later changes to SERVICE_ENDPOINT do not
         * update this value.
         */
        var SERVICE_ENDPOINT_PUBLIC: String = SERVICE_ENDPOINT.replace("/api/v2/", "/public/")

        var loginUser: Service.KtJsonUserAuthorization? = null
    }


}
