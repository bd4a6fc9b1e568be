/*
 * Wraps a ListIterator so that each element comes out as the name of the NamedConstant it holds.
 */
package app.ui;

import java.util.ListIterator;

final class EnumNameIterator extends TransformingListIterator {
    final ConstantList owner;

    EnumNameIterator(ConstantList owner, ListIterator listIterator) {
        super(listIterator);
        this.owner = owner;
    }

    /**
     * An element that is not a NamedConstant throws ClassCastException.
     */
    @Override
    final Object transform(Object constant) {
        return ((NamedConstant) constant).name();
    }

}
