package io.quarkus.deployment.steps;

/**
 * Publishes the supplier of the RESTEasy validation config bean under proxykey59. JSON is the
 * default media type, as RESTEasy with Jackson makes it.
 */
public class HibernateValidatorProcessor$registerAdditionalBeans1546186032 implements io.quarkus.runtime.StartupTask {

    public HibernateValidatorProcessor$registerAdditionalBeans1546186032() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.registerAdditionalBeans");
        Object[] slots = new Object[1];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder();
        Object PRODUCED_1 = ((io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder) slots[0]).resteasyConfigSupportSupplier( true );
        context.putValue( "proxykey59", PRODUCED_1 );
    }
}
