/*
 * Abstract base that implements JavaElement while adding nothing of its own.
 */
package veltedor;

public abstract class AbstractMarker implements kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement {}
