package cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Company ids by company key (the facility key users carry), filled each time the company list
 * loads; the survey sends the id of the user's facility.
 */
object CompanyIdCache {
    val companyIds: MutableMap<String, String> = ConcurrentHashMap()
}
