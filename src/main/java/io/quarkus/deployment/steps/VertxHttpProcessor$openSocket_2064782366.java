/*
 * Starts the HTTP server at startup. A new VertxHttpRecorder calls startServer with the Vert.x
 * supplier under proxykey29, the shutdown context, the build-time and runtime HTTP config, NORMAL
 * launch mode, false and true flags, the event loop count supplier under proxykey41 and an empty
 * string. Because it reads keys stored by the Vert.x core tasks, this task must run after them.
 * Any throwable from the call is rethrown unchanged through rethrow$.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$openSocket_2064782366 implements io.quarkus.runtime.StartupTask {

    public VertxHttpProcessor$openSocket_2064782366() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] slots = new Object[3];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        // Catches Throwable so that checked exceptions from startServer can leave deploy_0 even
        // though the method declares none.
        try {
            io.quarkus.vertx.http.runtime.HttpBuildTimeConfig STEP_1 = null;
            io.quarkus.vertx.http.runtime.HttpConfiguration STEP_2 = null;
            io.quarkus.vertx.http.runtime.VertxHttpRecorder INSTANCE_3 = null;
            STEP_1 = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            slots[1] = STEP_1;
            STEP_2 = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
            slots[2] = STEP_2;
            INSTANCE_3 = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
            slots[0] = INSTANCE_3;
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).startServer( (java.util.function.Supplier) context.getValue( "proxykey29" ), (io.quarkus.runtime.ShutdownContext) context.getValue( "io.quarkus.runtime.ShutdownContext" ), (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) slots[1], (io.quarkus.vertx.http.runtime.HttpConfiguration) slots[2], io.quarkus.runtime.LaunchMode.valueOf( "NORMAL" ), false, true, (java.util.function.Supplier) context.getValue( "proxykey41" ), "" );
        } catch (Throwable undeclared$) {
            // rethrow$ always throws before it can return; the throw statement here only lets the
            // catch block end without falling through.
            throw rethrow$( undeclared$ );
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable propagates as it is.
        throw (T) thrown;
    }
}
