/*
 * Runs one call on the connected measurement service with the stored EventRequest, chosen by
 * opcode: 0 resets data, 1 reports the app backgrounded, and any other value sends
 * measurementEnabled. The service and logger both come from serviceHelper, read at run time, so
 * with no service it only logs and does not call onCompleted. A RemoteException is logged rather
 * than thrown; a null request makes checkNotNull throw, which the catch does not cover, so it
 * leaves run.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class ServiceTask implements Runnable {
    public final int opcode;
    /**
     * Passed unchanged to the service; must be non-null when run executes.
     */
    public final EventRequest param;
    /**
     * Supplies the service connection, which may be null, and the analytics service used for
     * logging; onCompleted is called on it after a handled call.
     */
    public final ServiceConnectionHelper serviceHelper;

    /**
     * Stores its arguments only; no service call happens until run.
     */
    public ServiceTask(ServiceConnectionHelper serviceConnectionHelper, EventRequest eventRequest, int opcode) {
        this.opcode = opcode;
        this.param = eventRequest;
        this.serviceHelper = serviceConnectionHelper;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                ServiceConnectionHelper serviceConnectionHelper = this.serviceHelper;
                MeasurementService measurementService = serviceConnectionHelper.service;
                AnalyticsService analyticsService = (AnalyticsService) serviceConnectionHelper.analytics;
                // The service reference is read once per run, so a disconnect after this read is
                // not seen here.
                if (measurementService == null) {
                    ServiceLogger serviceLogger = analyticsService.logger;
                    AnalyticsService.checkLoggerReady(serviceLogger);
                    serviceLogger.error.log("Failed to reset data on the service: not connected to service");
                } else {
                    try {
                        EventRequest eventRequest = this.param;
                        Preconditions.checkNotNull(eventRequest);
                        measurementService.resetData(eventRequest);
                    } catch (RemoteException e) {
                        ServiceLogger serviceLogger2 = analyticsService.logger;
                        AnalyticsService.checkLoggerReady(serviceLogger2);
                        serviceLogger2.error.log(e, "Failed to reset data on the service: remote exception");
                    }
                    // For reset, onCompleted runs even after a RemoteException, unlike the other
                    // two opcodes, which call it only when the remote call returns normally.
                    this.serviceHelper.onCompleted();
                }
                break;
            case 1:
                ServiceConnectionHelper serviceConnectionHelper2 = this.serviceHelper;
                MeasurementService measurementService2 = serviceConnectionHelper2.service;
                AnalyticsService analyticsService2 = (AnalyticsService) serviceConnectionHelper2.analytics;
                if (measurementService2 == null) {
                    ServiceLogger serviceLogger3 = analyticsService2.logger;
                    AnalyticsService.checkLoggerReady(serviceLogger3);
                    // Logged at warning level, while the other two unconnected cases log errors.
                    serviceLogger3.warning.log("Failed to send app backgrounded");
                } else {
                    try {
                        EventRequest eventRequest2 = this.param;
                        Preconditions.checkNotNull(eventRequest2);
                        measurementService2.onAppBackgrounded(eventRequest2);
                        serviceConnectionHelper2.onCompleted();
                    } catch (RemoteException e2) {
                        ServiceLogger serviceLogger4 = analyticsService2.logger;
                        AnalyticsService.checkLoggerReady(serviceLogger4);
                        serviceLogger4.error.log(e2, "Failed to send app backgrounded to the service");
                    }
                }
                break;
            default:
                ServiceConnectionHelper serviceConnectionHelper3 = this.serviceHelper;
                MeasurementService measurementService3 = serviceConnectionHelper3.service;
                AnalyticsService analyticsService3 = (AnalyticsService) serviceConnectionHelper3.analytics;
                if (measurementService3 == null) {
                    ServiceLogger serviceLogger5 = analyticsService3.logger;
                    AnalyticsService.checkLoggerReady(serviceLogger5);
                    serviceLogger5.error.log("Failed to send measurementEnabled to service");
                } else {
                    try {
                        EventRequest eventRequest3 = this.param;
                        Preconditions.checkNotNull(eventRequest3);
                        measurementService3.setMeasurementEnabled(eventRequest3);
                        serviceConnectionHelper3.onCompleted();
                    } catch (RemoteException e3) {
                        ServiceLogger serviceLogger6 = analyticsService3.logger;
                        AnalyticsService.checkLoggerReady(serviceLogger6);
                        serviceLogger6.error.log(e3, "Failed to send measurementEnabled to the service");
                    }
                }
                break;
        }
    }
}
