/*
 * Copies the int extra named "studioId" from a ListStudioNewsActivity's launching intent into its
 * _studioId field, and keeps the field's current value when that extra is absent.
 */
package net.brileria.app.brileria.studio.news

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ListStudioNewsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other object type makes this cast throw ClassCastException.
        val substitute = `object` as ListStudioNewsActivity
        substitute._studioId = substitute.intent.getIntExtra("studioId", substitute._studioId)
    }
}
