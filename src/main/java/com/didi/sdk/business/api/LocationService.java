package com.didi.sdk.business.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.didi.sdk.foundation.location.CityIdManager;

/**
 * The device's last known location (from Android's LocationManager) and the driver's current city.
 */
public final class LocationService {
    private static final LocationService INSTANCE = new LocationService();

    private LocationService() {
    }

    public static LocationService getInstance() {
        return INSTANCE;
    }

    /** The newest last known location of all providers, or null when there is none or no permission. */
    public Location lastLocation() {
        LocationManager manager = (LocationManager) ContextProviderService.getInstance().getAppContext()
                .getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // Every provider is asked, enabled or not, and the one with the latest fix time wins.
        for (String provider : manager.getAllProviders()) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                // Only a strictly later time replaces, so on equal times the provider listed first
                // is kept.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                LoggerService.getInstance().error("LocationService: no last location from " + provider, e);
            }
        }
        return best;
    }

    public String getCityName() {
        return CityIdManager.getInstance().getCityName();
    }
}
