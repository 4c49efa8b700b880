/*
 * Copies the "url" intent extra into OfficeDocumentOrPdfViewActivity._url when
 * ARouter.getInstance().inject runs on that activity. The activity's onCreate calls it before
 * loading the page, so the WebView receives the passed address.
 */
package net.brileria.app.brileria

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the class name of the target plus "$$ARouter$$Autowired"
class `OfficeDocumentOrPdfViewActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null
	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as OfficeDocumentOrPdfViewActivity
		substitute._url = substitute.intent.getStringExtra("url")
	}
}
