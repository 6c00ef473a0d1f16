/*
 * Runtime-init task that turns the HTTP build-time config root into the Basic authentication
 * supplier. It leaves the supplier in the shared startup context, where later tasks in
 * ApplicationImpl.doStart fetch it by key.
 */
package io.quarkus.deployment.steps;

/**
 * Publishes the supplier of the Basic authentication mechanism under proxykey37.
 */
public class HttpSecurityProcessor$initBasicAuth583370107 implements io.quarkus.runtime.StartupTask {

    public HttpSecurityProcessor$initBasicAuth583370107() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        // Two slots are used: slot 0 holds the recorder and slot 1 holds the config root passed to
        // it.
        Object[] slots = new Object[2];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        slots[0] = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder();
        Object PRODUCED_2 = ((io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder) slots[0]).setupBasicAuth( (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) slots[1] );
        context.putValue( "proxykey37", PRODUCED_2 );
    }
}
