package com.didi.sdk.business.api;

/**
 * The signed-in driver's ids, as numbers.
 */
public final class UserInfoService {
    private static final UserInfoService INSTANCE = new UserInfoService();

    private UserInfoService() {
    }

    public static UserInfoService getInstance() {
        return INSTANCE;
    }

    /** The driver id DriverInfoService holds, or 0 when none is signed in or it is not a number. */
    public long getDriverId() {
        try {
            // A null, empty or non-numeric id, or one beyond long's range, throws here and gives
            // 0; "42" gives 42.
            return Long.parseLong(DriverInfoService.getInstance().getDriverId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
