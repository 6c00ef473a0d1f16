/*
 * Finishes the HTTP router at startup. A new VertxHttpRecorder first creates a graceful shutdown
 * handler and stores it under proxykey116. It then mounts the router under proxykey104 onto the
 * one under proxykey103 at "/q/". Three SimpleFilters wrap handlers taken from the context, and
 * that list goes into finalizeRouter along with the bean container, the Vert.x supplier, the
 * config objects and the shutdown handler. The routers come from the initializeRouter task, which
 * therefore must run first.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$finalizeRouter_617594651 implements io.quarkus.runtime.StartupTask {

    public VertxHttpProcessor$finalizeRouter_617594651() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        Object[] slots = new Object[13];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        io.quarkus.vertx.http.runtime.VertxHttpRecorder INSTANCE_1 = null;
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter INSTANCE_2 = null;
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter INSTANCE_3 = null;
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter INSTANCE_4 = null;
        java.util.List STEP_6 = null;
        io.quarkus.runtime.LiveReloadConfig STEP_7 = null;
        java.util.Optional STEP_8 = null;
        io.quarkus.vertx.http.runtime.HttpConfiguration STEP_9 = null;
        io.quarkus.runtime.shutdown.ShutdownConfig STEP_10 = null;
        INSTANCE_1 = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        slots[0] = INSTANCE_1;
        Object PRODUCED_12 = null;
        // The handler is stored before use so that finalizeRouter can read it back under
        // proxykey116 and cast it to GracefulShutdownFilter.
        PRODUCED_12 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).createGracefulShutdownHandler();
        context.putValue( "proxykey116", PRODUCED_12 );
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).mountFrameworkRouter( (io.quarkus.runtime.RuntimeValue) context.getValue( "proxykey103" ), (io.quarkus.runtime.RuntimeValue) context.getValue( "proxykey104" ), "/q/" );
        STEP_6 = new java.util.ArrayList();
        slots[7] = STEP_6;
        // Each filter pairs a context handler with a priority: proxykey44 gets 300, proxykey55
        // gets 200 and proxykey57 gets 100.
        INSTANCE_2 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        slots[1] = INSTANCE_2;
        INSTANCE_2.setHandler( (io.vertx.core.Handler) context.getValue( "proxykey44" ) );
        INSTANCE_2.setPriority( 300 );
        slots[2] = INSTANCE_2;
        INSTANCE_3 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        slots[3] = INSTANCE_3;
        INSTANCE_3.setHandler( (io.vertx.core.Handler) context.getValue( "proxykey55" ) );
        INSTANCE_3.setPriority( 200 );
        slots[4] = INSTANCE_3;
        INSTANCE_4 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        slots[5] = INSTANCE_4;
        INSTANCE_4.setHandler( (io.vertx.core.Handler) context.getValue( "proxykey57" ) );
        INSTANCE_4.setPriority( 100 );
        slots[6] = INSTANCE_4;
        // Slots 2, 4 and 6 alias slots 1, 3 and 5, so the filters configured above are added in
        // insertion order, highest priority first.
        STEP_6.add( slots[2] );
        STEP_6.add( slots[4] );
        STEP_6.add( slots[6] );
        slots[8] = STEP_6;
        // Slots 9 to 12 hold the live reload config, an empty Optional, the HTTP config and the
        // shutdown config; the finalizeRouter call reads its arguments from these slots.
        STEP_7 = io.quarkus.runtime.generated.Config.LiveReloadConfig;
        slots[9] = STEP_7;
        // The empty Optional fills finalizeRouter's sixth argument, next to the literal "/",
        // NORMAL mode, false and null.
        STEP_8 = java.util.Optional.empty();
        slots[10] = STEP_8;
        STEP_9 = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        slots[11] = STEP_9;
        STEP_10 = io.quarkus.runtime.generated.Config.ShutdownConfig;
        slots[12] = STEP_10;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).finalizeRouter( (io.quarkus.arc.runtime.BeanContainer) context.getValue( "proxykey91" ), (java.util.function.Consumer) context.getValue( "proxykey94" ), (java.util.List) slots[8], (java.util.function.Supplier) context.getValue( "proxykey29" ), (io.quarkus.runtime.LiveReloadConfig) slots[9], (java.util.Optional) slots[10], (io.quarkus.runtime.RuntimeValue) context.getValue( "proxykey103" ), "/", io.quarkus.runtime.LaunchMode.valueOf( "NORMAL" ), false, null, (io.quarkus.vertx.http.runtime.HttpConfiguration) slots[11], (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) context.getValue( "proxykey116" ), (io.quarkus.runtime.shutdown.ShutdownConfig) slots[12], (java.util.concurrent.Executor) context.getValue( "proxykey28" ) );
    }
}
