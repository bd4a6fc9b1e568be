/*
 * Thread-safe singly linked FIFO of QueueNodes. Every method locks the queue's monitor, and head
 * and tail are either both null or both set.
 */
package app.ui;

final class NodeQueue {
    private QueueNode head;
    private QueueNode tail;

    synchronized void enqueue(QueueNode nodeToEnqueue) {
        if (nodeToEnqueue == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        if (tail != null) {
            tail.next = nodeToEnqueue;
            tail = nodeToEnqueue;
        } else if (head == null) {
            tail = nodeToEnqueue;
            head = nodeToEnqueue;
        } else {
            // Reaching here means a head exists with no tail, which breaks the paired-null
            // invariant, so the queue refuses to go on.
            throw new IllegalStateException("Head present, but no tail");
        }
        notifyAll();
    }

    synchronized QueueNode dequeue() {
        QueueNode result = head;
        if (result != null) {
            head = result.next;
            if (head == null) {
                tail = null;
            }
        }
        return result;
    }

    /**
     * Waits at most once and only while the queue is empty. The timeout, a spurious wakeup, or
     * another consumer taking the node can each lead to a null return. A timeout of 0 waits until
     * notified.
     */
    synchronized QueueNode takeWithTimeout(int timeoutMs) throws InterruptedException {
        if (head == null) {
            wait(timeoutMs);
        }
        return dequeue();
    }
}
