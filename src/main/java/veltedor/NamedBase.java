/*
 * Keeps an immutable Name, set once in the constructor, and returns it from getName to meet the
 * JavaAnnotationArgument contract.
 */
package veltedor;

/**
 * Base for elements that carry a name.
 */
public abstract class NamedBase implements kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument {

	public final kotlin.reflect.jvm.internal.impl.name.Name name;

	public NamedBase(kotlin.reflect.jvm.internal.impl.name.Name name) {
		this.name = name;
	}

	@Override
	public final kotlin.reflect.jvm.internal.impl.name.Name getName() {
		return name;
	}
}
