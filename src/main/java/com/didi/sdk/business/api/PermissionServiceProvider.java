package com.didi.sdk.business.api;

/**
 * Types of the permission API: what a permission request names, how its answer comes back, and the
 * descriptors each checker hands out per scene.
 */
public interface PermissionServiceProvider {

    /** One permission asked for in one scene; getString() is the runtime permission requested. */
    interface Permission {
        String getString();

        String getDesc();

        int getScene();

        boolean isCompulsive();

        Class<?> getCheckerClz();

        boolean checkOnPageStarted();

        int getRequestCode();
    }

    /**
     * Gets the Permission that was asked, so one callback can serve several requests.
     */
    interface RequestCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    /**
     * Each getter is the descriptor for one scene in which the camera permission is asked.
     */
    interface CameraPermission {
        Permission getOnFaceVerify();

        Permission getOnH5TakePic();

        Permission getOnScanCode();
    }

    interface PhoneInfoPermission {
        Permission getOnH5Take();
    }

    interface RecordPermission {
        Permission getOnStartOff();

        Permission getOnListeningOrder();

        Permission getOnStartRecord();

        Permission getOnJsCall();
    }

    interface SdCardPermission {
        Permission getOnH5TakePic();

        Permission getOnScanQrCode();
    }
}
