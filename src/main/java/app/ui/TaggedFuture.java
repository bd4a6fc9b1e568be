package app.ui;

/** A pending result known by its tag and label. */
public final class TaggedFuture {
    private final Tag tag;
    private final String label;

    public TaggedFuture(Tag tag, String label) {
        this.tag = tag;
        this.label = label;
    }

    public Tag getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }
}
