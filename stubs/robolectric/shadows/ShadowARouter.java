/*
 * Stand-in for ARouter's once-per-process start (ARouter.init) under Robolectric, which gives every
 * test a new Application in the same process: init starts ARouter again on each Application, so
 * that navigation starts activities on the current one rather than on the first test's.
 */
package shadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

@Implements(ARouter.class)
public class ShadowARouter {

    @Implementation
    public static void init(Application application) {
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        reflector(ARouterReflector.class).init(application);
    }

    @ForType(ARouter.class)
    interface ARouterReflector {
        @Static
        @Direct
        void init(Application application);
    }
}
