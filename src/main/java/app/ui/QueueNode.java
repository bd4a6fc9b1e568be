package app.ui;

/** An element of a {@link NodeQueue}; next links it to the element behind it. */
class QueueNode {
    QueueNode next;
}
