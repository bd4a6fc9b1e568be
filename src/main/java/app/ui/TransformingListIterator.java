/*
 * Wraps a list iterator and passes each element it returns, forward or backward, through
 * transform, which subclasses supply. Position queries and remove go straight to the backing
 * iterator; set and add always throw, so nothing can be written through this wrapper.
 */
package app.ui;

import java.util.ListIterator;

/**
 * A read-only list iterator that hands out each element of the backing iterator transformed.
 */
abstract class TransformingListIterator implements ListIterator {
    final ListIterator backingIterator;

    TransformingListIterator(ListIterator backingIterator) {
        this.backingIterator = backingIterator;
    }

    /**
     * Runs on every next or previous, so an element visited twice is transformed twice.
     */
    abstract Object transform(Object from);

    @Override
    public final boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public final Object next() {
        return transform(backingIterator.next());
    }

    @Override
    public final boolean hasPrevious() {
        return backingIterator.hasPrevious();
    }

    @Override
    public final Object previous() {
        return transform(backingIterator.previous());
    }

    @Override
    public final int nextIndex() {
        return backingIterator.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return backingIterator.previousIndex();
    }

    @Override
    public final void remove() {
        // Removes from the backing list the element last returned, under the backing iterator's
        // rules.
        backingIterator.remove();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
