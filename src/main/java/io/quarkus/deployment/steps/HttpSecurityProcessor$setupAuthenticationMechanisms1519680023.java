/*
 * Runs at startup to set up HTTP security through one HttpSecurityRecorder. It stores an
 * authentication-mechanism handler and a permission-check handler in the startup context under
 * string keys. It then builds a map from the names "authenticated", "deny" and "permit" to
 * suppliers, each wrapping one fixed policy instance. It passes that map, with the build-time HTTP
 * config, to initPermissions and stores the result as well. Values move between steps through the
 * shared objects array by index.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.SupplierImpl;

import java.util.HashMap;
import java.util.Map;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1519680023 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        // Sixteen slots match the highest index, 15, that deploy_0 writes; a smaller array would
        // throw ArrayIndexOutOfBoundsException.
        Object[] obj = new Object[16];
        deploy_0(startupContext, obj);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // HttpSecurityRecorder recorder
        objects[0] = new HttpSecurityRecorder();

        // The flag is fixed here, so authenticationMechanismHandler always receives true from this
        // step.
        Boolean enabled = true;

        // Both handlers come from the same recorder in objects[0] and are stored before the policy
        // map exists.
        context.putValue("proxykey55", ((HttpSecurityRecorder) objects[0])
                .authenticationMechanismHandler(enabled));

        context.putValue("proxykey57", ((HttpSecurityRecorder) objects[0])
                .permissionCheckHandler());

        // httpBuildTimeConfig
        objects[1] = Config.HttpBuildTimeConfig;

        // policy name -> policy supplier
        objects[14] = new HashMap();

        // supplier of the "authenticated" policy
        objects[4] = new SupplierImpl();
        objects[2] = new AuthenticatedHttpSecurityPolicy();
        // The extra slot only aliases the same policy instance; the supplier in objects[4] holds
        // that exact object, and the same pattern repeats for deny and permit.
        objects[3] = objects[2];
        ((SupplierImpl) objects[4]).setValue(objects[3]);
        objects[5] = objects[4];

        // supplier of the "deny" policy
        objects[8] = new SupplierImpl();
        objects[6] = new DenySecurityPolicy();
        objects[7] = objects[6];
        ((SupplierImpl) objects[8]).setValue(objects[7]);
        objects[9] = objects[8];

        // supplier of the "permit" policy
        objects[12] = new SupplierImpl();
        objects[10] = new PermitSecurityPolicy();
        objects[11] = objects[10];
        ((SupplierImpl) objects[12]).setValue(objects[11]);
        objects[13] = objects[12];

        ((Map) objects[14]).put("authenticated", objects[5]);

        ((Map) objects[14]).put("deny", objects[9]);

        ((Map) objects[14]).put("permit", objects[13]);

        // objects[15] refers to the same map, so initPermissions sees all three entries put just
        // above.
        objects[15] = objects[14];

        // The config in objects[1] and the name-to-supplier map feed initPermissions; its return
        // value is kept under "proxykey61".
        context.putValue("proxykey61", ((HttpSecurityRecorder) objects[0])
                .initPermissions(
                        ((HttpBuildTimeConfig) objects[1]),
                        ((Map) objects[15])));
    }
}
