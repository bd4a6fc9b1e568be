package app.ui;

import java.util.ArrayList;

/** A repeated field of a {@link LiteMessage}. */
public final class ProtoList<E> extends ArrayList<E> {
}
