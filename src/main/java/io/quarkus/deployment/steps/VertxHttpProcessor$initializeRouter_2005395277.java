package io.quarkus.deployment.steps;

public class VertxHttpProcessor$initializeRouter_2005395277 implements io.quarkus.runtime.StartupTask {

    public VertxHttpProcessor$initializeRouter_2005395277() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        Object[] slots = new Object[27];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        io.quarkus.vertx.http.runtime.VertxHttpRecorder INSTANCE_1 = null;
        io.quarkus.vertx.http.runtime.BasicRoute INSTANCE_2 = null;
        io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler INSTANCE_3 = null;
        io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler INSTANCE_4 = null;
        io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler INSTANCE_5 = null;
        io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler INSTANCE_6 = null;
        io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler INSTANCE_7 = null;
        INSTANCE_1 = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        slots[0] = INSTANCE_1;
        Object PRODUCED_9 = null;
        // The same supplier is passed to both calls, and their results are stored under different
        // keys; this first one is the main router.
        PRODUCED_9 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).initializeRouter( (java.util.function.Supplier) context.getValue( "proxykey29" ) );
        context.putValue( "proxykey103", PRODUCED_9 );
        // This second result receives the health and openapi routes, and finalizeRouter later
        // mounts it at "/q/".
        PRODUCED_9 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).initializeRouter( (java.util.function.Supplier) context.getValue( "proxykey29" ) );
        context.putValue( "proxykey104", PRODUCED_9 );
        INSTANCE_2 = new io.quarkus.vertx.http.runtime.BasicRoute();
        slots[1] = INSTANCE_2;
        INSTANCE_2.setPath( "/openapi" );
        // Slot 2 keeps this /openapi route for reuse in the redirect section below. Its handler on
        // proxykey104 is the one stored under proxykey24.
        slots[2] = INSTANCE_2;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute( (io.quarkus.runtime.RuntimeValue) context.getValue( "proxykey104" ), (java.util.function.Function) slots[2], (io.vertx.core.Handler) context.getValue( "proxykey24" ), io.quarkus.vertx.http.runtime.HandlerType.valueOf( "BLOCKING" ) );
        INSTANCE_2 = new io.quarkus.vertx.http.runtime.BasicRoute();
        slots[3] = INSTANCE_2;
        INSTANCE_2.setPath( "/health" );
        slots[4] = INSTANCE_2;
        // Each health path gets its own new handler instance, referenced from two slots that point
        // at the same object.
        INSTANCE_3 = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        slots[5] = INSTANCE_3;
        slots[6] = INSTANCE_3;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute( (io.quarkus.runtime.RuntimeValue) context.getValue( "proxykey104" ), (java.util.function.Function) slots[4], (io.vertx.core.Handler) slots[6], io.quarkus.vertx.http.runtime.HandlerType.valueOf( "BLOCKING" ) );
        // The live, ready, group and well subpaths follow the same pattern, each with its own
        // handler class. Their routes stay in slots 8, 12, 16 and 20 for reuse below.
        INSTANCE_2 = new io.quarkus.vertx.http.runtime.BasicRoute();
        slots[7] = INSTANCE_2;
        INSTANCE_2.setPath( "/health/live" );
        slots[8] = INSTANCE_2;
        INSTANCE_4 = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        slots[9] = INSTANCE_4;
        slots[10] = INSTANCE_4;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute( (io.quarkus.runtime.RuntimeValue) context.getValue( "proxykey104" ), (java.util.function.Function) slots[8], (io.vertx.core.Handler) slots[10], io.quarkus.vertx.http.runtime.HandlerType.valueOf( "BLOCKING" ) );
        INSTANCE_2 = new io.quarkus.vertx.http.runtime.BasicRoute();
        slots[11] = INSTANCE_2;
        INSTANCE_2.setPath( "/health/ready" );
        slots[12] = INSTANCE_2;
        INSTANCE_5 = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        slots[13] = INSTANCE_5;
        slots[14] = INSTANCE_5;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute( (io.quarkus.runtime.RuntimeValue) context.getValue( "proxykey104" ), (java.util.function.Function) slots[12], (io.vertx.core.Handler) slots[14], io.quarkus.vertx.http.runtime.HandlerType.valueOf( "BLOCKING" ) );
        INSTANCE_2 = new io.quarkus.vertx.http.runtime.BasicRoute();
        slots[15] = INSTANCE_2;
        INSTANCE_2.setPath( "/health/group" );
        slots[16] = INSTANCE_2;
        INSTANCE_6 = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        slots[17] = INSTANCE_6;
        slots[18] = INSTANCE_6;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute( (io.quarkus.runtime.RuntimeValue) context.getValue( "proxykey104" ), (java.util.function.Function) slots[16], (io.vertx.core.Handler) slots[18], io.quarkus.vertx.http.runtime.HandlerType.valueOf( "BLOCKING" ) );
        INSTANCE_2 = new io.quarkus.vertx.http.runtime.BasicRoute();
        slots[19] = INSTANCE_2;
        INSTANCE_2.setPath( "/health/well" );
        slots[20] = INSTANCE_2;
        INSTANCE_7 = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        slots[21] = INSTANCE_7;
        slots[22] = INSTANCE_7;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute( (io.quarkus.runtime.RuntimeValue) context.getValue( "proxykey104" ), (java.util.function.Function) slots[20], (io.vertx.core.Handler) slots[22], io.quarkus.vertx.http.runtime.HandlerType.valueOf( "BLOCKING" ) );
        INSTANCE_2 = new io.quarkus.vertx.http.runtime.BasicRoute();
        slots[23] = INSTANCE_2;
        INSTANCE_2.setPath( "/" );
        INSTANCE_2.setOrder( 10001 );
        slots[24] = INSTANCE_2;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute( (io.quarkus.runtime.RuntimeValue) context.getValue( "proxykey103" ), (java.util.function.Function) slots[24], (io.vertx.core.Handler) context.getValue( "proxykey101" ), io.quarkus.vertx.http.runtime.HandlerType.valueOf( "NORMAL" ) );
        INSTANCE_2 = new io.quarkus.vertx.http.runtime.BasicRoute();
        slots[25] = INSTANCE_2;
        INSTANCE_2.setPath( "/*" );
        INSTANCE_2.setOrder( 10001 );
        slots[26] = INSTANCE_2;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute( (io.quarkus.runtime.RuntimeValue) context.getValue( "proxykey103" ), (java.util.function.Function) slots[26], (io.vertx.core.Handler) context.getValue( "proxykey101" ), io.quarkus.vertx.http.runtime.HandlerType.valueOf( "NORMAL" ) );
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).setNonApplicationRedirectHandler( "/q/", "/" );
        // The redirect handler has just been configured with the "/q/" and "/" prefixes. It is
        // fetched once per reused route, each result is stored under its own key and read straight
        // back for addRoute; slot 2 is the /openapi route.
        PRODUCED_9 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).getNonApplicationRedirectHandler();
        context.putValue( "proxykey106", PRODUCED_9 );
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute( (io.quarkus.runtime.RuntimeValue) context.getValue( "proxykey103" ), (java.util.function.Function) slots[2], (io.vertx.core.Handler) context.getValue( "proxykey106" ), io.quarkus.vertx.http.runtime.HandlerType.valueOf( "BLOCKING" ) );
        // Slot 4 is the /health route, now also placed on the main router, this time with a
        // redirect handler.
        PRODUCED_9 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).getNonApplicationRedirectHandler();
        context.putValue( "proxykey109", PRODUCED_9 );
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute( (io.quarkus.runtime.RuntimeValue) context.getValue( "proxykey103" ), (java.util.function.Function) slots[4], (io.vertx.core.Handler) context.getValue( "proxykey109" ), io.quarkus.vertx.http.runtime.HandlerType.valueOf( "BLOCKING" ) );
        // Slot 8 is /health/live, stored under proxykey110 before being added.
        PRODUCED_9 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).getNonApplicationRedirectHandler();
        context.putValue( "proxykey110", PRODUCED_9 );
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute( (io.quarkus.runtime.RuntimeValue) context.getValue( "proxykey103" ), (java.util.function.Function) slots[8], (io.vertx.core.Handler) context.getValue( "proxykey110" ), io.quarkus.vertx.http.runtime.HandlerType.valueOf( "BLOCKING" ) );
        // Slot 12 is /health/ready, stored under proxykey111.
        PRODUCED_9 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).getNonApplicationRedirectHandler();
        context.putValue( "proxykey111", PRODUCED_9 );
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute( (io.quarkus.runtime.RuntimeValue) context.getValue( "proxykey103" ), (java.util.function.Function) slots[12], (io.vertx.core.Handler) context.getValue( "proxykey111" ), io.quarkus.vertx.http.runtime.HandlerType.valueOf( "BLOCKING" ) );
        // Slot 16 is /health/group, stored under proxykey112.
        PRODUCED_9 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).getNonApplicationRedirectHandler();
        context.putValue( "proxykey112", PRODUCED_9 );
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute( (io.quarkus.runtime.RuntimeValue) context.getValue( "proxykey103" ), (java.util.function.Function) slots[16], (io.vertx.core.Handler) context.getValue( "proxykey112" ), io.quarkus.vertx.http.runtime.HandlerType.valueOf( "BLOCKING" ) );
        // Slot 20 is /health/well. Together, the six redirect routes cover every path added to
        // proxykey104 above.
        PRODUCED_9 = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).getNonApplicationRedirectHandler();
        context.putValue( "proxykey113", PRODUCED_9 );
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).addRoute( (io.quarkus.runtime.RuntimeValue) context.getValue( "proxykey103" ), (java.util.function.Function) slots[20], (io.vertx.core.Handler) context.getValue( "proxykey113" ), io.quarkus.vertx.http.runtime.HandlerType.valueOf( "BLOCKING" ) );
    }
}
