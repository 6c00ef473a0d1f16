/*
 * Runs at startup to set up OIDC. It reads the OIDC and TLS config from the generated Config
 * holder and fetches a supplier stored earlier under "proxykey29". It passes all three to
 * OidcRecorder.setup and stores the result under "proxykey49".
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$setup_635434700 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OidcBuildStep.setup");
        // Three slots hold the recorder and the two config objects.
        Object[] obj = new Object[3];
        deploy_0(startupContext, obj);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // oidcConfig
        objects[1] = Config.OidcConfig;

        // tlsConfig
        objects[2] = Config.TlsConfig;

        // OidcRecorder recorder
        objects[0] = new OidcRecorder();

        // supplier produced by an earlier step
        Object supplier = context.getValue("proxykey29");

        // The value under "proxykey29" is cast to a raw Supplier, so it must implement Supplier or
        // a ClassCastException is thrown.
        context.putValue("proxykey49", ((OidcRecorder) objects[0]).setup(
                ((OidcConfig) objects[1]),
                ((Supplier) supplier),
                ((TlsConfig) objects[2])));
    }
}
