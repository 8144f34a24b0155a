/*
 * Pairs RealmObjectBase's stored reference with DynamicMutableRealmObject and adds no members.
 */
package app.realm

import io.realm.kotlin.dynamic.DynamicMutableRealmObject

class DynamicRealmObject : RealmObjectBase(), DynamicMutableRealmObject
