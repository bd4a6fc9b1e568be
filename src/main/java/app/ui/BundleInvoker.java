/*
 * Interface that maps one Bundle to another; DEFAULT is a NoOp that returns null for any input.
 */
package app.ui;

import android.os.Bundle;

public interface BundleInvoker {
    BundleInvoker DEFAULT = new NoOp();

    Bundle invokeFromAnyWhere(Bundle bundle);

    class NoOp implements BundleInvoker {
        @Override
        public Bundle invokeFromAnyWhere(Bundle bundle) {
            return null;
        }
    }
}
