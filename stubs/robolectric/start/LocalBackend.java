/*
 * Points the app at the backend stand-in (stubs/server), started in this process on 127.0.0.1.
 * Must run before the app's first request: RetrofitServiceFactory reads the endpoint once.
 */
package start;

import backend.BackendServer;

import net.brileria.app.brileria.helper.ApplicationService;

public class LocalBackend {
    public static String use() {
        String base = BackendServer.start();
        ApplicationService.Companion.setDOMAINNAME(base);
        ApplicationService.Companion.setSERVICE_ENDPOINT(base + "/api/v2/");
        ApplicationService.Companion.setSERVICE_ENDPOINT_PUBLIC(base + "/public/");
        return base;
    }
}
