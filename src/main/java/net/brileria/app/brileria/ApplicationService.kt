/*
 * Keeps process-wide state in one companion object: the API base address, a JWT string and the
 * signed-in user. Any screen can read or replace these values. A helper also reads the installed
 * package's version name through the package manager.
 */
package net.brileria.app.brileria

import android.content.Context
import android.content.pm.PackageInfo
import net.brileria.app.brileria.user.Service

class ApplicationService
{
    companion object
    {
        //host
        var SERVICE_ENDPOINT: String = "http://api.example:22780/api/v2/"

        //jwt's token
        var JWT_TOKEN: String = ""

        //登录用户，在任何页面中，均可访问和修改当前登录用户信息
        private var loginUser: Service.KtJsonUserAuthorization? = null
        fun getLoginUser(): Service.KtJsonUserAuthorization?
        {
            return loginUser
        }
        // Passing null clears the stored user, after which getLoginUser returns null until a new
        // user is set.
        fun setLoginUser(userAuthorization: Service.KtJsonUserAuthorization?)
        {
            loginUser = userAuthorization
        }

        //获取版本号
        fun getVersion(context: Context): String?
        {
            //获取包管理器
            val pm = context.packageManager
            //获取包信息
            val packageInfo: PackageInfo = pm.getPackageInfo(context.packageName, 0)
            //返回版本号
            return packageInfo.versionName
        }

    }

}
