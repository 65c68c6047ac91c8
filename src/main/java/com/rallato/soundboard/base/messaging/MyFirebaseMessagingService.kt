/*
 * Firebase messaging service with no overrides, so base-class message handling applies unchanged.
 */
package com.rallato.soundboard.base.messaging

import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseMessagingService : FirebaseMessagingService()
