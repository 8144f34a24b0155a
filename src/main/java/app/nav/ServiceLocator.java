/*
 * Creates one WorkExperienceNavType at class load, backed by a DefaultParcelableNavTypeSerializer
 * for WorkExperience, and shares it through a static field.
 */
package app.nav;

import org.jetbrains.annotations.NotNull;

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer;

/**
 * Holds a shared WorkExperienceNavType instance.
 */
public final class ServiceLocator {
    public static final @NotNull WorkExperienceNavType instance = new WorkExperienceNavType(new DefaultParcelableNavTypeSerializer(com.alsaria.auth.model.data.hiring.WorkExperience.class));
}
