/*
 * Configures the Vert.x layer on top of the supplier stored under proxykey29. A new VertxRecorder
 * calls configureVertx with that supplier, two new empty maps, NORMAL launch mode and the shutdown
 * context. It then calls forceStart on the same supplier and stores the result under proxykey87.
 */
package io.quarkus.deployment.steps;

public class VertxProcessor$build609260703 implements io.quarkus.runtime.StartupTask {

    public VertxProcessor$build609260703() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        Object[] slots = new Object[5];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        java.util.Map STEP_2 = null;
        java.util.Map STEP_3 = null;
        io.quarkus.vertx.runtime.VertxRecorder INSTANCE_1 = null;
        // Builds two distinct empty maps: slots 1 and 2 share the first and slots 3 and 4 share
        // the second. configureVertx reads its second and fifth arguments from slots 2 and 4.
        STEP_2 = new java.util.HashMap();
        slots[1] = STEP_2;
        slots[2] = STEP_2;
        STEP_3 = new java.util.HashMap();
        slots[3] = STEP_3;
        slots[4] = STEP_3;
        INSTANCE_1 = new io.quarkus.vertx.runtime.VertxRecorder();
        slots[0] = INSTANCE_1;
        Object PRODUCED_5 = null;
        ((io.quarkus.vertx.runtime.VertxRecorder) slots[0]).configureVertx( (java.util.function.Supplier) context.getValue( "proxykey29" ), (java.util.Map) slots[2], io.quarkus.runtime.LaunchMode.valueOf( "NORMAL" ), (io.quarkus.runtime.ShutdownContext) context.getValue( "io.quarkus.runtime.ShutdownContext" ), (java.util.Map) slots[4] );
        // Runs on the same recorder only after configureVertx has returned, and its result is the
        // only value this task stores.
        PRODUCED_5 = ((io.quarkus.vertx.runtime.VertxRecorder) slots[0]).forceStart( (java.util.function.Supplier) context.getValue( "proxykey29" ) );
        context.putValue( "proxykey87", PRODUCED_5 );
    }
}
