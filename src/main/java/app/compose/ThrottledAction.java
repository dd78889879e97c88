/*
 * Wraps an action so that rapid repeated calls are suppressed. A shared LongState records the
 * uptime of the latest call.
 */
package app.compose;

import android.os.SystemClock;

import kotlin.Unit;

import app.runtime.LongState;

import kotlin.jvm.functions.Function0;

public final class ThrottledAction implements Function0 {

    public final long intervalMillis;
    public final Function0 action;
    public final LongState timer;

    public ThrottledAction(long j, Function0 function0, LongState longState) {
        this.intervalMillis = j;
        this.action = function0;
        this.timer = longState;
    }

    // Runs the action only when more than the interval has passed since the previous call.
    @Override
    public final Object invoke() {
        long uptimeMillis = SystemClock.uptimeMillis();
        long j = this.intervalMillis;
        LongState state = this.timer;
        if (uptimeMillis - state.getLong() > j) {
            this.action.invoke();
        }
        // The timestamp is stored on every call, including skipped ones, so calls spaced closer
        // than the interval keep suppressing. With 500 ms and a state holding 0, calls at 1000,
        // 1300 and 1700 run only the first. The comparison is strict, so a gap of exactly 500 also
        // skips.
        state.setLong(uptimeMillis);
        return Unit.INSTANCE;
    }
}
