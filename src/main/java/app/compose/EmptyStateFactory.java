/*
 * Singleton composable factory that returns a new EmptyState on every invoke. The object is
 * created inside a composer group whose start and end calls must stay paired.
 */
package app.compose;

import app.functions.Function2;

import app.material.EmptyState;

import androidx.compose.runtime.Composer;

public final class EmptyStateFactory implements Function2 {
    public static final EmptyStateFactory INSTANCE = new EmptyStateFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        composer.startGroup(-812476922);
        EmptyState emptyState = new EmptyState();
        composer.endGroup(false);
        return emptyState;
    }
}
