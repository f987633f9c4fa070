package common.features.gcm;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MSFInstanceIdListenerService extends FirebaseInstanceIdService {

    /**
     * Called if InstanceID token is updated; starts the registration service
     * to register the new token.
     */
    @Override
    public void onTokenRefresh() {
        Intent serviceIntent = new Intent(this, MSFRegistrationIntentService.class);
        startService(serviceIntent);
    }

}
