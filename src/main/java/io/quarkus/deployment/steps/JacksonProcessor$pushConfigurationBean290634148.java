/*
 * Static-init task that builds the Jackson configuration-bean supplier from the Jackson build-time
 * config root and stores it in the startup context.
 */
package io.quarkus.deployment.steps;

/**
 * Publishes the supplier of the Jackson configuration bean under proxykey53.
 */
public class JacksonProcessor$pushConfigurationBean290634148 implements io.quarkus.runtime.StartupTask {

    public JacksonProcessor$pushConfigurationBean290634148() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("JacksonProcessor.pushConfigurationBean");
        Object[] slots = new Object[2];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        // Reading this static field triggers Config's class initialization if nothing has done so
        // yet, so every config root is already filled at this point.
        slots[1] = io.quarkus.runtime.generated.Config.JacksonBuildTimeConfig;
        slots[0] = new io.quarkus.jackson.runtime.JacksonRecorder();
        Object PRODUCED_2 = ((io.quarkus.jackson.runtime.JacksonRecorder) slots[0]).jacksonConfigSupport( (io.quarkus.jackson.runtime.JacksonBuildTimeConfig) slots[1] );
        // This task runs in ApplicationImpl's static initializer, so the key is set before any
        // doStart task runs.
        context.putValue( "proxykey53", PRODUCED_2 );
    }
}
