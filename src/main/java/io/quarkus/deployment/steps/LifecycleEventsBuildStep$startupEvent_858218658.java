/*
 * Runs at startup to let an ArcRecorder handle lifecycle events, using the shutdown context and
 * bean container already held in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent_858218658 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        // One slot is enough because only the recorder is kept in the array.
        Object[] obj = new Object[1];
        deploy_0(startupContext, obj);
    }

    /**
     * A bean container must already sit under "proxykey91"; the cast to BeanContainer throws
     * ClassCastException if another type is stored there.
     */
    public void deploy_0(StartupContext context, Object[] objects) {
        // ArcRecorder recorder
        objects[0] = new ArcRecorder();

        // shutdownContext
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");

        // beanContainer
        Object beanContainer = context.getValue("proxykey91");

        ((ArcRecorder) objects[0]).handleLifecycleEvents(
                ((ShutdownContext) shutdownContext),
                ((BeanContainer) beanContainer));
    }
}
