/*
 * Copies the launching intent's "url" string extra into the activity's _url field when ARouter
 * injects it, looking up the SerializationService on every inject call.
 */
package net.brileria.app.brileria.thematicActivities

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Injects the "url" extra into the activity; ARouter finds this class by its name
class `ThematicActivitiesExhibitionActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given any object other than this
        // activity.
        val substitute: ThematicActivitiesExhibitionActivity = target as ThematicActivitiesExhibitionActivity

        substitute._url = substitute.intent.getStringExtra("url")
    }
}
