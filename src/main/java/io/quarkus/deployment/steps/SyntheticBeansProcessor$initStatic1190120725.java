/*
 * Uses the same pattern as the runtime-bean task, but with two entries. The values under
 * proxykey53 and proxykey59 go into a new HashMap, which is passed to
 * ArcRecorder.initStaticSupplierBeans. Earlier tasks must have stored both keys for the entries to
 * hold their values.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initStatic1190120725 implements io.quarkus.runtime.StartupTask {

    public SyntheticBeansProcessor$initStatic1190120725() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        Object[] slots = new Object[3];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        java.util.Map STEP_2 = null;
        io.quarkus.arc.runtime.ArcRecorder INSTANCE_1 = null;
        STEP_2 = new java.util.HashMap();
        slots[1] = STEP_2;
        Object PRODUCED_4 = null;
        // Each value is put in the map as getValue returns it, with no null check.
        PRODUCED_4 = context.getValue( "proxykey53" );
        ((java.util.Map) slots[1]).put( "io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", PRODUCED_4 );
        PRODUCED_4 = context.getValue( "proxykey59" );
        ((java.util.Map) slots[1]).put( "io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", PRODUCED_4 );
        // Slot 2 aliases slot 1, so initStaticSupplierBeans gets the very map built here.
        slots[2] = slots[1];
        INSTANCE_1 = new io.quarkus.arc.runtime.ArcRecorder();
        slots[0] = INSTANCE_1;
        ((io.quarkus.arc.runtime.ArcRecorder) slots[0]).initStaticSupplierBeans( (java.util.Map) slots[2] );
    }
}
