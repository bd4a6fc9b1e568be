/*
 * Factory that wraps its provider's set in a new ScopeSet on each get. The provider must be a
 * SetComponentProvider.
 */
package app.ui;

import java.util.Set;

public final class ScopeSetFactory implements ComponentFactory {
  private final ComponentProvider<Set<Registration<Scope>>> providers;

  @Override
  public final Object get() {
    Set set = ((SetComponentProvider) providers).get();
    return new ScopeSet(set);
  }

  public ScopeSetFactory(ComponentProvider<Set<Registration<Scope>>> providers) {
    this.providers = providers;
  }

  
}
