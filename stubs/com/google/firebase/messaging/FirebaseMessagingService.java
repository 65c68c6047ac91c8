// Stand-in for Firebase Cloud Messaging's service, which no registry here serves. A plain Service
// that receives no messages.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Has no message or token callbacks here, unlike Firebase Messaging's service.
 */
public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
