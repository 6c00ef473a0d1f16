/*
 * Runtime-init task that collects thread-context providers and context-manager extensions with
 * ServiceLoader and passes them to the recorder's static-init configuration. It then configures
 * the runtime and builds the managed executor, both over the executor stored under proxykey28.
 */
package io.quarkus.deployment.steps;

/**
 * Builds the context manager over the worker pool from proxykey28 and publishes the managed-executor
 * supplier under proxykey47. The thread-context providers and extensions are the ones on the class path.
 */
public class SmallRyeContextPropagationProcessor$build1986214403 implements io.quarkus.runtime.StartupTask {

    public SmallRyeContextPropagationProcessor$build1986214403() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        Object[] slots = new Object[3];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        java.util.List STEP_1 = new java.util.ArrayList();
        // ServiceLoader.load(Class) searches the thread's context class loader; each provider is
        // instantiated as forEach reaches it, and a failing one throws ServiceConfigurationError
        // out of deploy.
        java.util.ServiceLoader.load( org.eclipse.microprofile.context.spi.ThreadContextProvider.class ).forEach( STEP_1::add );
        slots[1] = STEP_1;
        java.util.List STEP_2 = new java.util.ArrayList();
        java.util.ServiceLoader.load( org.eclipse.microprofile.context.spi.ContextManagerExtension.class ).forEach( STEP_2::add );
        slots[2] = STEP_2;
        // The three recorder calls run on this one instance in a fixed order: configureStaticInit,
        // then configureRuntime, then initializeManagedExecutor.
        slots[0] = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        ((io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder) slots[0]).configureStaticInit( (java.util.List) slots[1], (java.util.List) slots[2] );
        ((io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder) slots[0]).configureRuntime( (java.util.concurrent.ExecutorService) context.getValue( "proxykey28" ) );
        // The proxykey28 value is cast to ExecutorService, so it must be one; the ThreadPoolSetup
        // task, which stores that key, runs earlier in doStart.
        Object PRODUCED_3 = ((io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder) slots[0]).initializeManagedExecutor( (java.util.concurrent.ExecutorService) context.getValue( "proxykey28" ) );
        context.putValue( "proxykey47", PRODUCED_3 );
    }
}
