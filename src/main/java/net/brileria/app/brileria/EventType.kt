/*
 * Nested classes act as event types. Four carry one value, three of those nullable, and three
 * carry none, so only their type tells them apart.
 */
package net.brileria.app.brileria

/** EventBus 事件 **/
class EventType {
    class SetDrawerUserInfo(val state: Boolean?)
    class SignInUserChanged(val userId: Int?)
    class TeachingResearchChanged(val userId: Int?)
    class TeachingResearchWaitForAuditingChanged
    class TeachingResearchSearchViewTextChanged(val text: String)
    class TeachingResearchWaitForAuditingListItemClick
    class TeachingResearchCancelAuditingListItemClick
}
