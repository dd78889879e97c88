/*
 * Runnable that updates a shared StateTracker when run: kind 0 moves pending into current, and
 * every other kind sets pending to null.
 */
package app.measurement;

public final class DeferredAssignment implements Runnable {
    public final int kind;
    public final StateTracker target;

    public DeferredAssignment(StateTracker tracker, int kind) {
        this.kind = kind;
        this.target = tracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 promotes the pending value; any other kind clears it.
        switch (this.kind) {
            case 0:
                StateTracker tracker = this.target;
                // pending is not cleared here, so afterwards current and pending refer to the same
                // value.
                tracker.current = tracker.pending;
                return;
            default:
                this.target.pending = null;
                return;
        }
    }
}
