/*
 * Runtime-init task that creates the worker pool from ThreadPoolConfig, with the ShutdownContext
 * from the startup context and the NORMAL launch mode, and stores it for later tasks.
 */
package io.quarkus.deployment.steps;

/**
 * Creates the worker thread pool and publishes it under proxykey28.
 */
public class ThreadPoolSetup$createExecutor_168269452 implements io.quarkus.runtime.StartupTask {

    public ThreadPoolSetup$createExecutor_168269452() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] slots = new Object[2];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
        slots[0] = new io.quarkus.runtime.ExecutorRecorder();
        // The launch mode is fixed to NORMAL by name.
        Object PRODUCED_2 = ((io.quarkus.runtime.ExecutorRecorder) slots[0]).setupRunTime( (io.quarkus.runtime.ShutdownContext) context.getValue( "io.quarkus.runtime.ShutdownContext" ), (io.quarkus.runtime.ThreadPoolConfig) slots[1], io.quarkus.runtime.LaunchMode.valueOf( "NORMAL" ) );
        // SmallRye context propagation and the RESTEasy boot task both read this key, so this task
        // must stay ahead of them in doStart.
        context.putValue( "proxykey28", PRODUCED_2 );
    }
}
