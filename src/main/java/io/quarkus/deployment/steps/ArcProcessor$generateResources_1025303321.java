package io.quarkus.deployment.steps;

/**
 * Starts the bean container and publishes it under proxykey91, after the listeners under
 * proxykey61 and proxykey65 have been handed the new container.
 */
public class ArcProcessor$generateResources_1025303321 implements io.quarkus.runtime.StartupTask {

    public ArcProcessor$generateResources_1025303321() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        Object[] slots = new Object[3];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        try {
            slots[0] = new io.quarkus.arc.runtime.ArcRecorder();
            slots[1] = ((io.quarkus.arc.runtime.ArcRecorder) slots[0]).getContainer( (io.quarkus.runtime.ShutdownContext) context.getValue( "io.quarkus.runtime.ShutdownContext" ) );
            java.util.List STEP_2 = new java.util.ArrayList();
            STEP_2.add( context.getValue( "proxykey61" ) );
            STEP_2.add( context.getValue( "proxykey65" ) );
            slots[2] = STEP_2;
            Object PRODUCED_3 = ((io.quarkus.arc.runtime.ArcRecorder) slots[0]).initBeanContainer( (io.quarkus.arc.ArcContainer) slots[1], (java.util.List) slots[2] );
            context.putValue( "proxykey91", PRODUCED_3 );
        } catch (Throwable undeclared$) {
            throw rethrow$( undeclared$ );
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
