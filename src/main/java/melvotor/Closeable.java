/*
 * Declares a single no-argument close method returning nothing, for implementers to supply.
 */
package melvotor;

public interface Closeable {
    void close();
}
