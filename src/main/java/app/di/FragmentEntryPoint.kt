package app.di

import app.chat.database.AppDatabase
import app.chat.media.AppSettings
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * What the main screen's tabs take from the app's components.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface FragmentEntryPoint {
    fun appDB(): AppDatabase

    fun prefManager(): AppSettings
}
