/*
 * Holds the suspended state of CameraController.bindCamera. Resuming stores the result and sets
 * the top bit of label while keeping its lower bits. It then re-enters bindCamera with this
 * continuation and a null first argument.
 */
package app.compose;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public CameraController state;
    public androidx.lifecycle.LifecycleOwner scope;
    public Object result;
    public int label;
    public final CameraController stateMachine;

    public StateContinuation(CameraController cameraController, ContinuationImpl continuation) {
        super(continuation);
        this.stateMachine = cameraController;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.bindCamera(null, this);
    }
}
