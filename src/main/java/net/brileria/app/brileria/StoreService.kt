package net.brileria.app.brileria

import net.brileria.app.brileria.teachingResearch.Service

/**
 * 存储和服务相关
 */
class StoreService  {
    /**
     * Process-wide lists shared between screens; they stay null until first filled, so readers
     * must handle null.
     */
    companion object {
        /**
         * 返回列表中的数据
         */
        var teachingResearchs: List<Service.KtJsonTeachingResearch>? = null

        /**
         * 等待审核的列表
         */
        var teachingResearchsWaitForAuditing: List<Service.KtJsonTeachingResearch>? = null
    }

}
