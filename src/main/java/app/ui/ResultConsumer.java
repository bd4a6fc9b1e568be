/*
 * Consumer that passes the tag and label of its stored TaggedFuture to the Receiver it is given.
 */
package app.ui;

public final class ResultConsumer implements ValueConsumer {
    public final TaggedFuture source;

    @Override
    public final void accept(Object o) {
        TaggedFuture source = this.source;
        // The argument must be a Receiver and the tag a Tag, or the casts throw
        // ClassCastException.
        Receiver receiver = (Receiver) o;
        Object tag = source.getTag();
        String label = source.getLabel();
        receiver.receive((Tag) tag, label);
    }

    public ResultConsumer(TaggedFuture taggedFuture) {
        this.source = taggedFuture;
    }
}
