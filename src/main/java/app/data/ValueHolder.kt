package app.data

import java.util.concurrent.atomic.AtomicReference

/** A value a collector hands over. */
interface HeldValue

/** Holds the latest value its collector received. */
class ValueHolder {
    /**
     * Atomic, so the collector can write and another thread read the latest value without a lock;
     * null until the first value.
     */
    val current = AtomicReference<HeldValue?>()
}
