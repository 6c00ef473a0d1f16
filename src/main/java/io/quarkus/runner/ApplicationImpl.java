/*
 * Runs startup as two fixed task lists over one StartupContext: the static initializer deploys the
 * static-init list, and doStart deploys the runtime list. Tasks pass results to each other only
 * through keys in that context, so a task must come after every task whose key it reads. For
 * example, ThreadPoolSetup stores proxykey28 before SmallRye context propagation and the RESTEasy
 * boot task read it. Likewise, ArcProcessor stores proxykey91 during static init for the boot task
 * in doStart.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * The application that Quarkus.run starts: static init runs the static-init tasks once, start runs
 * the runtime-init tasks in dependency order, stop runs the shutdown tasks.
 */
public class ApplicationImpl extends Application {

    /**
     * Static so that values stored during static init are still present when doStart runs its
     * tasks.
     */
    static final StartupContext STARTUP_CONTEXT = new StartupContext();

    static {
        Timing.staticInitStarted();
        run(new JacksonProcessor$pushConfigurationBean290634148(),
                new HibernateValidatorProcessor$registerAdditionalBeans1546186032(),
                new InfinispanClientProcessor$build_708837760(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1519680023(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new ArcProcessor$generateResources_1025303321(),
                new ResteasyStandaloneBuildStep$staticInit_210558872());
        Timing.staticInitStopped();
    }

    /**
     * Tasks deploy one at a time on the calling thread, in argument order; an exception from one
     * ends the run and skips the rest.
     */
    static void run(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStart(String[] args) {
        Timing.mainStarted();
        // Set before the runtime tasks run, so any of them can read the arguments from the
        // context.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        run(new LoggingResourceProcessor$setupLoggingRuntimeInit_1738380096(),
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new VertxCoreProcessor$build_956362597(),
                new VertxProcessor$build609260703(),
                new ThreadPoolSetup$createExecutor_168269452(),
                new SmallRyeContextPropagationProcessor$build1986214403(),
                new HttpSecurityProcessor$initBasicAuth583370107(),
                new OidcBuildStep$setup_635434700(),
                new SyntheticBeansProcessor$initRuntime_975230615(),
                new SmallRyeOpenApiProcessor$handler_378153715(),
                new BlockingOperationControlBuildStep$blockingOP558072755(),
                new ResteasyStandaloneBuildStep$boot1173861480(),
                new VertxHttpProcessor$cors_1956812358(),
                new VertxHttpProcessor$initializeRouter_2005395277(),
                new VertxHttpProcessor$finalizeRouter_617594651(),
                new ShutdownListenerBuildStep$setupShutdown24485890(),
                new VertxHttpProcessor$openSocket_2064782366(),
                new LifecycleEventsBuildStep$startupEvent_858218658());
        // Reports the startup time under the name returned by getName().
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "1.12.2.Final", "", "prod", false);
    }

    @Override
    protected void doStop() {
        // Stopping only closes the shared context; no task list runs here.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "service";
    }
}
