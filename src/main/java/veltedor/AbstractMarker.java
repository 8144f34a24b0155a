package veltedor;

/**
 * Adds no members; subclasses implement everything the interface requires.
 */
public abstract class AbstractMarker implements ox.l_2 {}
