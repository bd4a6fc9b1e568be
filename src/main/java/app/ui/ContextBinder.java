/*
 * Consumer that gives its stored Context to each object it accepts. Any argument that is not an
 * AddressApi throws ClassCastException.
 */
package app.ui;

import android.content.Context;

public final class ContextBinder implements ClientConsumer {

  public final Context context;

  @Override
  public final void accept(Object o) {
    Context context = this.context;
    ((AddressApi) o).setContext(context);
  }

  public ContextBinder(Context context) {
    this.context = context;
  }

    
}
