package veltedor;

/**
 * Base for elements that carry a name.
 */
public abstract class NamedBase implements ox.b_2 {

	/**
	 * Set once in the constructor and returned as is by getName.
	 */
	public final xx.f_2 name;

	public NamedBase(xx.f_2 name) {
		this.name = name;
	}

	@Override
	public final xx.f_2 getName() {
		return name;
	}
}
