/*
 * Runtime-init task that builds the shutdown listener list from ShutdownConfig and hands both the
 * list and the config to ShutdownRecorder.setListeners.
 */
package io.quarkus.deployment.steps;

/**
 * Hands the shutdown listeners to ShutdownRecorder: the graceful-shutdown filter under proxykey116
 * when quarkus.shutdown.timeout is set, none otherwise.
 */
public class ShutdownListenerBuildStep$setupShutdown24485890 implements io.quarkus.runtime.StartupTask {

    public ShutdownListenerBuildStep$setupShutdown24485890() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] slots = new Object[3];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        // The config root is read first because the condition below needs it.
        slots[2] = io.quarkus.runtime.generated.Config.ShutdownConfig;
        java.util.List STEP_1 = new java.util.ArrayList();
        // When the timeout is not set, proxykey116 is never read and the recorder gets an empty
        // list, not null.
        if (((io.quarkus.runtime.shutdown.ShutdownConfig) slots[2]).isShutdownTimeoutSet()) {
            STEP_1.add( context.getValue( "proxykey116" ) );
        }
        slots[1] = STEP_1;
        slots[0] = new io.quarkus.runtime.shutdown.ShutdownRecorder();
        ((io.quarkus.runtime.shutdown.ShutdownRecorder) slots[0]).setListeners( (java.util.List) slots[1], (io.quarkus.runtime.shutdown.ShutdownConfig) slots[2] );
    }
}
