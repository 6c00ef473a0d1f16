/*
 * Sets up Vert.x at startup. A new VertxCoreRecorder reads VertxConfiguration and configures
 * Vert.x for NORMAL launch mode with the shutdown context. The results of configureVertx,
 * mainSupplier and bossSupplier are stored under proxykey29, proxykey31 and proxykey32. Later
 * tasks in this document read these keys, so this task must deploy before them.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$build_956362597 implements io.quarkus.runtime.StartupTask {

    public VertxCoreProcessor$build_956362597() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] slots = new Object[4];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        io.quarkus.vertx.core.runtime.config.VertxConfiguration STEP_2 = null;
        java.util.List STEP_3 = null;
        io.quarkus.vertx.core.runtime.VertxCoreRecorder INSTANCE_1 = null;
        STEP_2 = io.quarkus.runtime.generated.Config.VertxConfiguration;
        slots[1] = STEP_2;
        // An empty list becomes the last argument to configureVertx; slots 2 and 3 hold the same
        // instance.
        STEP_3 = new java.util.ArrayList();
        slots[2] = STEP_3;
        slots[3] = STEP_3;
        INSTANCE_1 = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        slots[0] = INSTANCE_1;
        Object PRODUCED_5 = null;
        PRODUCED_5 = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) slots[0]).configureVertx( (io.quarkus.vertx.core.runtime.config.VertxConfiguration) slots[1], io.quarkus.runtime.LaunchMode.valueOf( "NORMAL" ), (io.quarkus.runtime.ShutdownContext) context.getValue( "io.quarkus.runtime.ShutdownContext" ), (java.util.List) slots[3] );
        // The router, socket, bean and VertxProcessor tasks read proxykey29 back and cast it to
        // Supplier.
        context.putValue( "proxykey29", PRODUCED_5 );
        // Both suppliers come from the same recorder instance, and only after configureVertx has
        // returned.
        PRODUCED_5 = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) slots[0]).mainSupplier();
        context.putValue( "proxykey31", PRODUCED_5 );
        PRODUCED_5 = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) slots[0]).bossSupplier();
        context.putValue( "proxykey32", PRODUCED_5 );
    }
}
