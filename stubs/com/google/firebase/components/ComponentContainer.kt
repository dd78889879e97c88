/* Stand-in for Firebase components' ComponentContainer: instances by class, or by qualifier and class. */
package com.google.firebase.components

interface ComponentContainer {
    fun get(type: Class<*>): Any?

    fun get(qualified: Qualified): Any?
}

/** Firebase components' Qualified: a type under a qualifier annotation. */
data class Qualified(val qualifier: Class<out Annotation>, val type: Class<*>)
