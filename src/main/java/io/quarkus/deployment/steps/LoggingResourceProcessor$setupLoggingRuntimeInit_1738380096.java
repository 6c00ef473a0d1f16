/*
 * First runtime-init task: hands the runtime and build-time logging config roots to
 * LoggingSetupRecorder.initializeLogging, so the tasks after it log under the configured setup.
 */
package io.quarkus.deployment.steps;

/**
 * Sets up logging from quarkus.log.*: the console handler, levels and categories. No extension adds
 * handlers, formatters or a banner.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit_1738380096 implements io.quarkus.runtime.StartupTask {

    public LoggingResourceProcessor$setupLoggingRuntimeInit_1738380096() {
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        Object[] slots = new Object[4];
        deploy_0( context, slots );
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] slots) {
        slots[1] = io.quarkus.runtime.generated.Config.LogConfig;
        slots[2] = io.quarkus.runtime.generated.Config.LogBuildTimeConfig;
        // The final argument is a RuntimeValue wrapping Optional.empty(), so the recorder receives
        // an empty value there rather than null.
        slots[3] = new io.quarkus.runtime.RuntimeValue( java.util.Optional.empty() );
        // The three fresh ArrayLists passed after the two config roots are empty, so the recorder
        // gets nothing from those inputs.
        slots[0] = new io.quarkus.runtime.logging.LoggingSetupRecorder();
        ((io.quarkus.runtime.logging.LoggingSetupRecorder) slots[0]).initializeLogging( (io.quarkus.runtime.logging.LogConfig) slots[1], (io.quarkus.runtime.logging.LogBuildTimeConfig) slots[2], new java.util.ArrayList(), new java.util.ArrayList(), new java.util.ArrayList(), (io.quarkus.runtime.RuntimeValue) slots[3] );
    }
}
