/*
 * Collects the finished spans of one trace and flushes them through TraceConfig. Each tracked span
 * gets a weak reference on this buffer's queue, counted in activeRefCount. Finishing or releasing
 * a span drops its reference, and when the count reaches zero the whole buffer is flushed once.
 * Spans garbage-collected without finishing show up on the queue, where a static PendingCleaner,
 * run once a second, drains them and reports the drop. open and close swap that cleaner, running
 * the old one a final time.
 */
package app.trace;

import app.clock.Clock;
import java.util.concurrent.ConcurrentHashMap;
import app.tasks.TraceSchedulers;

import java.io.Closeable;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class SpanBuffer extends LinkedList<Span> {
    private static final AtomicReference<PendingCleaner> cleaner = new AtomicReference<>();
    private final ReferenceQueue<Span> referenceQueue = new ReferenceQueue<>();
    private final Set<Reference<Span>> references = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final AtomicInteger activeRefCount = new AtomicInteger(0);
    /**
     * size() is overridden to return this counter, so every add and every partial-flush removal
     * must update it alongside the list.
     */
    private final AtomicInteger sizeCounter = new AtomicInteger(0);
    /**
     * Holds the first span passed to trackSpan; because it is set with compareAndSet from null,
     * later spans never replace it.
     */
    private final AtomicReference<WeakReference<Span>> lastSpan = new AtomicReference<>();
    private final AtomicBoolean finished = new AtomicBoolean(false);
    private final TraceConfig config;
    private final BigInteger traceId;
    private final long baseTime;
    private final long baseNanos;

    SpanBuffer(TraceConfig config, BigInteger traceId) {
        this.config = config;
        this.traceId = traceId;
        this.baseTime = Clock.getEpochTime();
        this.baseNanos = Clock.getNanoTime();
        register();
    }

    private void register() {
        PendingCleaner cleaner = SpanBuffer.cleaner.get();
        if (cleaner != null) {
            PendingCleaner.getReferences(cleaner).add(this);
        }
    }

    private void onReferenceRemoved() {
        // Zero means no tracked span is still open, so the whole buffer is flushed instead of
        // being trimmed.
        if (activeRefCount.decrementAndGet() == 0) {
            finish();
            return;
        }
        // Partial flush example: with maxSpans 3 and 5 buffered spans that include the
        // last-tracked one, the other four are removed and flushed, leaving one span.
        if (config.getMaxSpans() > 0 && size() > config.getMaxSpans()) {
            synchronized (this) {
                if (size() > config.getMaxSpans()) {
                    Span lastSpan = getLastSpan();
                    List<Span> spans = new ArrayList<>(size());
                    for (Iterator<Span> it = iterator(); it.hasNext(); ) {
                        Span span = it.next();
                        if (span != lastSpan) {
                            spans.add(span);
                            sizeCounter.decrementAndGet();
                            it.remove();
                        }
                    }
                    config.flush(spans);
                }
            }
        }
    }

    private void removeReference(Span span, boolean expire) {
        if (traceId == null || span.getContext() == null || !traceId.equals(span.getContext().getTraceId())) {
            return;
        }
        // Locking the span means clearing its reference and adjusting the count happen only once,
        // even if finish and release race. A null reference means the span was already removed or
        // never tracked.
        synchronized (span) {
            if (span.reference != null) {
                references.remove(span.reference);
                span.reference.clear();
                span.reference = null;
                // Only expiry runs the zero check and trimming. A plain release just lowers the
                // count, so releasing the last span never triggers a flush.
                if (expire) {
                    onReferenceRemoved();
                } else {
                    activeRefCount.decrementAndGet();
                }
            }
        }
    }

    private void removeFromCleaner() {
        PendingCleaner cleaner = SpanBuffer.cleaner.get();
        if (cleaner != null) {
            PendingCleaner.getReferences(cleaner).remove(this);
        }
    }

    private synchronized void finish() {
        // The flag keeps this flush to at most once; if drainReferences has already set it, finish
        // skips the flush entirely.
        if (finished.compareAndSet(false, true)) {
            removeFromCleaner();
            if (!isEmpty())
                config.flush(this);
        }
    }

    @Override
    public void addFirst(Span span) {
        addSpan(span);
    }

    public synchronized void addSpan(Span span) {
        super.addFirst(span);
        sizeCounter.incrementAndGet();
    }

    public void onSpanFinished(Span span) {
        // A span with zero duration is ignored completely: it is not buffered, and its reference
        // stays in place.
        if (span.getDuration() == 0) {
            return;
        }
        if (traceId == null || span.getContext() == null || !traceId.equals(span.getTraceId())) {
            return;
        }
        // Once the buffer is finished, new spans are no longer added, but their reference is still
        // removed so the count stays accurate.
        if (!finished.get())
            addSpan(span);
        removeReference(span, true);
    }

    public synchronized boolean drainReferences() {
        int count = 0;
        while (true) {
            Reference<? extends Span> ref = referenceQueue.poll();
            if (ref == null) {
                break;
            } else {
                references.remove(ref);
                // A collected reference means a span was lost without finishing. The first such
                // reference marks the buffer finished and reports the drop exactly once.
                if (finished.compareAndSet(false, true)) {
                    removeFromCleaner();
                    config.onSpansDropped();
                }
                ++count;
                onReferenceRemoved();
            }
        }
        return count > 0;
    }

    public void releaseSpan(Span span) {
        removeReference(span, false);
    }

    /**
     * Adds the nano-clock ticks elapsed since construction to the captured epoch value, clamped at
     * zero. For example, a base of 1000 with a nano reading 40 below baseNanos still gives 1000.
     */
    public long getCurrentTime() {
        return baseTime + Math.max(0, Clock.getNanoTime() - baseNanos);
    }

    public Span getLastSpan() {
        Reference<Span> ref = lastSpan.get();
        return ref == null ? null : ref.get();
    }

    public void trackSpan(Span span) {
        if (traceId == null || span.getContext() == null || !traceId.equals(span.getContext().getTraceId())) {
            return;
        }

        lastSpan.compareAndSet(null, new WeakReference<>(span));
        synchronized (span) {
            if (span.reference == null) {
                // The reference is registered on referenceQueue, so if the span is collected while
                // still tracked, drainReferences will later find it.
                span.reference = new WeakReference<>(span, referenceQueue);
                references.add(span.reference);
                activeRefCount.incrementAndGet();
            }
        }
    }

    @Override
    public int size() {
        return sizeCounter.get();
    }

    static void open() {
        // Replacing the cleaner runs the old one once more to drain its buffers; buffers
        // registered with it are not moved to the new one.
        PendingCleaner cleaner = SpanBuffer.cleaner.getAndSet(new PendingCleaner());
        if (cleaner != null) {
            cleaner.close();
        }
    }

    static void close() {
        PendingCleaner cleaner = SpanBuffer.cleaner.getAndSet(null);
        if (cleaner != null) {
            cleaner.close();
        }
    }

    private static class CleanerTask implements TraceSchedulers.TaskConsumer {
        static final CleanerTask instance = new CleanerTask();

        @Override
        public void consume(Object cleaner) {
            runCleaner((PendingCleaner) cleaner);
        }

        public void runCleaner(PendingCleaner cleaner) {
            cleaner.run();
        }
    }

    private static class PendingCleaner implements Runnable, Closeable {
        private final Set<SpanBuffer> references = Collections.newSetFromMap(new ConcurrentHashMap<>());

        public PendingCleaner() {
            TraceSchedulers.scheduler.schedulePeriodically(CleanerTask.instance, this, 0, 1, TimeUnit.SECONDS, "Pending trace cleaner");
        }

        static Set<SpanBuffer> getReferences(PendingCleaner cleaner) {
            return cleaner.references;
        }

        @Override
        public void close() {
            run();
        }

        @Override
        public void run() {
            for (SpanBuffer buffer : references) {
                buffer.drainReferences();
            }
        }
    }
}
