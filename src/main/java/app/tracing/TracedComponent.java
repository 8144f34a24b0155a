/*
 * Component factory that runs a delegate component's factory inside an android.os.Trace section
 * named sectionName, so each creation shows up in system traces.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracedComponent implements ComponentFactory {

  public final String sectionName;
  public final Component delegate;

  public TracedComponent(final String sectionName, final Component delegate) {
    this.sectionName = sectionName;
    this.delegate = delegate;
  }

  @Override
  public Object create(final ComponentContainer container) {
    try {
      Trace.beginSection(sectionName);
      return delegate.getFactory().create(container);
    } finally {
      // In finally, so the section closes even when the delegate's factory throws.
      Trace.endSection();
    }
  }
}
