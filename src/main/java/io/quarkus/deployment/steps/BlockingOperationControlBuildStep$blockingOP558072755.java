package io.quarkus.deployment.steps;

/**
 * Tells which threads are I/O threads, on which blocking is not allowed: the Vert.x event loops.
 * RESTEasy's handler asks this before each request.
 */
public class BlockingOperationControlBuildStep$blockingOP558072755 implements io.quarkus.runtime.StartupTask {

    public BlockingOperationControlBuildStep$blockingOP558072755() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        Object[] slots = new Object[2];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        java.util.List STEP_1 = new java.util.ArrayList();
        STEP_1.add( new io.quarkus.vertx.core.runtime.VertxCoreRecorder().detector() );
        slots[1] = STEP_1;
        slots[0] = new io.quarkus.runtime.BlockingOperationRecorder();
        ((io.quarkus.runtime.BlockingOperationRecorder) slots[0]).control( (java.util.List) slots[1] );
    }
}
