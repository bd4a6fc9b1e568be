package app.ui;

import java.util.Set;

/** The scopes registered with a component. */
public final class ScopeSet {
    public final Set<Registration<Scope>> scopes;

    public ScopeSet(Set<Registration<Scope>> scopes) {
        this.scopes = scopes;
    }
}
