// Stand-in for EasyPermissions (pub.devrel:easypermissions; the registry here serves only the
// AndroidX builds): marks a no-argument method that EasyPermissions.onRequestPermissionsResult
// runs once every permission of a request with this code is granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
