/*
 * Copies the launching intent's "signInMasterId" and "personInCharge" extras into the activity's
 * fields when inject runs. A missing extra keeps the field's current value, which is 0 or "" at
 * first.
 */
package net.brileria.app.brileria.signIn

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

//不要修改，自动生成
class `SignInUserListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target: SignInUserListActivity = `object` as SignInUserListActivity
    target._signInMasterId = target.getIntent().getIntExtra("signInMasterId",
        target._signInMasterId)
    target._personInCharge = target.getIntent().getStringExtra("personInCharge") ?: target._personInCharge
  }
}
