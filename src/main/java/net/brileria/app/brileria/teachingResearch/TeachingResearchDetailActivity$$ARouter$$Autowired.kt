/*
 * Sets TeachingResearchDetailActivity's _informationId from the "informationId" int extra of the
 * intent that started it. A missing extra leaves the field's current value unchanged; this runs
 * when the activity is passed to inject.
 */
package net.brileria.app.brileria.teachingResearch

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

//不要修改，自动生成
class `TeachingResearchDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target: TeachingResearchDetailActivity = `object` as TeachingResearchDetailActivity
    target._informationId = target.getIntent().getIntExtra("informationId",
        target._informationId)
  }
}
