/*
 * Serves header holders through next(), which inspects a deque while holding the deque's own lock
 * and whose only return value is null. It also collects listeners in a list that tolerates
 * concurrent adds.
 */
package queue;

import handler.CallbackHandler;
import header.HeaderSource;
import header.HeaderViewHolder;
import listener.QueueListener;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackQueue implements HeaderSource {

    /**
     * Static, so every queue shares one slot per thread; next() reads the calling thread's value
     * after it leaves the locked section.
     */
    static final ThreadLocal current = new ThreadLocal();

    final Deque queue = new LinkedList();

    /**
     * Copy-on-write, so addListener needs no lock, and an iteration already running never sees a
     * later add.
     */
    final List listeners = new CopyOnWriteArrayList();

    private final int capacity;

    private final CallbackHandler handler;

    public CallbackQueue(int capacity, CallbackHandler handler) {

        this.capacity = capacity;

        this.handler = handler;
    }

    @Override
    public HeaderViewHolder next() {
        synchronized (queue) {

            Iterator iterator = queue.iterator();

            if (iterator.hasNext()) {
                android.support.v4.media.session.b_2.a(iterator.next());
                // a queued entry ends in a NullPointerException
                throw null;
            }
        }
        android.support.v4.media.session.b_2.a(current.get());
        return null;
    }

    public void addListener(QueueListener listener) {
        listeners.add(listener);
    }

}
