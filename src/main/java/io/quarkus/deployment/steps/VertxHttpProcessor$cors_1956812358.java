/*
 * Runtime-init task that asks CORSRecorder for a handler built from the HTTP runtime config root
 * and stores the result in the startup context.
 */
package io.quarkus.deployment.steps;

/**
 * Publishes the CORS filter handler under proxykey44; the recorder gives null when CORS is off.
 */
public class VertxHttpProcessor$cors_1956812358 implements io.quarkus.runtime.StartupTask {

    public VertxHttpProcessor$cors_1956812358() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        Object[] slots = new Object[2];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        // HttpConfiguration_2 is the same root object that the RESTEasy boot task reads.
        slots[1] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        slots[0] = new io.quarkus.vertx.http.runtime.cors.CORSRecorder();
        Object PRODUCED_2 = ((io.quarkus.vertx.http.runtime.cors.CORSRecorder) slots[0]).corsHandler( (io.quarkus.vertx.http.runtime.HttpConfiguration) slots[1] );
        // The result is stored exactly as returned, with no null check.
        context.putValue( "proxykey44", PRODUCED_2 );
    }
}
