/*
 * Runtime-init task that reads two config roots and three values that earlier tasks stored in the
 * startup context. It starts the RESTEasy recorder, then builds the Vert.x request handler and
 * stores it for later tasks.
 */
package io.quarkus.deployment.steps;

/**
 * Publishes the RESTEasy request handler under proxykey101. Needs Vert.x (proxykey29), the bean
 * container (proxykey91) and the worker pool (proxykey28).
 */
public class ResteasyStandaloneBuildStep$boot1173861480 implements io.quarkus.runtime.StartupTask {

    public ResteasyStandaloneBuildStep$boot1173861480() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        Object[] slots = new Object[3];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        slots[2] = io.quarkus.runtime.generated.Config.ResteasyVertxConfig;
        // One recorder instance serves both calls: start, with the ShutdownContext and false, runs
        // before vertxRequestHandler on the same object.
        slots[0] = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder();
        ((io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder) slots[0]).start( (io.quarkus.runtime.ShutdownContext) context.getValue( "io.quarkus.runtime.ShutdownContext" ), false );
        // Each context value is cast to its parameter type, so a value of another type under
        // proxykey29, proxykey91 or proxykey28 fails here with ClassCastException.
        Object PRODUCED_3 = ((io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder) slots[0]).vertxRequestHandler( (java.util.function.Supplier) context.getValue( "proxykey29" ), (io.quarkus.arc.runtime.BeanContainer) context.getValue( "proxykey91" ), (java.util.concurrent.Executor) context.getValue( "proxykey28" ), (io.quarkus.vertx.http.runtime.HttpConfiguration) slots[1], (io.quarkus.resteasy.runtime.ResteasyVertxConfig) slots[2] );
        context.putValue( "proxykey101", PRODUCED_3 );
    }
}
