package standin;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A device stand-in (plain) for Play services' location, which the host has not: play-services-location's
 * settings client and fused location provider (zzda and zzbi, the classes LocationServices hands out) connect
 * to the Play services app, which fails here. The settings check passes while the host's location is on, and
 * the current location is the host's last known GPS location (Robolectric's ShadowLocationManager, which a test
 * sets as a device's GPS would). robolectric.properties names both shadows.
 */
public class ShadowFusedLocation {
    static LocationManager host() {
        return (LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @Implements(className = "com.google.android.gms.internal.location.zzda")
    public static class Settings {
        @Implementation
        protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            return host().isLocationEnabled() ? Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)))
                    : Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
        }
    }

    @Implements(className = "com.google.android.gms.internal.location.zzbi")
    public static class Provider {
        @Implementation
        protected Task<Location> getCurrentLocation(int priority, CancellationToken token) {
            return Tasks.forResult(host().getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }
    }
}
