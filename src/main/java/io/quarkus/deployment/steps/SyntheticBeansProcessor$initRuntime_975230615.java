/*
 * Collects values that earlier startup tasks stored in the StartupContext. It files each one under
 * a string key in a new HashMap and passes that map to a new ArcRecorder through
 * initRuntimeSupplierBeans. The entries read from proxykey29, proxykey31 and proxykey32 are the
 * values that VertxCoreProcessor$build_956362597 stores, so that task must deploy first for these
 * entries to carry its results.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initRuntime_975230615 implements io.quarkus.runtime.StartupTask {

    public SyntheticBeansProcessor$initRuntime_975230615() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // Slot 0 holds the recorder, and slots 1 and 2 end up pointing at the same map.
        Object[] slots = new Object[3];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        java.util.Map STEP_2 = null;
        io.quarkus.arc.runtime.ArcRecorder INSTANCE_1 = null;
        // A HashMap accepts null values, so each key gets an entry whatever getValue returns for
        // it.
        STEP_2 = new java.util.HashMap();
        slots[1] = STEP_2;
        Object PRODUCED_4 = null;
        PRODUCED_4 = context.getValue( "proxykey32" );
        ((java.util.Map) slots[1]).put( "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", PRODUCED_4 );
        PRODUCED_4 = context.getValue( "proxykey29" );
        ((java.util.Map) slots[1]).put( "io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", PRODUCED_4 );
        PRODUCED_4 = context.getValue( "proxykey47" );
        ((java.util.Map) slots[1]).put( "io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", PRODUCED_4 );
        PRODUCED_4 = context.getValue( "proxykey37" );
        ((java.util.Map) slots[1]).put( "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", PRODUCED_4 );
        // This entry reads the context under its plain key instead of a proxykey name and is filed
        // under a java_lang_Object key.
        PRODUCED_4 = context.getValue( "io.quarkus.runtime.StartupContext.raw-command-line-args" );
        ((java.util.Map) slots[1]).put( "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", PRODUCED_4 );
        PRODUCED_4 = context.getValue( "proxykey31" );
        ((java.util.Map) slots[1]).put( "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", PRODUCED_4 );
        PRODUCED_4 = context.getValue( "proxykey49" );
        ((java.util.Map) slots[1]).put( "io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", PRODUCED_4 );
        // Slot 2 aliases slot 1, so the recorder receives the same map instance filled above, not
        // a copy.
        slots[2] = slots[1];
        INSTANCE_1 = new io.quarkus.arc.runtime.ArcRecorder();
        slots[0] = INSTANCE_1;
        ((io.quarkus.arc.runtime.ArcRecorder) slots[0]).initRuntimeSupplierBeans( (java.util.Map) slots[2] );
    }
}
