/*
 * Static-init task that creates an empty ResteasyDeploymentImpl and passes it, with the root path,
 * to ResteasyStandaloneRecorder.staticInit.
 */
package io.quarkus.deployment.steps;

/**
 * Starts the RESTEasy deployment at "/". The service holds no JAX-RS resources, so the deployment
 * has none.
 */
public class ResteasyStandaloneBuildStep$staticInit_210558872 implements io.quarkus.runtime.StartupTask {

    public ResteasyStandaloneBuildStep$staticInit_210558872() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        Object[] slots = new Object[2];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = new org.jboss.resteasy.core.ResteasyDeploymentImpl();
        // This recorder is a different instance from the one the boot task creates in doStart, so
        // whatever staticInit leaves for boot cannot sit in this instance's fields.
        slots[0] = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder();
        ((io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder) slots[0]).staticInit( (org.jboss.resteasy.spi.ResteasyDeployment) slots[1], "/" );
    }
}
