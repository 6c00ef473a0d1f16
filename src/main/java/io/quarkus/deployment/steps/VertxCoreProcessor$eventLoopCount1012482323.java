/*
 * Computes the event loop thread count from VertxConfiguration with a new VertxCoreRecorder and
 * stores the result under proxykey41. The openSocket task reads that value back as a Supplier and
 * passes it to startServer.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$eventLoopCount1012482323 implements io.quarkus.runtime.StartupTask {

    public VertxCoreProcessor$eventLoopCount1012482323() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        Object[] slots = new Object[2];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        io.quarkus.vertx.core.runtime.config.VertxConfiguration STEP_1 = null;
        io.quarkus.vertx.core.runtime.VertxCoreRecorder INSTANCE_0 = null;
        STEP_1 = io.quarkus.runtime.generated.Config.VertxConfiguration;
        slots[1] = STEP_1;
        INSTANCE_0 = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        slots[0] = INSTANCE_0;
        Object PRODUCED_3 = null;
        PRODUCED_3 = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) slots[0]).calculateEventLoopThreads( (io.quarkus.vertx.core.runtime.config.VertxConfiguration) slots[1] );
        // The openSocket task casts this value to Supplier, so calculateEventLoopThreads must
        // return one.
        context.putValue( "proxykey41", PRODUCED_3 );
    }
}
