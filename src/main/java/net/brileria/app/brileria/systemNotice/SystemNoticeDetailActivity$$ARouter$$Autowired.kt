/*
 * Fills SystemNoticeDetailActivity's _systemNoticeId from its launching intent when ARouter
 * injects that activity.
 */
package net.brileria.app.brileria.systemNotice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the class name "<Activity>$$ARouter$$Autowired"
class `SystemNoticeDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a SystemNoticeDetailActivity; any other object makes this cast throw
        // ClassCastException.
        val substitute = target as SystemNoticeDetailActivity
        // The field's current value, 0 by default, is kept when the intent has no systemNoticeId
        // extra.
        substitute._systemNoticeId = substitute.intent.getIntExtra("systemNoticeId", substitute._systemNoticeId)
    }
}
