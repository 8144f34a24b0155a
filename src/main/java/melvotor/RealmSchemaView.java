/*
 * Marker interface that adds no members to the RealmReference it extends.
 */
package melvotor;

public interface RealmSchemaView extends io.realm.kotlin.internal.RealmReference {
}
