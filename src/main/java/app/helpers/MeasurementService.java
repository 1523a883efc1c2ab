/*
 * Binder interface for the measurement service, covering user-property and app-id queries, event
 * logging, consent, session and screen-view calls. The methods that return data declare
 * RemoteException, while the void methods do not. Most calls carry an AppMetadata identifying the
 * calling app.
 */
package app.helpers;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {
    List getUserPropertiesByName(String appId, String propertyName, boolean flag, AppMetadata app) throws RemoteException;
    List getConditionalUserProperties(String param, String name, AppMetadata app) throws RemoteException;
    List getConditionalUserPropertiesForApp(String param, String appId, String propertyName) throws RemoteException;
    List getUserProperties(String origin, String domain, String propertyName, boolean flag) throws RemoteException;

    void logEvent(NewCompetitionViewModel event, AppMetadata app);
    void setConditionalUserProperty(CancelEvent event, AppMetadata app);
    void clearSessionState(AppMetadata app);
    void registerListener(AppMetadata app, ListenerRegistration callback, ListenerCallback listener);
    void setConsent(ConsentSettings settings, AppMetadata app);
    /**
     * DispatchTask case 2 calls this with 0 and null names when it has no screen info.
     */
    void sendScreenView(long timestamp, String screenName, String screenClass, String packageName);
    void resetAnalyticsData(AppMetadata app);
    void setMinimumSessionDuration(AppMetadata app, ValueRecord minimum);
    void setUserConsent(Bundle consentBundle, AppMetadata app);
    void onAppBackground(AppMetadata app);
    void setDefaultEventParameters(AppMetadata app, Bundle bundle, ParameterCallback callback);

    void initializeSession(AppMetadata app);

    void startCollection(AppMetadata app);
    void endSession(AppMetadata app);
    void startSession(AppMetadata app);

    ButtonMode getAppInstanceId(AppMetadata app) throws RemoteException;
    String getAppId(AppMetadata app) throws RemoteException;
    byte[] getBytesForEvent(String eventName, NewCompetitionViewModel event) throws RemoteException;
}
