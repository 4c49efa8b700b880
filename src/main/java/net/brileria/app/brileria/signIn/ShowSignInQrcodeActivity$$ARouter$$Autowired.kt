/*
 * Fills ShowSignInQrcodeActivity's _signInMasterId from the "signInMasterId" int extra of its
 * intent when inject runs; without that extra the field keeps its current value, 0 by default.
 */
package net.brileria.app.brileria.signIn

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShowSignInQrcodeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target: ShowSignInQrcodeActivity = `object` as ShowSignInQrcodeActivity
    target._signInMasterId = target.getIntent().getIntExtra("signInMasterId",
        target._signInMasterId)
  }
}
