/*
 * Runtime-init task that builds the OpenAPI handler from the OpenAPI runtime config root and
 * stores it in the startup context for tasks that follow it in doStart.
 */
package io.quarkus.deployment.steps;

/**
 * Publishes the handler of the OpenAPI document under proxykey24, which initializeRouter routes at
 * /openapi on the framework router.
 */
public class SmallRyeOpenApiProcessor$handler_378153715 implements io.quarkus.runtime.StartupTask {

    public SmallRyeOpenApiProcessor$handler_378153715() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        Object[] slots = new Object[2];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        // The root holds the config as it stood when Config was initialized; it is not re-read
        // here.
        slots[1] = io.quarkus.runtime.generated.Config.OpenApiRuntimeConfig;
        slots[0] = new io.quarkus.smallrye.openapi.runtime.OpenApiRecorder();
        // Whatever handler returns is stored as is; no null check is made.
        Object PRODUCED_2 = ((io.quarkus.smallrye.openapi.runtime.OpenApiRecorder) slots[0]).handler( (io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig) slots[1] );
        context.putValue( "proxykey24", PRODUCED_2 );
    }
}
