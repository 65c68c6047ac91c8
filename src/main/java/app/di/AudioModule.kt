/*
 * Dagger module exposing the system AudioManager, fetched from the Application context on every
 * injection because the method has no scope.
 */
package app.di

import android.app.Application
import android.content.Context
import android.media.AudioManager
import dagger.Module
import dagger.Provides

@Module
class AudioModule {

    @Provides
    fun provideAudioManager(application: Application): AudioManager {
        return application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
}
