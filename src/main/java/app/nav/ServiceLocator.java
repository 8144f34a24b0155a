package app.nav;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Holds a shared WorkExperienceNavType instance.
 */
public final class ServiceLocator {
    public static final @NotNull WorkExperienceNavType instance = new WorkExperienceNavType(new Serializer());
}
