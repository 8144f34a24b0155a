/*
 * Declares an empty final class with no declared fields or methods.
 */
package melvotor;

public final class ClassMetadataHelper {
}
