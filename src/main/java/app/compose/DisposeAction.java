/*
 * Undoes one earlier registration when disposed, choosing by kind how to detach arg from receiver.
 * Each kind expects a specific pair of types, such as a lifecycle owner and its observer, a
 * collection holder and an entry, or a Context and its callbacks. A mismatch throws
 * ClassCastException at dispose time. The constructor keeps both objects unchanged, so dispose
 * acts on the same instances that were registered.
 */
package app.compose;

import app.widget.AngleSelection;
import app.widget.HorizontalItem;
import app.widget.ModeState;
import app.widget.SelectionEntry;
import app.widget.SelectionRegistry;
import app.widget.ToggleItemOn;

import android.content.Context;
import android.view.View;

import app.config.ConfigurationCallbacks;
import app.config.ResourceCallbacks;

import app.functions.Function1;

import app.input.CallbackHolder;

import app.material.AttachTracker;

import app.node.NodeHost;
import app.node.NodeListener;

import app.savedstate.LifecycleWatcher;

import app.snapshot.SnapshotObserver;

import app.viewcompat.ViewFields;
import app.viewcompat.ViewHelper;

import java.lang.reflect.Field;
import java.util.List;

import app.layout.LayoutNode;

import app.runtime.ColorState;
import app.runtime.Disposable;

public final class DisposeAction implements Disposable {

    public final int kind;
    public final Object receiver;
    public final Object arg;

    public DisposeAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.arg = obj2;
    }

    @Override
    public final void dispose() {
        Object obj = this.arg;
        Object obj2 = this.receiver;
        // Kinds 1, 2, 7, 8 and 9 each remove arg from a collection reachable from the receiver.
        // For kind 9 that collection is the listener set of the node's owner.
        switch (this.kind) {
            case 0:
                ((androidx.lifecycle.LifecycleOwner) obj2).getLifecycle().removeObserver((LifecycleWatcher) obj);
                return;
            case 1:
                ((ToggleItemOn) obj2).items.remove((HorizontalItem) obj);
                return;
            case 2:
                ((SelectionRegistry) obj2).children.remove((SelectionRegistry) obj);
                return;
            case 3:
                SelectionRegistry registry = (SelectionRegistry) obj2;
                registry.getClass();
                // Reads the mode's current entry at dispose time, not at registration. If the
                // entry is null nothing is removed; otherwise its selection is taken out of the
                // registry.
                SelectionEntry value = (SelectionEntry) ((ModeState) obj).current.getValue();
                if (value != null) {
                    AngleSelection angleSelection = value.selection;
                    registry.selections.remove(angleSelection);
                    return;
                }
                return;
            case 4:
                AttachTracker tracker = (AttachTracker) obj2;
                // The tracker counts attachments, and each dispose decrements the count. Only the
                // call that brings it to zero clears the view's two stored values and removes the
                // attach listener. For example, with a count of 2 the first dispose leaves 1 and
                // does nothing else, and the second reaches 0 and detaches.
                int i = tracker.attachCount - 1;
                tracker.attachCount = i;
                if (i == 0) {
                    Field field = ViewFields.field;
                    ViewHelper.set((View) obj, null);
                    ViewFields.set((View) obj, null);
                    ((View) obj).removeOnAttachStateChangeListener(tracker.attachListener);
                    return;
                }
                return;
            // Cases 5 and 6 unregister from the application context rather than from the receiver
            // itself. The callbacks are removed only if they were registered there.
            case 5:
                ((Context) obj2).getApplicationContext().unregisterComponentCallbacks((ConfigurationCallbacks) obj);
                return;
            case 6:
                ((Context) obj2).getApplicationContext().unregisterComponentCallbacks((ResourceCallbacks) obj);
                return;
            case 7:
                ((SnapshotObserver) obj2).observers.remove(obj);
                return;
            case 8:
                ((CallbackHolder) obj2).callbacks.remove((Function1) obj);
                return;
            case 9:
                ((LayoutNode) obj2).owner.listeners.remove((NodeListener) obj);
                return;
            // Any other kind reads the state's current value as a list of layout nodes and
            // releases each one through the host's tracker. A value that is not a List throws
            // ClassCastException.
            default:
                for (LayoutNode node : (List<LayoutNode>) ((ColorState) obj2).getValue()) {
                    ((NodeHost) obj).getTracker().release(node);
                }
                return;
        }
    }
}
