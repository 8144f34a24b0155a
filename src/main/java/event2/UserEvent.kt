/*
 * Bus event carrying a DatingUser, which the bus passes to onUserUpdated.
 */
package event2

import app.event.BusEvent
import com.obtefen.desla.mvvm.model.data.DatingUser

class UserEvent(val user : DatingUser) : BusEvent()
