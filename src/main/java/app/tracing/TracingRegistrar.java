/*
 * Rebuilds a registrar's component list in the same order, giving each named component a
 * TracedComponent factory so its creation is traced under that name; unnamed components pass
 * through unchanged.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class TracingRegistrar implements ComponentRegistrarProcessor {

  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
    final ArrayList<Component<?>> components = new ArrayList<>();

    for (final Component<?> component : registrar.getComponents()) {
      // Only named components are wrapped, since the name becomes the label of the trace section.
      if (component.getName() != null) {
        components.add(component.withFactory(new TracedComponent(component.getName(), component)));
      } else {
        components.add(component);
      }
    }

    return components;
  }
}
